package com.android.lovegolf.model;

/**
 * 相册图片：球场图片（fieldp/picaddr120）或会员图片（picurl/picurl120），营业执照（license）
 */
public class ClubPhoto {
	private String id;// id 图片id
	private String fieldp;// fieldp 球场原图
	private String picaddr120;// picaddr120 球场缩略图
	private String picurl;// picurl 会员原图
	private String picurl120;// picurl120 会员缩略图
	private String license;// license 营业执照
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
