/*
 * Holds one scoring record: user id, starnum, voucher totals, bird, eagle and niu counts, a
 * balance and the ranking month. Every field is a string, set and read through plain accessors
 * with no parsing or validation.
 */
package com.android.lovegolf.model;

/**
 * 积分宝战绩Model类
 */
public class WebinList {
	private String id;// id 用户id
	private String starnum;// starnum 用户id
	private String coupon;// coupon 历史总代金券
	private String parcoupon;// parcoupon 现有总代金券
	/**
	 * birdcoupon, eaglecoupon and niucoupon hold counts per their comments, while coupon and
	 * parcoupon hold totals; none of them is derived from another here.
	 */
	private String birdcoupon;// birdcoupon 小鸟数量
	private String eaglecoupon;// eaglecoupon 老鹰数量
	private String niucoupon;// niucoupon 牛数量
	private String price;// price 余额
	/**
	 * months is a single string, set and returned in whatever format the caller supplies; nothing
	 * here parses it as a date.
	 */
	private String months;// month 排名月份
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getStarnum() {
		return starnum;
	}
	public void setStarnum(String starnum) {
		this.starnum = starnum;
	}
	public String getCoupon() {
		return coupon;
	}
	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}
	public String getParcoupon() {
		return parcoupon;
	}
	public void setParcoupon(String parcoupon) {
		this.parcoupon = parcoupon;
	}
	public String getBirdcoupon() {
		return birdcoupon;
	}
	public void setBirdcoupon(String birdcoupon) {
		this.birdcoupon = birdcoupon;
	}
	public String getEaglecoupon() {
		return eaglecoupon;
	}
	public void setEaglecoupon(String eaglecoupon) {
		this.eaglecoupon = eaglecoupon;
	}
	public String getNiucoupon() {
		return niucoupon;
	}
	public void setNiucoupon(String niucoupon) {
		this.niucoupon = niucoupon;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getMonths() {
		return months;
	}
	public void setMonths(String months) {
		this.months = months;
	}
	
}
