/*
 * Holds a venue's home page data: address, introduction, phone, coordinates, area, score, weather,
 * notice, cashback or discount text, and a holes flag. It also holds a list of pictures, each
 * wrapped in the nested picaddr type. Unlike Stadium, it keeps the coordinates as boxed Double
 * values.
 */
package com.android.lovegolf.model;

import java.util.List;

/**
 * 场馆主页
 */
public class StadiumDetails {
	private String id;// 场馆id
	private String site;// 地址
	private String intro;// 简介
	private String tel;// 电话
	/**
	 * Boxed, so lat and lng are null until set. Unboxing them, as in double d = getLat(), throws
	 * NullPointerException when they are unset.
	 */
	private Double lat;// 纬度
	private Double lng;// 经度
	private String citydis;// 所在区域
	private String score;// 评分
	private String weather;// 天气
	private String temperature;// 温度
	private String picurl;// 天气图标
	private String announce;// 公告
	private String recoupon;// 返现或折扣
	/**
	 * A primitive int that reads 0 when unset, which is the 9-hole value, so a missing flag shows
	 * as 9 holes.
	 */
	private int is_holes;// 0:9洞
	/**
	 * Null until setPicaddr runs. The getter returns the stored list itself.
	 */
	private List<picaddr> picaddr;// 场馆图片

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSite() {
		return site;
	}
	public void setSite(String site) {
		this.site = site;
	}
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
	public Double getLat() {
		return lat;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}
	public Double getLng() {
		return lng;
	}
	public void setLng(Double lng) {
		this.lng = lng;
	}
	public String getCitydis() {
		return citydis;
	}
	public void setCitydis(String citydis) {
		this.citydis = citydis;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getWeather() {
		return weather;
	}
	public void setWeather(String weather) {
		this.weather = weather;
	}
	public String getTemperature() {
		return temperature;
	}
	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}
	public String getPicurl() {
		return picurl;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public String getAnnounce() {
		return announce;
	}
	public void setAnnounce(String announce) {
		this.announce = announce;
	}
	public String getRecoupon() {
		return recoupon;
	}
	public void setRecoupon(String recoupon) {
		this.recoupon = recoupon;
	}
	public int getIs_holes() {
		return is_holes;
	}
	public void setIs_holes(int is_holes) {
		this.is_holes = is_holes;
	}
	public List<picaddr> getPicaddr() {
		return picaddr;
	}
	public void setPicaddr(List<picaddr> picaddr) {
		this.picaddr = picaddr;
	}

	/**
	 * 场馆图片
	 */
	public static class picaddr {
		/**
		 * The nested type and its only field share the name picaddr. So getPicaddr() here returns
		 * one address string, while the outer getPicaddr() returns the list.
		 */
		private String picaddr;

		public String getPicaddr() {
			return picaddr;
		}
		public void setPicaddr(String picaddr) {
			this.picaddr = picaddr;
		}
	}
}
