/*
 * A court or course area at a venue: its id and name, a scope, the owning venue id, a second name
 * field, the hole count and the tee-off mode.
 */
package com.android.lovegolf.model;

/**
 * 球场场地
 */
public class Getst {
	private String id;// id 场地id
	private String name;// name 场地名称
	private String scope;// scope 范围
	private String fieldid;// fieldid 球场id
	private String screenname;// 场地名称
	/**
	 * Hole count as text, "18" or "9", so compare it as a string or parse it before arithmetic.
	 */
	private String screentype;// screentype 洞数 18/9
	private String servetype;// servetype 顺发/同发
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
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
	public String getScreenname() {
		return screenname;
	}
	public void setScreenname(String screenname) {
		this.screenname = screenname;
	}
	public String getScreentype() {
		return screentype;
	}
	public void setScreentype(String screentype) {
		this.screentype = screentype;
	}
	public String getServetype() {
		return servetype;
	}
	public void setServetype(String servetype) {
		this.servetype = servetype;
	}
}
