// Stand-in for the Easemob chat manager: an in-memory chat account. login() signs in the user
// whose password matches the one it first signed in with (a new user is registered on the spot);
// conversations and their unread counts are kept in memory too.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();
	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Map<String, String> nicks = new HashMap<String, String>();
	private String currentUser;
	private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
	private final List<EMEventListener> eventListeners = new ArrayList<EMEventListener>();

	public static EMChatManager getInstance() {
		return instance;
	}

	public synchronized void login(String username, String password, EMCallBack callback) {
		if (username == null || username.length() == 0) {
			callback.onError(-1, "no user name");
			return;
		}
		String known = passwords.get(username);
		if (known != null && !known.equals(password)) {
			callback.onError(-1, "wrong password");
			return;
		}
		passwords.put(username, password);
		currentUser = username;
		callback.onSuccess();
	}

	public synchronized void logout() {
		currentUser = null;
	}

	public void loadAllConversations() {
	}

	public synchronized boolean updateCurrentUserNick(String nick) {
		if (currentUser == null) {
			return false;
		}
		nicks.put(currentUser, nick);
		return true;
	}

	/** The conversation with a user (or a group), made on first use. */
	public synchronized EMConversation getConversation(String userName, boolean group) {
		EMConversation conversation = conversations.get(userName);
		if (conversation == null) {
			conversation = new EMConversation(userName, group);
			conversations.put(userName, conversation);
		}
		return conversation;
	}

	public synchronized Hashtable<String, EMConversation> getAllConversations() {
		return new Hashtable<String, EMConversation>(conversations);
	}

	public synchronized int getUnreadMsgsCount() {
		int count = 0;
		for (EMConversation conversation : conversations.values()) {
			count += conversation.getUnreadMsgCount();
		}
		return count;
	}

	public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
		if (!eventListeners.contains(listener)) {
			eventListeners.add(listener);
		}
	}

	public synchronized void unregisterEventListener(EMEventListener listener) {
		eventListeners.remove(listener);
	}
}
