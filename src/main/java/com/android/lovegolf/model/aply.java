/*
 * Holds one fund detail row as three strings; the amount stays text, so any sign check or
 * arithmetic is left to whoever parses it.
 */
package com.android.lovegolf.model;

/**
 * 资金明细（交易记录）
 */
public class aply {
	private String money;// 金额，负数为支出
	private String notice;// 说明
	private String addtime;// 时间
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getNotice() {
		return notice;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
}
