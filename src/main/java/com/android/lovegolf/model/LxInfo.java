/*
 * Holds one booking for a shared course slot: the date and time window, the course id and name,
 * pricing, party size and payment state. All values are strings with plain getters and setters, so
 * no relation between them is enforced, for example that endtime follows starttime or that num is
 * at least sitenum.
 */
package com.android.lovegolf.model;

/**
 * 果岭联享预定信息
 */
public class LxInfo {
	private String id;// id
	private String sitedate;// sitedate 打球日期时间
	private String starttime;// starttime 开球时间
	private String endtime;// endtime 结束时间
	private String bid;// bid 球场id
	/**
	 * sitenum, overnum, perhour and perbox are kept as text, so any cost worked out from them must
	 * be parsed by the caller, and null or empty values are not defaulted here.
	 */
	private String sitenum;// sitenum 最少站位
	private String overnum;// overnum 不足补钱数
	private String perhour;// perhour 每时段价格
	private String perbox;// perbox 每球箱价格
	private String screenname;// screenname 球场名称
	private String li;// lxid果岭联享价格id
	/**
	 * is_pay and orderno carry no comment or format rule and are stored and returned exactly as
	 * set.
	 */
	private String is_pay;
	private String orderno;
	private String num;// 人数
	public String getOrderno() {
		return orderno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSitedate() {
		return sitedate;
	}
	public void setSitedate(String sitedate) {
		this.sitedate = sitedate;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getBid() {
		return bid;
	}
	public void setBid(String bid) {
		this.bid = bid;
	}
	public String getSitenum() {
		return sitenum;
	}
	public void setSitenum(String sitenum) {
		this.sitenum = sitenum;
	}
	public String getOvernum() {
		return overnum;
	}
	public void setOvernum(String overnum) {
		this.overnum = overnum;
	}
	public String getPerhour() {
		return perhour;
	}
	public void setPerhour(String perhour) {
		this.perhour = perhour;
	}
	public String getPerbox() {
		return perbox;
	}
	public void setPerbox(String perbox) {
		this.perbox = perbox;
	}
	public String getScreenname() {
		return screenname;
	}
	public void setScreenname(String screenname) {
		this.screenname = screenname;
	}
	public String getLi() {
		return li;
	}
	public void setLi(String li) {
		this.li = li;
	}
	public String getIs_pay() {
		return is_pay;
	}
	public void setIs_pay(String is_pay) {
		this.is_pay = is_pay;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	
}
