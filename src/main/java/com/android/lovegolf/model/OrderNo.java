/*
 * Wraps a single order number string, which is null until setOrderno runs.
 */
package com.android.lovegolf.model;

/**
 * 订单编号
 */
public class OrderNo {
	private String orderno;// orderno 订单编号

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
}
