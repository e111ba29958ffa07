// Stand-in for the Easemob chat SDK's entry point: the chat keeps its state in memory here.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
	private static final EMChat instance = new EMChat();

	public static EMChat getInstance() {
		return instance;
	}

	public void init(Context context) {
	}

	public void setDebugMode(boolean debug) {
	}

	public void setAppInited() {
	}
}
