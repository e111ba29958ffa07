/*
 * Describes one member entry in a team with the same id, user, team, role, icon, approval and
 * sign-up fields as MyTeamJoin but without sex; all are strings with plain accessors and no
 * checks.
 */
package com.android.lovegolf.model;

/**
 * 球队成员对象
 */
public class MyTeamMember {
	private String id;//用户地址id
	private String mid;//us用户编号
	private String tid;//球队编号
	private String teamcard;//球队名称 
	private String role;//角色：1队员  2队长
	private String teamhead;//图标 
	/**
	 * Only "1" and "0" are listed for auth, but the setter stores any string, so callers have to
	 * handle any other value.
	 */
	private String auth;// 1：队长审核通过 0：队长拒绝
	private String subtime;// 报名时间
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
}
