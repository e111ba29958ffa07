/*
 * Photo entry for albums: an id, the full and 120-size thumbnail URLs for venue and member
 * pictures, and a business license image, all as Strings.
 */
package com.android.lovegolf.model;

/**
 * 相册照片
 */
public class ClubPhoto {
	private String id;// 照片id
	private String fieldp;// 球场照片
	/**
	 * Thumbnail for fieldp, just as picurl120 is for picurl.
	 */
	private String picaddr120;// 球场照片缩略图
	private String picurl;// 会员照片
	private String picurl120;// 会员照片缩略图
	private String license;// 营业执照
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getFieldp() {
		return fieldp;
	}
	public void setFieldp(String fieldp) {
		this.fieldp = fieldp;
	}
	public String getPicaddr120() {
		return picaddr120;
	}
	public void setPicaddr120(String picaddr120) {
		this.picaddr120 = picaddr120;
	}
	public String getPicurl() {
		return picurl;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public String getPicurl120() {
		return picurl120;
	}
	public void setPicurl120(String picurl120) {
		this.picurl120 = picurl120;
	}
	public String getLicense() {
		return license;
	}
	public void setLicense(String license) {
		this.license = license;
	}
}
