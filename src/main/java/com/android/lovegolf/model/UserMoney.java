/*
 * Holds a user's balance and love values along with an order number for a payment, all as
 * unchecked strings, so callers must parse the amounts before using them.
 */
package com.android.lovegolf.model;

/**
 * 球友点、爱心值支付
 */
public class UserMoney {
	private String balance;// balance 球友点
	private String love;// love 爱心值
	private String orderno;// orderno 积分宝支付码
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getLove() {
		return love;
	}
	public void setLove(String love) {
		this.love = love;
	}
	public String getOrderno() {
		return orderno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
}
