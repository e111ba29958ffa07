/*
 * One display row of the activity feed. The wrapper holds a small list of posts. The nested list
 * class carries one post's title, time, image, summary, HTML body, author, avatar and a count
 * shown at the end of the row.
 */
package com.android.lovegolf.model;

import java.util.List;

/**
 * 动态：一行
 */
public class Dynamic {
	/**
	 * The one-to-three limit is not checked here, so a row built in code can hold any number of
	 * posts, or none.
	 */
	private List<Dynamic.list> list;// 一行的1到3条动态
	public List<Dynamic.list> getList() {
		return list;
	}
	public void setList(List<Dynamic.list> list) {
		this.list = list;
	}

	/**
	 * 一条动态
	 */
	public static class list {
		private String title;// 标题
		private String pubtime;// 发布时间
		private String picaddr;// 图片
		private String intro;// 简介
		/**
		 * HTML markup, so it has to be rendered, for example in a web view, rather than set as
		 * plain text.
		 */
		private String content;// 内容(html)
		private String head;// 发布者头像
		private String author;// 发布者
		private String count;// 数量(行尾显示)
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getPubtime() {
			return pubtime;
		}
		public void setPubtime(String pubtime) {
			this.pubtime = pubtime;
		}
		public String getPicaddr() {
			return picaddr;
		}
		public void setPicaddr(String picaddr) {
			this.picaddr = picaddr;
		}
		public String getIntro() {
			return intro;
		}
		public void setIntro(String intro) {
			this.intro = intro;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public String getHead() {
			return head;
		}
		public void setHead(String head) {
			this.head = head;
		}
		public String getAuthor() {
			return author;
		}
		public void setAuthor(String author) {
			this.author = author;
		}
		public String getCount() {
			return count;
		}
		public void setCount(String count) {
			this.count = count;
		}
	}
}
