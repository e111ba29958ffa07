/*
 * Holds one handicap record for a user as plain text values, with a getter and setter per field
 * and no checks, conversion or defaults, so every field reads null until it is set.
 * Numeric-looking values such as alvalue, slope and the par, bird, eagle and niu counts stay
 * strings, so any caller doing arithmetic must parse them and handle null or non-numeric text
 * itself.
 */
package com.android.lovegolf.model;

/**
 * 差点对象
 */
public class Almost {
	private String id;// 主键编号 
	private String mid;// 用户编号 
	private String alvalue;// 差点值
	private String alpic;// 差点记录 
	/**
	 * auth is kept as text: the comment names only "1" and "0", and the setter stores any other
	 * string unchanged.
	 */
	private String auth;// 是否认证1已认证 0未认证
	private String gan;// 每个杆数平均打多少杆
	private String difficulty;// 球场难度系数 
	private String slope;// 球场坡度值 
	/**
	 * pubtime and shtime are stored exactly as given, with no date format enforced here.
	 */
	private String pubtime;// 发布时间
	private String shtime;// 审核时间 
	private String par;// par数量 
	private String bird;// 小鸟数量 
	private String eagle;// 老鹰数量 
	private String niu;// 牛数量 
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMid() {
		return mid;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public String getAlvalue() {
		return alvalue;
	}
	public void setAlvalue(String alvalue) {
		this.alvalue = alvalue;
	}
	public String getAlpic() {
		return alpic;
	}
	public void setAlpic(String alpic) {
		this.alpic = alpic;
	}
	public String getAuth() {
		return auth;
	}
	public void setAuth(String auth) {
		this.auth = auth;
	}
	public String getGan() {
		return gan;
	}
	public void setGan(String gan) {
		this.gan = gan;
	}
	public String getDifficulty() {
		return difficulty;
	}
	public void setDifficulty(String difficulty) {
		this.difficulty = difficulty;
	}
	public String getSlope() {
		return slope;
	}
	public void setSlope(String slope) {
		this.slope = slope;
	}
	public String getPubtime() {
		return pubtime;
	}
	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}
	public String getShtime() {
		return shtime;
	}
	public void setShtime(String shtime) {
		this.shtime = shtime;
	}
	public String getPar() {
		return par;
	}
	public void setPar(String par) {
		this.par = par;
	}
	public String getBird() {
		return bird;
	}
	public void setBird(String bird) {
		this.bird = bird;
	}
	public String getEagle() {
		return eagle;
	}
	public void setEagle(String eagle) {
		this.eagle = eagle;
	}
	public String getNiu() {
		return niu;
	}
	public void setNiu(String niu) {
		this.niu = niu;
	}
}
