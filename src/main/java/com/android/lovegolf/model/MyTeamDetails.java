/*
 * Holds a team's home page data: identity, city, founding time, introduction, latest notice,
 * purpose, and the viewer's role in the team.
 */
package com.android.lovegolf.model;

/**
 * 球队主页信息
 */
public class MyTeamDetails {
	private String id;// 球队编号
	private String name;// 球队名称
	private String logo;// 球队图标
	private String city;// 所属地
	private String settime;// 成立时间
	private String introduce;// 简介
	private String ann;// 最新公告
	/**
	 * Role is a string, and a viewer who is not a member gets an empty value. Test it with checks
	 * like "1".equals(role), which return false for empty and null alike, rather than parsing it.
	 */
	private String role;// 我的角色：1 队长 2 副队长 3 队员，空为游客
	private String purpose;// 宗旨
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
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getSettime() {
		return settime;
	}
	public void setSettime(String settime) {
		this.settime = settime;
	}
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public String getAnn() {
		return ann;
	}
	public void setAnn(String ann) {
		this.ann = ann;
	}
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public String getPurpose() {
		return purpose;
	}
	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}
}
