/*
 * Holds the paging state of a list response: next page number, item count, notice text and a
 * last-page flag.
 */
package com.android.lovegolf.model;

/**
 * 分页信息
 */
public class PageInfo {
	private int pages;// pages 下一页页码
	private String count;// count 条数
	private String ann;// ann 公告
	/**
	 * A primitive boolean, so it reads false until set, and an unset object looks as if more pages
	 * remain.
	 */
	private boolean last;// last 是否最后一页
	public int getPages() {
		return pages;
	}
	public void setPages(int pages) {
		this.pages = pages;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getAnn() {
		return ann;
	}
	public void setAnn(String ann) {
		this.ann = ann;
	}
	public boolean isLast() {
		return last;
	}
	public void setLast(boolean last) {
		this.last = last;
	}
}
