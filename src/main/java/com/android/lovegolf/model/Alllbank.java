package com.android.lovegolf.model;

/**
 * 付款成功后的短信内容
 */
public class Alllbank {
	private String smsstr;// 短信内容

	public String getSmsstr() {
		return smsstr;
	}
	public void setSmsstr(String smsstr) {
		this.smsstr = smsstr;
	}
}
