/*
 * Venue details: the introduction text, contact phone and address, as plain String properties.
 */
package com.android.lovegolf.model;

/**
 * 场馆资料
 */
public class Fieldinfo {
	private String intro;// intro 场馆简介
	private String tel;// tel 联系电话
	private String site;// site 地址
	public String getIntro() {
		return intro;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getSite() {
		return site;
	}
	public void setSite(String site) {
		this.site = site;
	}
}
