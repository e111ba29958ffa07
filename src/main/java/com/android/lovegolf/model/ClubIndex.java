/*
 * Carries three member counts for the club home page as strings; the setters store whatever text
 * they are given, and a count left unset reads back as null, not zero.
 */
package com.android.lovegolf.model;

/**
 * 果岭俱乐部首页统计
 */
public class ClubIndex {
	private String nearnum;// nearnum 果岭会员
	private String friendnum;// friendnum 朋友会员
	private String memnum;// memnum 球场会员数
	public String getNearnum() {
		return nearnum;
	}
	public void setNearnum(String nearnum) {
		this.nearnum = nearnum;
	}
	public String getFriendnum() {
		return friendnum;
	}
	public void setFriendnum(String friendnum) {
		this.friendnum = friendnum;
	}
	public String getMemnum() {
		return memnum;
	}
	public void setMemnum(String memnum) {
		this.memnum = memnum;
	}
}
