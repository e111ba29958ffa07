/*
 * Holds one second-hand product listing: id, title, picture, current, reference and original
 * prices, stock, condition grade and listing status. All are strings kept as given.
 */
package com.android.lovegolf.model;

/**
 * 二手商品
 */
public class SalesGoods {
	private String id;// 商品id
	private String title;// 商品名称
	private String pic;// 商品图片
	private String dep_price;// 现价
	private String p_dep_price;// 参考价
	private String price;// 原价
	private String inventory;// 库存
	/**
	 * New_degree is text on a 1 to 10 scale, so parse it before comparing. Values outside that
	 * range are not rejected here.
	 */
	private String new_degree;// 新旧程度 1-10
	/**
	 * Test status with equals. A null status matches neither the listed nor the unlisted code.
	 */
	private String status;// 1 上架 0 下架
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
	public String getDep_price() {
		return dep_price;
	}
	public void setDep_price(String dep_price) {
		this.dep_price = dep_price;
	}
	public String getP_dep_price() {
		return p_dep_price;
	}
	public void setP_dep_price(String p_dep_price) {
		this.p_dep_price = p_dep_price;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getInventory() {
		return inventory;
	}
	public void setInventory(String inventory) {
		this.inventory = inventory;
	}
	public String getNew_degree() {
		return new_degree;
	}
	public void setNew_degree(String new_degree) {
		this.new_degree = new_degree;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
