/*
 * Carries the WeChat login reply as four strings with getters and setters; nothing here checks or
 * converts them, so an unbound phone number stays exactly as the server sent it.
 */
package com.android.lovegolf.model;

/**
 * 微信登录返回：openid，会员id（mid），绑定的手机号（tel，未绑定时为空）和密码
 */
public class WeixinLogin {
	private String openid;
	private String mid;
	private String tel;
	private String password;

	public String getOpenid() {
		return openid;
	}
	public void setOpenid(String openid) {
		this.openid = openid;
	}
	public String getMid() {
		return mid;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}
