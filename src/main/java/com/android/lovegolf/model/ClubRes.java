package com.android.lovegolf.model;

/**
 * 上传 logo 的返回
 */
public class ClubRes {
	private String logo;// logo 地址
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
}
