/*
 * A tournament entry with id, name, logo, organizer, prizes, headcount and a sign-up flag, all as
 * Strings.
 */
package com.android.lovegolf.model;

/**
 * 赛事
 */
public class Event {
	private String id;// 赛事编号
	private String name;// 名称
	private String logo;// 图标
	private String sponsor;// 发起者
	private String awards;// 奖项
	private String num;// 人数
	/**
	 * Flag as text, so test it with "1".equals(is), which also copes with null.
	 */
	private String is;// 1 已报名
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
	public String getSponsor() {
		return sponsor;
	}
	public void setSponsor(String sponsor) {
		this.sponsor = sponsor;
	}
	public String getAwards() {
		return awards;
	}
	public void setAwards(String awards) {
		this.awards = awards;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public String getIs() {
		return is;
	}
	public void setIs(String is) {
		this.is = is;
	}
}
