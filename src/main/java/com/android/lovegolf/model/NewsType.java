/*
 * Describes one news column with an id, a display name and a request value. Each is a plain string
 * stored as given; id and classvalue are separate fields, and nothing here requires them to match.
 */
package com.android.lovegolf.model;

/**
 * 资讯栏目
 */
public class NewsType {
	private String id;// id 栏目id
	private String classname;// classname 栏目名称
	private String classvalue;// classvalue 栏目值，请求该栏目时作 class 参数
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getClassname() {
		return classname;
	}
	public void setClassname(String classname) {
		this.classname = classname;
	}
	public String getClassvalue() {
		return classvalue;
	}
	public void setClassvalue(String classvalue) {
		this.classvalue = classvalue;
	}
}
