package com.android.lovegolf.model;

/**
 * 资讯
 */
public class News {
	private String title;// 标题
	private String picsite;// 图片
	private String content;// 内容(html)
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPicsite() {
		return picsite;
	}
	public void setPicsite(String picsite) {
		this.picsite = picsite;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
