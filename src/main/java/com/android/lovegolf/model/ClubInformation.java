/*
 * Member profile returned on login. It covers identity, login token, role, chat account ids,
 * balances, avatar, and venue details such as logo, address, score and notice. Every field except
 * star is a String kept as received, with one getter and one setter each, so this class parses and
 * checks nothing.
 */
package com.android.lovegolf.model;

/**
 * 登录返回的会员信息
 */
public class ClubInformation {
	private String id;// id 会员id
	private String tel;// tel 手机号
	/**
	 * Stored as a text code, so a coach check compares against "3" and not the int 3.
	 */
	private String role;// role 角色：1球友 2场馆 3教练
	private String token;// token
	private String right;// right 环信账号
	private String name;// name 昵称
	/**
	 * Balance is text: parse it before any arithmetic, because "10" + "5" would join into "105".
	 */
	private String balance;// balance 球友点
	private String love;// love 爱心值
	private String head;// head 头像
	private String gid;// gid
	private String distance;// distance 搜索半径
	private String hxlt;// hxlt 环信群id
	private String everytx;// everytx
	private String signature;// signature 个性签名
	/**
	 * Coins are also text and need parsing before they are compared or added.
	 */
	private String coupon;// coupon 爱球币
	/**
	 * The only int field; if it is never set it stays 0, not null like the String fields.
	 */
	private int star;// star 星级
	/**
	 * Frozen amount as text; parse it before subtracting it from balance.
	 */
	private String freezebalance;// freezebalance 冻结金额
	/**
	 * Counts arrive as text, so comparing them with a number needs Integer.parseInt first.
	 */
	private String friend;// friend 好友请求数
	private String msgnum;// msgnum 未读消息数
	private String area;// area 地区
	private String logo;// logo 球场logo
	private String sex;// sex 性别 1女 2男
	private String site;// site 地址
	private String score;// score 评分
	private String announce;// announce 公告
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getRight() {
		return right;
	}
	public void setRight(String right) {
		this.right = right;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getLove() {
		return love;
	}
	public void setLove(String love) {
		this.love = love;
	}
	public String getHead() {
		return head;
	}
	public void setHead(String head) {
		this.head = head;
	}
	public String getGid() {
		return gid;
	}
	public void setGid(String gid) {
		this.gid = gid;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getHxlt() {
		return hxlt;
	}
	public void setHxlt(String hxlt) {
		this.hxlt = hxlt;
	}
	public String getEverytx() {
		return everytx;
	}
	public void setEverytx(String everytx) {
		this.everytx = everytx;
	}
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public String getCoupon() {
		return coupon;
	}
	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}
	public int getStar() {
		return star;
	}
	public void setStar(int star) {
		this.star = star;
	}
	public String getFreezebalance() {
		return freezebalance;
	}
	public void setFreezebalance(String freezebalance) {
		this.freezebalance = freezebalance;
	}
	public String getFriend() {
		return friend;
	}
	public void setFriend(String friend) {
		this.friend = friend;
	}
	public String getMsgnum() {
		return msgnum;
	}
	public void setMsgnum(String msgnum) {
		this.msgnum = msgnum;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getSite() {
		return site;
	}
	public void setSite(String site) {
		this.site = site;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getAnnounce() {
		return announce;
	}
	public void setAnnounce(String announce) {
		this.announce = announce;
	}
}
