/*
 * One row of the handicap ranking: member id, nickname, avatar, rank and handicap. Rank and
 * handicap are Strings, so sorting or arithmetic on them needs a parse first.
 */
package com.android.lovegolf.model;

/**
 * 差点排名
 */
public class AlmostList {
	private String mid;// 会员id
	private String name;// 昵称
	private String head;// 头像
	private String rank;// 排名
	private String bests;// 差点
	public String getMid() {
		return mid;
	}
	public void setMid(String mid) {
		this.mid = mid;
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
	public String getRank() {
		return rank;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public String getBests() {
		return bests;
	}
	public void setBests(String bests) {
		this.bests = bests;
	}
}
