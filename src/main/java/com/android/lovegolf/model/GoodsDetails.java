/*
 * Holds what a product detail page shows about the product: title, description, picture, price,
 * stock, sales, postage, notice and ship-from address. It also holds the seller's id, avatar, name
 * and contact number. Every field but one is a string, stored and returned unchanged; is_has_style
 * is a boolean that flags whether the product comes in styles. Nothing is computed or validated
 * here.
 */
package com.android.lovegolf.model;

/**
 * 商品详情
 */
public class GoodsDetails {
	private String id;// 商品id
	private String title;// 商品名称
	private String details;// 商品详情
	private String pic;// 商品图片
	private String dep_price;// 现价
	private String postage;// 邮费
	/**
	 * Compared as text, "1".equals(getIs_postage()) is the free-postage case. Any other value,
	 * including null, is not.
	 */
	private String is_postage;// 0 不包邮 1 包邮
	private String inventory;// 库存
	private String sales;// 销量
	private String notice;// 购买须知
	private String address;// 发货地址
	private String user_id;// 卖家id
	private String user_pic;// 卖家头像
	private String user_name;// 卖家名称
	private String user_tel;// 卖家电话(聊天账号)
	/**
	 * A primitive boolean, so it reads false until set, and a product never given this value reads
	 * as having no styles.
	 */
	private boolean is_has_style;// 是否分款式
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
	public String getDetails() {
		return details;
	}
	public void setDetails(String details) {
		this.details = details;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getDep_price() {
		return dep_price;
	}
	public void setDep_price(String dep_price) {
		this.dep_price = dep_price;
	}
	public String getPostage() {
		return postage;
	}
	public void setPostage(String postage) {
		this.postage = postage;
	}
	public String getIs_postage() {
		return is_postage;
	}
	public void setIs_postage(String is_postage) {
		this.is_postage = is_postage;
	}
	public String getInventory() {
		return inventory;
	}
	public void setInventory(String inventory) {
		this.inventory = inventory;
	}
	public String getSales() {
		return sales;
	}
	public void setSales(String sales) {
		this.sales = sales;
	}
	public String getNotice() {
		return notice;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getUser_pic() {
		return user_pic;
	}
	public void setUser_pic(String user_pic) {
		this.user_pic = user_pic;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getUser_tel() {
		return user_tel;
	}
	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
	}
	/**
	 * The getter repeats "Is" because the field itself starts with is_, and bean naming puts "is"
	 * before boolean getters.
	 */
	public boolean isIs_has_style() {
		return is_has_style;
	}
	public void setIs_has_style(boolean is_has_style) {
		this.is_has_style = is_has_style;
	}
}
