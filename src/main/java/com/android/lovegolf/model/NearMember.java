/*
 * Holds one nearby player row: id, nickname, avatar, sex, best score, signature, distance and star
 * level. Its fields overlap MemberDetails, but it carries a distance and no photo or team lists.
 */
package com.android.lovegolf.model;

/**
 * 附近球友
 */
public class NearMember {
	private String id;// 会员id
	private String name;// 昵称
	private String head;// 头像
	/**
	 * Sex uses the same string codes as MemberDetails, so compare it with equals.
	 */
	private String sex;// 性别 1女 2男
	private String bests;// 最好成绩
	private String signature;// 个性签名
	private String distance;// 距离
	/**
	 * An int that reads 0 until set.
	 */
	private int star;// 星级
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
	public String getBests() {
		return bests;
	}
	public void setBests(String bests) {
		this.bests = bests;
	}
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public int getStar() {
		return star;
	}
	public void setStar(int star) {
		this.star = star;
	}
}
