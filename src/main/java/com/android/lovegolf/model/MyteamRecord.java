/*
 * Holds one team activity: title, month and day parts, picture, start and end times, place,
 * content, fee per person, sign-up count and limit. Two int flags record the user's sign-up state
 * and whether sign-up is closed. Counts and prices are strings; only the two flags are numbers,
 * and nothing here checks one value against another.
 */
package com.android.lovegolf.model;

/**
 * 球队活动
 */
public class MyteamRecord {
	private String id;// 活动编号
	private String title;// 标题
	private String month;// 月
	private String day;// 日
	private String picsite;// 图片
	private String starttime;// 开始时间
	private String activetime;// 结束时间
	private String activesite;// 地点
	private String content;// 内容
	private String price;// 每人费用
	/**
	 * Num and anum are text, so parse both to know whether places remain. For example, "12" signed
	 * up out of "20" leaves 8, and a num above anum is not rejected here.
	 */
	private String num;// 已报名人数
	private String anum;// 人数上限
	/**
	 * Both flags are primitive ints, so an unset record reads 0 for each: not signed up, and
	 * sign-up still open.
	 */
	private int is;// 1 已报名 0 未报名
	private int is_over;// 1 报名已截止
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public String getPicsite() {
		return picsite;
	}
	public void setPicsite(String picsite) {
		this.picsite = picsite;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getActivetime() {
		return activetime;
	}
	public void setActivetime(String activetime) {
		this.activetime = activetime;
	}
	public String getActivesite() {
		return activesite;
	}
	public void setActivesite(String activesite) {
		this.activesite = activesite;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public String getAnum() {
		return anum;
	}
	public void setAnum(String anum) {
		this.anum = anum;
	}
	public int getIs() {
		return is;
	}
	public void setIs(int is) {
		this.is = is;
	}
	public int getIs_over() {
		return is_over;
	}
	public void setIs_over(int is_over) {
		this.is_over = is_over;
	}
}
