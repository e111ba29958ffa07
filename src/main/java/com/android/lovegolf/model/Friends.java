/*
 * A friend in the contact list: member id, nickname and avatar, held as Strings with plain getters
 * and setters.
 */
package com.android.lovegolf.model;

/**
 * 好友
 */
public class Friends {
	private String id;// 会员id
	private String name;// 昵称
	private String head;// 头像
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getHead() {
		return head;
	}
	public void setHead(String head) {
		this.head = head;
	}
}
