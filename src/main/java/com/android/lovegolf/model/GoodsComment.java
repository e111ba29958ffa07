/*
 * Groups the review summary for a product: good, middle and bad counts plus a good-review rate,
 * all as strings with plain accessors.
 */
package com.android.lovegolf.model;

/**
 * 商品详情中的商品评价对象
 */
public class GoodsComment {
	private String hao_count;// hao_count 好评数量
	private String zhong_count;// zhong_count 中评数量
	private String cha_count;// cha_count 差评数量
	/**
	 * hao_rate is stored on its own rather than computed from the three counts here, so it can
	 * disagree with them if they are set independently.
	 */
	private String hao_rate;// hao_rate 好评率
	public String getHao_count() {
		return hao_count;
	}
	public void setHao_count(String hao_count) {
		this.hao_count = hao_count;
	}
	public String getZhong_count() {
		return zhong_count;
	}
	public void setZhong_count(String zhong_count) {
		this.zhong_count = zhong_count;
	}
	public String getCha_count() {
		return cha_count;
	}
	public void setCha_count(String cha_count) {
		this.cha_count = cha_count;
	}
	public String getHao_rate() {
		return hao_rate;
	}
	public void setHao_rate(String hao_rate) {
		this.hao_rate = hao_rate;
	}
}
