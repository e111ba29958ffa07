/*
 * Holds one headline item for a carousel: title, picture address and body. The body is raw HTML,
 * so the view that shows it must render or strip the markup itself.
 */
package com.android.lovegolf.model;

/**
 * 资讯头条(轮播图)
 */
public class News {
	private String title;// title 标题
	private String picsite;// picsite 图片地址
	private String content;// content 正文(html)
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
