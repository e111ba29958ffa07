/*
 * One region entry, whether province, city or county, as an id and name pair.
 */
package com.android.lovegolf.model;

/**
 * 地区(省、市、县)
 */
public class DqAddress {
	private String id;// 地区id
	private String name;// 地区名称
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
}
