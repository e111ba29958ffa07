/*
 * Holds one message for the user's inbox: title, time and content. Each is a string stored as
 * given, with no date parsing.
 */
package com.android.lovegolf.model;

/**
 * 我的消息
 */
public class StarList {
	private String title;// 标题
	private String addtime;// 时间
	private String content;// 内容
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
