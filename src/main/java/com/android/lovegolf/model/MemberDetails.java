/*
 * Holds one member profile: scalar fields for identity, sex, area, signature, handicap and star
 * level, plus lists of ClubPhoto items and MyTeam rows. Setters and getters pass values through
 * unchanged.
 */
package com.android.lovegolf.model;

import java.util.List;

/**
 * 会员详情(/api/Club/memdetail)
 */
public class MemberDetails {
	private String id;// 会员id
	private String name;// 昵称
	private String head;// 头像
	/**
	 * Sex is a code string, so compare it with equals("1") or equals("2"). A null value matches
	 * neither.
	 */
	private String sex;// 性别 1女 2男
	private String area;// 地区
	private String signature;// 个性签名
	private String bests;// 差点
	private int star;// 星级
	/**
	 * Both lists are null until their setters run, so check for null before iterating. The getters
	 * return the stored lists themselves, so changes made through them show in this object.
	 */
	private List<ClubPhoto> photo;// 相册
	private List<MyTeam> team;// 所在球队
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
	public String getHead() {
		return head;
	}
	public void setHead(String head) {
		this.head = head;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public String getBests() {
		return bests;
	}
	public void setBests(String bests) {
		this.bests = bests;
	}
	public int getStar() {
		return star;
	}
	public void setStar(int star) {
		this.star = star;
	}
	public List<ClubPhoto> getPhoto() {
		return photo;
	}
	public void setPhoto(List<ClubPhoto> photo) {
		this.photo = photo;
	}
	public List<MyTeam> getTeam() {
		return team;
	}
	public void setTeam(List<MyTeam> team) {
		this.team = team;
	}
}
