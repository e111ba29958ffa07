/*
 * Holds one team row for team lists: id, name, logo, city, distance, member count, unread activity
 * count and the user's membership state.
 */
package com.android.lovegolf.model;

/**
 * 球队（我的球队、附近球队列表的一行）
 */
public class MyTeam {
	private String id;// 球队编号
	private String name;// 球队名称
	private String logo;// 球队图标
	private String city;// 所属地
	private String distance;// 距离（公里）
	private String num;// 人数
	/**
	 * A primitive int, so it reads 0 when never set, which looks the same as having no unread
	 * activities.
	 */
	private int acnum;// 未读活动数
	/**
	 * Belong is text, so test it with equals("1") and the like. A null value matches none of the
	 * codes.
	 */
	private String belong;// 1 已加入 2 已申请 3 可申请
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
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public int getAcnum() {
		return acnum;
	}
	public void setAcnum(int acnum) {
		this.acnum = acnum;
	}
	public String getBelong() {
		return belong;
	}
	public void setBelong(String belong) {
		this.belong = belong;
	}
}
