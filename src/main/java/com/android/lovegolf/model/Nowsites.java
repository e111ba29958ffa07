package com.android.lovegolf.model;

/**
 * 某天某场地的开球时段
 */
public class Nowsites {
	private String id;// 时段id
	private String bid;// 场馆id
	private String screenname;// 场地名称
	private String sitetime;// 开球时间
	private String sitenum;// 已订人数(0-4)
	private String price;// 价格

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBid() {
		return bid;
	}
	public void setBid(String bid) {
		this.bid = bid;
	}
	public String getScreenname() {
		return screenname;
	}
	public void setScreenname(String screenname) {
		this.screenname = screenname;
	}
	public String getSitetime() {
		return sitetime;
	}
	public void setSitetime(String sitetime) {
		this.sitetime = sitetime;
	}
	public String getSitenum() {
		return sitenum;
	}
	public void setSitenum(String sitenum) {
		this.sitenum = sitenum;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
}
