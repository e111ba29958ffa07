/*
 * Groups four unrelated string fields in one holder: category id and name, an uploaded picture
 * address, and an order id. Any field that is never set stays null.
 */
package com.android.lovegolf.model;

/**
 * 商城接口的返回项：商品分类(id、name)、上传的图片(logo)、生成的订单(order_id)
 */
public class ShopList {
	private String id;// 分类id
	private String name;// 分类名称
	private String logo;// 上传后的图片地址
	private String order_id;// 订单id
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
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
}
