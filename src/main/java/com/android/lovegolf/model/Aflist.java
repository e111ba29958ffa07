/*
 * Friend request entry: request id, the requester's id, nickname and avatar, and the time it was
 * sent. All are plain String properties with no parsing, so addtime stays in the text form it
 * arrived in.
 */
package com.android.lovegolf.model;

/**
 * 加好友请求
 */
public class Aflist {
	private String id;// 请求id
	private String mid;// 申请人id
	private String name;// 申请人昵称
	private String head;// 申请人头像
	private String addtime;// 申请时间
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMid() {
		return mid;
	}
	public void setMid(String mid) {
		this.mid = mid;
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
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
}
