/*
 * Holds a shop order's detail page: order id, status, time placed, supplier name, amount due,
 * total price, delivery address, receiver and buyer message. All are strings.
 */
package com.android.lovegolf.model;

/**
 * 商城订单详情
 */
public class ShopOrderDetails {
	private String id;// 订单号
	/**
	 * Status shares GmOrder's code set, so compare it as a string with equals.
	 */
	private String status;// 状态，同 GmOrder
	private String addtime;// 下单时间
	private String name;// 供应商
	/**
	 * Price and total_price are separate values. Parse both before comparing them; for example,
	 * "90" due against "100" total gives a difference of 10.
	 */
	private String price;// 应付金额
	private String total_price;// 总价
	private String detail_address;// 收货地址
	private String acceptor;// 收货人
	private String notice;// 买家留言
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getTotal_price() {
		return total_price;
	}
	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}
	public String getDetail_address() {
		return detail_address;
	}
	public void setDetail_address(String detail_address) {
		this.detail_address = detail_address;
	}
	public String getAcceptor() {
		return acceptor;
	}
	public void setAcceptor(String acceptor) {
		this.acceptor = acceptor;
	}
	public String getNotice() {
		return notice;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
}
