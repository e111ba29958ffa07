package com.android.lovegolf.model;

/**
 * 保存过的账号：手机号、头像、名字
 */
public class UserGolf {
	private String tel;// tel 手机号
	private String head;// head 头像
	private String name;// name 名字
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setHead(String head) {
		this.head = head;
	}
	public void setName(String name) {
		this.name = name;
	}
}
