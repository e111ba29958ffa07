/*
 * Holds one bookable period or date row: period id, course id, start and end dates, an MM-dd date,
 * weekday and a count. Nothing ties these fields together, so a date outside startdate to enddate
 * is stored as given.
 */
package com.android.lovegolf.model;

/**
 * 日期/可预定时间段
 */
public class Period {
	private String id;// id 时间段id
	private String bid;// bid 球场id
	private String startdate;// startdate 开始日期
	private String enddate;// enddate 结束日期
	/**
	 * This date has no year, so sorting or comparing across a year end needs the year from
	 * elsewhere.
	 */
	private String date;// date 日期 MM-dd
	private String weekday;// weekday 星期
	private String num;// num 未读订单数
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
	public String getStartdate() {
		return startdate;
	}
	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}
	public String getEnddate() {
		return enddate;
	}
	public void setEnddate(String enddate) {
		this.enddate = enddate;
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
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
}
