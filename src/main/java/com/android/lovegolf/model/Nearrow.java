/*
 * Holds three whole-number prices; unlike the other models these are ints, so an unset field reads
 * as 0 rather than null.
 */
package com.android.lovegolf.model;

/**
 * 我的联享列表
 */
public class Nearrow {
	private int perhour;// perhour 120,
	private int perbox;// perbox: "50",
	private int price;// price: 331
	public int getPerhour() {
		return perhour;
	}
	public void setPerhour(int perhour) {
		this.perhour = perhour;
	}
	public int getPerbox() {
		return perbox;
	}
	public void setPerbox(int perbox) {
		this.perbox = perbox;
	}
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
}
