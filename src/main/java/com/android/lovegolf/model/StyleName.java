/*
 * Holds one style of a product: id, name, picture, remaining count and chosen count. Ynum stays
 * text throughout.
 */
package com.android.lovegolf.model;

/**
 * 商品款式
 */
public class StyleName {
	private String id;// 款式id
	private String name;// 款式名称
	private String pic;// 款式图片
	private String num;// 剩余数量
	private String ynum;// 已选数量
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
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getNum() {
		return num;
	}
	/**
	 * Takes an int but stores its text, so setNum(3) makes getNum() return "3".
	 */
	public void setNum(int num) {
		this.num = String.valueOf(num);
	}
	public String getYnum() {
		return ynum;
	}
	public void setYnum(String ynum) {
		this.ynum = ynum;
	}
}
