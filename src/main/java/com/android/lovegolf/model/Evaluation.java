/*
 * A venue review: reviewer name and avatar, review text, publish time, score and like count, each
 * a String with plain accessors.
 */
package com.android.lovegolf.model;

/**
 * 场馆评价
 */
public class Evaluation {
	private String id;// id 评价id
	private String name;// name 评价人
	private String head;// head 头像
	private String evalcont;// evalcont 评价内容
	private String pubtime;// pubtime 发布时间
	/**
	 * Score as text: a rating bar needs Float.parseFloat("4.5"), which gives 4.5.
	 */
	private String score;// score 评分
	private String praise;// 点赞数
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
	public String getEvalcont() {
		return evalcont;
	}
	public void setEvalcont(String evalcont) {
		this.evalcont = evalcont;
	}
	public String getPubtime() {
		return pubtime;
	}
	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getPraise() {
		return praise;
	}
	public void setPraise(String praise) {
		this.praise = praise;
	}
}
