// Stand-in for the Easemob demo's new-message notifier: no system notification is posted here.
package com.easemob.applib.model;

import com.easemob.chat.EMMessage;

public class HXNotifier {
	public void onNewMsg(EMMessage message) {
	}
}
