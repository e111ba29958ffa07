package com.android.lovegolf.model;

/**
 * 店铺商品图片上传的返回
 */
public class ShopList {
	private String logo;// logo 图片地址
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
}
