package com.android.lovegolf.model;

import java.util.List;

/**
 * 教练
 */
public class Coach {
	private String id;// 教练id
	private String name;// 姓名
	private String tel;// 电话
	private String sex;// 性别 1女 2男
	private String head;// 头像
	private String bests;// 最好成绩
	private String distance;// 距离
	private String praise;// 点赞数
	private String count;// 评论数
	private String level;// 教练级别
	private String seniority;// 从业年限
	private String percourt;// 每节课价格
	private String collage;// 毕业院校
	private String specialty;// 擅长课程
	private List<Coach.image> image;// 照片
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
	public String getBests() {
		return bests;
	}
	public void setBests(String bests) {
		this.bests = bests;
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
	public List<Coach.image> getImage() {
		return image;
	}
	public void setImage(List<Coach.image> image) {
		this.image = image;
	}

	/**
	 * 教练照片
	 */
	public static class image {
		private String picurl;// 图片地址
		public String getPicurl() {
			return picurl;
		}
		public void setPicurl(String picurl) {
			this.picurl = picurl;
		}
	}
}
