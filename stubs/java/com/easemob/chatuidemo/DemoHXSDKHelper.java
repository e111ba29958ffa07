// Stand-in for the Easemob demo's SDK helper: keeps the chat user, password and contacts in memory.
package com.easemob.chatuidemo;

import android.content.Context;

import android.app.Activity;

import com.easemob.EMCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.domain.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemoHXSDKHelper extends HXSDKHelper {
	private Map<String, User> contactList = new HashMap<String, User>();
	private String hxId;
	private String password;
	private final List<Activity> activities = new ArrayList<Activity>();

	public void onInit(Context context) {
		EMChat.getInstance().init(context);
	}

	public Map<String, User> getContactList() {
		return contactList;
	}

	public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}

	public String getHXId() {
		return hxId;
	}

	public void setHXId(String hxId) {
		this.hxId = hxId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * This finishes at once and always reports success. The SDK logs out with its server first.
	 */
	public void logout(EMCallBack callback) {
		EMChatManager.getInstance().logout();
		password = null;
		contactList = new HashMap<String, User>();
		if (callback != null) {
			callback.onSuccess();
		}
	}

	/** 前台的聊天相关界面 */
	public void pushActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(0, activity);
		}
	}

	public void popActivity(Activity activity) {
		activities.remove(activity);
	}
}
