/*
 * Holds one venue row for lists of courses and practice ranges: identity, logo, weather and
 * temperature, size, area, distance, coordinates, prices, phone, and cashback or discount text. It
 * also carries an online-payment flag and a closed flag. Most fields are strings; lat and lng are
 * doubles and is_close is an int, and none of them is validated here.
 */
package com.android.lovegolf.model;

/**
 * 场馆列表的一项(球场或练习场)
 */
public class Stadium {
	private String id;// 场馆id
	private String name;// 名称
	private String logo;// logo图片
	private String picurl;// 天气图标
	private String weather;// 天气
	private String temperature;// 温度
	private String scale;// 规模(洞数)
	private String citydis;// 所在区域
	/**
	 * Distance is text in kilometres. Parse it before sorting, because string order puts "10"
	 * before "9".
	 */
	private String distance;// 距离(km)
	/**
	 * Primitive doubles read 0.0 when unset, which is a real point on the map, so an unset
	 * position cannot be told apart from one at 0,0.
	 */
	private double lat;// 纬度
	private double lng;// 经度
	private String price;// 价格
	private String perhour;// 练习场每时段价格
	private String perbox;// 练习场每球箱价格
	private String phone;// 电话
	private String recoupon;// 返现或折扣
	/**
	 * Deal is a string, so test it with "1".equals(getDeal()). Null, "0" or any other text fails
	 * that check.
	 */
	private String deal;// 可否在线支付("1"可以)
	/**
	 * A primitive int, so an unset row reads 0 and appears open.
	 */
	private int is_close;// 1:已关闭

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getPicurl() {
		return picurl;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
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
	public String getScale() {
		return scale;
	}
	public void setScale(String scale) {
		this.scale = scale;
	}
	public String getCitydis() {
		return citydis;
	}
	public void setCitydis(String citydis) {
		this.citydis = citydis;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public double getLat() {
		return lat;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public double getLng() {
		return lng;
	}
	public void setLng(double lng) {
		this.lng = lng;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getPerhour() {
		return perhour;
	}
	public void setPerhour(String perhour) {
		this.perhour = perhour;
	}
	public String getPerbox() {
		return perbox;
	}
	public void setPerbox(String perbox) {
		this.perbox = perbox;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getRecoupon() {
		return recoupon;
	}
	public void setRecoupon(String recoupon) {
		this.recoupon = recoupon;
	}
	public String getDeal() {
		return deal;
	}
	public void setDeal(String deal) {
		this.deal = deal;
	}
	public int getIs_close() {
		return is_close;
	}
	public void setIs_close(int is_close) {
		this.is_close = is_close;
	}
}
