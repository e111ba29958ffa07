/*
 * Holds one booking order of the current user at a venue: ids, order number, venue name, date,
 * weekday, time, party size, price, and cashback or discount text. Every field is a string kept as
 * given, with no parsing.
 */
package com.android.lovegolf.model;

/**
 * 我的订单
 */
public class Memorders {
	private String id;// 订单id
	private String fid;// 场馆id
	private String orderno;// 订单号
	private String fieldname;// 场馆名称
	private String date;// 日期
	private String weekday;// 星期
	private String time;// 时间
	/**
	 * Num and price are text, so parse them before any arithmetic. A null or non-numeric value
	 * makes Integer.parseInt throw NumberFormatException.
	 */
	private String num;// 人数
	private String price;// 价格
	private String recoupon;// 返现或折扣

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getFid() {
		return fid;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public String getOrderno() {
		return orderno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	public String getFieldname() {
		return fieldname;
	}
	public void setFieldname(String fieldname) {
		this.fieldname = fieldname;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getWeekday() {
		return weekday;
	}
	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getRecoupon() {
		return recoupon;
	}
	public void setRecoupon(String recoupon) {
		this.recoupon = recoupon;
	}
}
