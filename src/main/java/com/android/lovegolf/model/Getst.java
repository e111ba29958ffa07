package com.android.lovegolf.model;

/**
 * 场地(球场的场、练习场的区)
 */
public class Getst {
	private String id;// 场地id
	private String screenname;// 场地名称
	private String name;// 名称
	private String scope;// 范围
	private String fieldid;// 场馆id

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getScreenname() {
		return screenname;
	}
	public void setScreenname(String screenname) {
		this.screenname = screenname;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getScope() {
		return scope;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}
	public String getFieldid() {
		return fieldid;
	}
	public void setFieldid(String fieldid) {
		this.fieldid = fieldid;
	}
}
