// Stand-in for an Easemob conversation: kept in memory by EMChatManager, with its messages as text
// and its unread count (no other side sends anything here, so only this side's messages arrive).
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	public enum EMConversationType {
		Chat, GroupChat
	}

	private final String userName;
	private final boolean group;
	private final List<String> messages = new ArrayList<String>();
	private int unread;

	EMConversation(String userName, boolean group) {
		this.userName = userName;
		this.group = group;
	}

	/** The other user's name, or the group id for a group chat. */
	public String getUserName() {
		return userName;
	}

	public boolean isGroup() {
		return group;
	}

	public EMConversationType getType() {
		return group ? EMConversationType.GroupChat : EMConversationType.Chat;
	}

	public synchronized int getUnreadMsgCount() {
		return unread;
	}

	public synchronized void resetUnreadMsgCount() {
		unread = 0;
	}

	public synchronized List<String> getAllMessages() {
		return new ArrayList<String>(messages);
	}

	/** A message sent by this side: it is read already. */
	public synchronized void addMessage(String text) {
		messages.add(text);
	}
}
