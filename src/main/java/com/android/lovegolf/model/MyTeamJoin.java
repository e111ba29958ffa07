/*
 * Represents a user's link to a team: the team id and name, the user's role, icon, approval state,
 * sign-up time and sex. Values are plain strings with unchecked setters, and the coded fields
 * role, auth and sex accept any text.
 */
package com.android.lovegolf.model;

/**
 * 我创建的球队对象
 */
public class MyTeamJoin {
	/**
	 * These fields match those of MyTeamMember plus sex, yet the two types share no parent, so a
	 * change to one is not carried over to the other.
	 */
	private String id;//编号
	private String mid;//us用户编号
	private String tid;//球队编号
	private String teamcard;//球队名称 
	private String role;//角色：1队员  2队长
	private String teamhead;//图标 
	private String auth;// 1：队长审核通过 0：队长拒绝
	private String subtime;// 报名时间
	private String sex;// 性别：1:男 2：女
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
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getTeamcard() {
		return teamcard;
	}
	public void setTeamcard(String teamcard) {
		this.teamcard = teamcard;
	}
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public String getTeamhead() {
		return teamhead;
	}
	public void setTeamhead(String teamhead) {
		this.teamhead = teamhead;
	}
	public String getAuth() {
		return auth;
	}
	public void setAuth(String auth) {
		this.auth = auth;
	}
	public String getSubtime() {
		return subtime;
	}
	public void setSubtime(String subtime) {
		this.subtime = subtime;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
}
