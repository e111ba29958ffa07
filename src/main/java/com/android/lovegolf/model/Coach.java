/*
 * Coach profile: contact details, level, teaching years, price, best score, specialties, distance,
 * like and student counts, and a photo list. The nested image class holds one picurl per photo.
 * BannerPagerAdapter's coach constructor takes a List of these for the photo carousel.
 */
package com.android.lovegolf.model;

import java.util.List;

/**
 * 教练
 */
public class Coach {
	private String id;// id 教练id
	private String name;// name 姓名
	private String tel;// tel 手机号
	private String sex;// sex 性别：1女 2男
	private String head;// head 头像
	private String level;// level 等级
	private String seniority;// seniority 教龄
	private String percourt;// percourt 每节课价格
	private String bests;// bests 最好成绩
	private String collage;// collage 特色
	private String specialty;// specialty 培训
	/**
	 * Kilometres as text, so parse before comparing; as strings, "10" sorts before "9".
	 */
	private String distance;// distance 距离(km)
	private String praise;// praise 点赞数
	/**
	 * Student count as text; parse it before showing a number or comparing.
	 */
	private String count;// count 学员数
	/**
	 * Stays null if it is never set, so check it before building a banner from it.
	 */
	private List<image> image;// image 照片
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
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getHead() {
		return head;
	}
	public void setHead(String head) {
		this.head = head;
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
	public String getCollage() {
		return collage;
	}
	public void setCollage(String collage) {
		this.collage = collage;
	}
	public String getSpecialty() {
		return specialty;
	}
	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getPraise() {
		return praise;
	}
	public void setPraise(String praise) {
		this.praise = praise;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public List<image> getImage() {
		return image;
	}
	public void setImage(List<image> image) {
		this.image = image;
	}

	/** 教练照片 */
	public static class image {
		private String picurl;// picurl 图片地址
		public String getPicurl() {
			return picurl;
		}
		public void setPicurl(String picurl) {
			this.picurl = picurl;
		}
	}
}
