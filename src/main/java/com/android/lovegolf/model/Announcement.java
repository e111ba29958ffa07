/*
 * Team announcement with an id, text and publish time, all kept as Strings as received, with plain
 * accessors.
 */
package com.android.lovegolf.model;

/**
 * 球队公告
 */
public class Announcement {
	private String id;// 公告编号
	private String content;// 内容
	private String pubtime;// 发布时间
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getPubtime() {
		return pubtime;
	}
	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}
}
