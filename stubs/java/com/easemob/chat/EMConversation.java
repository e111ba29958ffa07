// Stand-in for an Easemob conversation: a chat partner (or group) and its unread message count, in memory.
package com.easemob.chat;

public class EMConversation {
	private final boolean group;
	private int unreadMsgCount;

	public EMConversation(boolean group, int unreadMsgCount) {
		this.group = group;
		this.unreadMsgCount = unreadMsgCount;
	}

	public boolean isGroup() {
		return group;
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}
}
