/*
 * Stores one tracking entry as three strings: the courier key, a timestamp and the progress text.
 * Each stays null until set.
 */
package com.android.lovegolf.model;

/**
 * 物流：快递公司(key)与物流跟踪(time、context)
 */
public class Logistics {
	private String key;// 快递公司
	private String time;// 时间
	private String context;// 物流信息
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getContext() {
		return context;
	}
	public void setContext(String context) {
		this.context = context;
	}
}
