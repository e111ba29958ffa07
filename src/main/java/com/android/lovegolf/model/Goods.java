/*
 * Stores one product row of the shop list: id, title, picture, two prices, sales and stock. All
 * are strings, set and read through plain accessors with no validation.
 */
package com.android.lovegolf.model;

/**
 * 商城商品(商品列表的一行)
 */
public class Goods {
	private String id;// 商品id
	private String title;// 商品名称
	private String pic;// 商品图片
	/**
	 * Both prices are text. To show a saving, parse real_price and price first; for example, "80"
	 * and "100" give a saving of 20.
	 */
	private String real_price;// 现价
	private String price;// 原价
	private String sales;// 销量
	private String inventory;// 库存
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getReal_price() {
		return real_price;
	}
	public void setReal_price(String real_price) {
		this.real_price = real_price;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getSales() {
		return sales;
	}
	public void setSales(String sales) {
		this.sales = sales;
	}
	public String getInventory() {
		return inventory;
	}
	public void setInventory(String inventory) {
		this.inventory = inventory;
	}
}
