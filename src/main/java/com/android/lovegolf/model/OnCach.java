/*
 * Holds one coach on duty in the current practice-range slot: id, name, avatar and phone number.
 * Each is a string stored and returned unchanged, with no format check on the phone.
 */
package com.android.lovegolf.model;

/**
 * 练习场当前时段的教练
 */
public class OnCach {
	private String id;// 教练id
	private String name;// 姓名
	private String head;// 头像
	private String tel;// 电话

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
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
}
