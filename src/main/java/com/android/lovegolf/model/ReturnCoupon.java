/*
 * Holds two voucher amounts, coupon and recoupon, as strings with plain accessors; nothing here
 * relates or converts them.
 */
package com.android.lovegolf.model;

/**
 * 发放代金券结果
 */
public class ReturnCoupon {
	private String coupon;// 代金券金额
	private String recoupon;// 代金券金额
	public String getCoupon() {
		return coupon;
	}
	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}
	public String getRecoupon() {
		return recoupon;
	}
	public void setRecoupon(String recoupon) {
		this.recoupon = recoupon;
	}
	
}
