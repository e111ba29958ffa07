// Stand-in for the Easemob chat SDK's conversation: its peer or group and its unread count, in memory.
package com.easemob.chat;

public class EMConversation {
	public enum EMConversationType {
		Chat, GroupChat
	}

	private final String userName;
	private final EMConversationType type;
	private int unreadMsgCount;

	public EMConversation(String userName, EMConversationType type) {
		this.userName = userName;
		this.type = type;
	}

	public String getUserName() {
		return userName;
	}

	public EMConversationType getType() {
		return type;
	}

	public boolean isGroup() {
		return type == EMConversationType.GroupChat;
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}
}
