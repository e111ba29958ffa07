/*
 * Holds the booking state of one field time slot: slot time, groups already booked, slot id, venue
 * id, field name and price, all as strings.
 */
package com.android.lovegolf.model;

/**
 * 场地当前时段的预定情况
 */
public class Nowsites {
	private String sitetime;// sitetime 时间
	/**
	 * Sitenum is text, so parse it before any comparison. A value of "0" means nothing is booked
	 * for the slot.
	 */
	private String sitenum;// sitenum 已订组数
	private String id;// 时段id
	private String bid;// 场馆id
	private String screenname;// 场地名称
	private String price;// 价格
	public String getSitetime() {
		return sitetime;
	}
	public void setSitetime(String sitetime) {
		this.sitetime = sitetime;
	}
	public String getSitenum() {
		return sitenum;
	}
	public void setSitenum(String sitenum) {
		this.sitenum = sitenum;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBid() {
		return bid;
	}
	public void setBid(String bid) {
		this.bid = bid;
	}
	public String getScreenname() {
		return screenname;
	}
	public void setScreenname(String screenname) {
		this.screenname = screenname;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
}
