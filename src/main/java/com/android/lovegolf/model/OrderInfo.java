package com.android.lovegolf.model;

/**
 * 银联支付订单
 */
public class OrderInfo {
	private String tn;// 交易流水号
	public String getTn() {
		return tn;
	}
	public void setTn(String tn) {
		this.tn = tn;
	}
}
