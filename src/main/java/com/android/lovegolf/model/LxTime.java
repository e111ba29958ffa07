/*
 * Holds one practice-range slot as start and end strings, neither parsed nor checked against the
 * other.
 */
package com.android.lovegolf.model;

/**
 * 练习场的时段
 */
public class LxTime {
	private String starttime;// 开始时间
	private String endtime;// 结束时间

	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
}
