/*
 * Holds a single product review: reviewer name and avatar, text, rating label and time. It holds
 * one review, not a collection, and stores each string as given.
 */
package com.android.lovegolf.model;

/**
 * 商品评价
 */
public class GoodsCommentList {
	private String name;// 评价人
	private String pic;// 评价人头像
	private String content;// 评价内容
	/**
	 * The rating is kept as a display name, not as a number.
	 */
	private String level_name;// 评价等级
	private String addtime;// 评价时间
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
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getLevel_name() {
		return level_name;
	}
	public void setLevel_name(String level_name) {
		this.level_name = level_name;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
}
