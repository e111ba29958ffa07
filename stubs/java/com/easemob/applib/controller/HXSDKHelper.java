// Stand-in for the Easemob demo's SDK helper base: the one helper the app makes, and its notifier.
package com.easemob.applib.controller;

import com.easemob.applib.model.HXNotifier;

public class HXSDKHelper {
	private static HXSDKHelper instance;
	private final HXNotifier notifier = new HXNotifier();

	protected HXSDKHelper() {
		instance = this;
	}

	public static HXSDKHelper getInstance() {
		return instance;
	}

	public HXNotifier getNotifier() {
		return notifier;
	}
}
