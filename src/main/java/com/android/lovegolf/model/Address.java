/*
 * Shipping address: contact name, phone, street address, postcode, and province, city and county.
 * Each region is held twice, once as an id and once as a display name. Every field is a String
 * with a plain getter and setter, and no value is checked.
 */
package com.android.lovegolf.model;

/**
 * 收货地址
 */
public class Address {
	private String id;// 地址id
	private String acceptor;// 收货人
	private String mobile;// 手机
	private String address;// 详细地址
	private String postcode;// 邮编
	/**
	 * The three id fields pair with the _name fields below, so when the region changes, update
	 * both parts of each pair together.
	 */
	private String sheng;// 省id
	private String shi;// 市id
	private String xian;// 县id
	private String sheng_name;// 省
	private String shi_name;// 市
	private String xian_name;// 县
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getAcceptor() {
		return acceptor;
	}
	public void setAcceptor(String acceptor) {
		this.acceptor = acceptor;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPostcode() {
		return postcode;
	}
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}
	public String getSheng() {
		return sheng;
	}
	public void setSheng(String sheng) {
		this.sheng = sheng;
	}
	public String getShi() {
		return shi;
	}
	public void setShi(String shi) {
		this.shi = shi;
	}
	public String getXian() {
		return xian;
	}
	public void setXian(String xian) {
		this.xian = xian;
	}
	public String getSheng_name() {
		return sheng_name;
	}
	public void setSheng_name(String sheng_name) {
		this.sheng_name = sheng_name;
	}
	public String getShi_name() {
		return shi_name;
	}
	public void setShi_name(String shi_name) {
		this.shi_name = shi_name;
	}
	public String getXian_name() {
		return xian_name;
	}
	public void setXian_name(String xian_name) {
		this.xian_name = xian_name;
	}
}
