/*
 * Bundles the counts for an order summary: orders by status, contact and role tallies, and
 * pending, succeeded and failed processing totals. Every count is a string with a plain getter and
 * setter, so an unset count is null and callers must parse it before adding or comparing.
 */
package com.android.lovegolf.model;

/**
 * 不同状态订单数统计
 */
public class SeenoreAdorderNum {
	/**
	 * allnum is stored on its own and is not derived from fnum, lnum, gnum and cnum here, so
	 * nothing keeps it equal to their sum.
	 */
	private String allnum;// allnum 全部订单
	private String fnum;// fnum 进行中订单
	private String lnum;// lnum 已完成订单
	private String gnum;// gnum 退款订单
	private String cnum;// cnum 已取消订单
	private String cnt;// cnt 朋友和我联系数量
	private String love_num;// love_num 爱心大使
	private String kuaile_num;// kuaile_num 快乐大使
	/**
	 * my_sale_num has no stated meaning here; it is stored and returned as set.
	 */
	private String my_sale_num;// my_sale_num
	/**
	 * xnum, ynum and dnum are independent fields too, with nothing here checking that ynum plus
	 * dnum stays within xnum.
	 */
	private String xnum;// xnum 待处理订单总数
	private String ynum;// ynum 处理成功总数
	private String dnum;// dnum 处理失败总数
	
	public String getAllnum() {
		return allnum;
	}
	public void setAllnum(String allnum) {
		this.allnum = allnum;
	}
	public String getFnum() {
		return fnum;
	}
	public void setFnum(String fnum) {
		this.fnum = fnum;
	}
	public String getLnum() {
		return lnum;
	}
	public void setLnum(String lnum) {
		this.lnum = lnum;
	}
	public String getGnum() {
		return gnum;
	}
	public void setGnum(String gnum) {
		this.gnum = gnum;
	}
	public String getCnum() {
		return cnum;
	}
	public void setCnum(String cnum) {
		this.cnum = cnum;
	}
	public String getCnt() {
		return cnt;
	}
	public void setCnt(String cnt) {
		this.cnt = cnt;
	}
	public String getLove_num() {
		return love_num;
	}
	public void setLove_num(String love_num) {
		this.love_num = love_num;
	}
	public String getKuaile_num() {
		return kuaile_num;
	}
	public void setKuaile_num(String kuaile_num) {
		this.kuaile_num = kuaile_num;
	}
	public String getMy_sale_num() {
		return my_sale_num;
	}
	public void setMy_sale_num(String my_sale_num) {
		this.my_sale_num = my_sale_num;
	}
	public String getXnum() {
		return xnum;
	}
	public void setXnum(String xnum) {
		this.xnum = xnum;
	}
	public String getYnum() {
		return ynum;
	}
	public void setYnum(String ynum) {
		this.ynum = ynum;
	}
	public String getDnum() {
		return dnum;
	}
	public void setDnum(String dnum) {
		this.dnum = dnum;
	}
}
