/*
 * Describes one coach profile, with every value kept as a string and exposed through plain getters
 * and setters that neither validate nor convert. Several fields hold numeric codes whose meanings
 * are listed beside them, so a display layer must map each code to its label.
 */
package com.android.lovegolf.model;

/**
 * 教练介绍表
 */
public class CoachIntroduction {
	private String id;// 主键
	private String mid;// 用户编号
	/**
	 * Coded fields such as collage, level, seniority, specialty and standard accept any string, so
	 * a code outside the listed ones is stored as it is.
	 */
	private String collage;//毕业院校：1全美职业教练证书（PGA）、2华林航空高尔夫学院、3上海体育学院运动教育系、4同等学力、5其它',
	private String level;//教练级别：1国际级2,省级、3国家级',
	private String seniority ; //从业年限：1、1年 2、1-3年 3、3-5年 4、5-10年 5、10年以上',
	private String specialty ;//擅长课程：1、挥杆(推杆)2、劈起3、开球4、球道球' ,
	private String standard ;//学员水平：1、零基础、2、高尔夫初学者 3、高手调整',
	private String praise ;//好评数量',
	/**
	 * percourt and bests are single comma-separated strings that callers split themselves;
	 * String.split on an empty string yields one empty element, so callers need to skip blanks.
	 */
	private String percourt ;//开课球场，逗号隔开',
	private String bests ;//认证该教练培训的学员中最有水平者，逗号隔开',
	private String phone;// 电话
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
	public String getCollage() {
		return collage;
	}
	public void setCollage(String collage) {
		this.collage = collage;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getSeniority() {
		return seniority;
	}
	public void setSeniority(String seniority) {
		this.seniority = seniority;
	}
	public String getSpecialty() {
		return specialty;
	}
	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}
	public String getStandard() {
		return standard;
	}
	public void setStandard(String standard) {
		this.standard = standard;
	}
	public String getPraise() {
		return praise;
	}
	public void setPraise(String praise) {
		this.praise = praise;
	}
	public String getPercourt() {
		return percourt;
	}
	public void setPercourt(String percourt) {
		this.percourt = percourt;
	}
	public String getBests() {
		return bests;
	}
	public void setBests(String bests) {
		this.bests = bests;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	
	
}
