/*
 * Carries one row of a shop order list: order id, product title and picture, status, total price
 * and buyer. All values are strings with no checks, and the class only stores and returns them.
 */
package com.android.lovegolf.model;

/**
 * 商城订单(订单列表的一行)
 */
public class GmOrder {
	private String id;// 订单id
	private String title;// 商品名称
	private String pic;// 商品图片
	/**
	 * Status is a string code, so test it with equals, as in "3".equals(getStatus()), rather than
	 * with ==. Unknown codes pass through unchanged.
	 */
	private String status;// 状态 1待付款 2已取消 3已付款(待发货) 4已发货 5待评价 6已完成
	private String total_price;// 总价
	private String buy_user_id;// 买家id
	private String buy_user_name;// 买家名称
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
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getTotal_price() {
		return total_price;
	}
	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}
	public String getBuy_user_id() {
		return buy_user_id;
	}
	public void setBuy_user_id(String buy_user_id) {
		this.buy_user_id = buy_user_id;
	}
	public String getBuy_user_name() {
		return buy_user_name;
	}
	public void setBuy_user_name(String buy_user_name) {
		this.buy_user_name = buy_user_name;
	}
}
