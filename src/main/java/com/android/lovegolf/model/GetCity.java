/*
 * Holds the located city name as a String.
 */
package com.android.lovegolf.model;

/**
 * 定位城市
 */
public class GetCity {
	private String city;// city 城市
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
}
