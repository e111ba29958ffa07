/*
 * Holds one tee-off time slot of a field as strings: start and end times, interval, price, and the
 * ids that link it to its field and time. The class only stores values through getter and setter
 * pairs. It parses, checks and converts nothing, so every field is null until a setter runs.
 */
package com.android.lovegolf.model;

/**
 * 场地开球时间段
 */
public class Gett {
	private String tid;// tid 时间id
	private String stid;// stid 场地id
	private String begintime;// begintime 开始时间
	private String endtime;// endtime 结束时间
	/**
	 * Kept as text like the other fields, so callers must parse it themselves before doing any
	 * arithmetic with it.
	 */
	private String interval;// interval 间隔/组数
	private String id;// id 时间段id
	private String price;// price 价格
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getStid() {
		return stid;
	}
	public void setStid(String stid) {
		this.stid = stid;
	}
	public String getBegintime() {
		return begintime;
	}
	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getInterval() {
		return interval;
	}
	public void setInterval(String interval) {
		this.interval = interval;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
}
