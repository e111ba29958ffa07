/*
 * Holds one value, the order SMS text, as a String property.
 */
package com.android.lovegolf.model;

/**
 * 订单短信内容
 */
public class Alllbank {
	private String smsstr;// smsstr 短信内容

	public String getSmsstr() {
		return smsstr;
	}

	public void setSmsstr(String smsstr) {
		this.smsstr = smsstr;
	}
}
