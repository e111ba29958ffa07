/*
 * Venue booking as listed for the venue: who booked and their phone, the court, the tee or hole
 * setting, the start time, the party size and the amount.
 */
package com.android.lovegolf.model;

/**
 * 场馆订单
 */
public class ClubOrder {
	private String name;// name 下单人
	private String tel;// tel 下单人电话
	private String screen;// screen 场地
	private String distance;// distance 站位/洞数
	private String begintime;// begintime 开球时间
	private String num;// num 人数
	/**
	 * Amount is kept as text, so parse it before summing; "100" + "50" would give "10050".
	 */
	private String price;// price 金额
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getScreen() {
		return screen;
	}
	public void setScreen(String screen) {
		this.screen = screen;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getBegintime() {
		return begintime;
	}
	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
}
