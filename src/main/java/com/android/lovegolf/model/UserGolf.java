package com.android.lovegolf.model;

/**
 * 球友(聊天用户)
 */
public class UserGolf {
	private String tel;// 手机号(聊天账号)
	private String name;// 昵称
	private String head;// 头像

	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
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
