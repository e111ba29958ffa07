package com.android.lovegolf.model;

/**
 * 场地当前时段的预定情况
 */
public class Nowsites {
	private String sitetime;// sitetime 时间
	private String sitenum;// sitenum 已订组数
	public String getSitetime() {
		return sitetime;
	}
	public void setSitetime(String sitetime) {
		this.sitetime = sitetime;
	}
	public String getSitenum() {
		return sitenum;
	}
	public void setSitenum(String sitenum) {
		this.sitenum = sitenum;
	}
}
