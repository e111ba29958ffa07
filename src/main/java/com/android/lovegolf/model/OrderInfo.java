/*
 * Wraps the single payment transaction number returned for an order.
 */
package com.android.lovegolf.model;

/**
 * 银联订单信息
 */
public class OrderInfo {
	private String tn;// tn 银联交易流水号

	public String getTn() {
		return tn;
	}

	public void setTn(String tn) {
		this.tn = tn;
	}
}
