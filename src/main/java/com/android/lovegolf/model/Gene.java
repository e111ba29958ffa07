/*
 * A news list item: everything in News plus an intro summary.
 */
package com.android.lovegolf.model;

/**
 * 资讯列表的一条：头条的内容再加简介
 */
public class Gene extends News {
	private String intro;// intro 简介
	public String getIntro() {
		return intro;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
}
