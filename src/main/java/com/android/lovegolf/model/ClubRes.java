package com.android.lovegolf.model;

/**
 * 上传俱乐部logo的返回
 */
public class ClubRes {
	private String logo;// logo 图片地址
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
}
