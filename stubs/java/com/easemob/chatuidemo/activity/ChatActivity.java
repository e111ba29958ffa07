// Stand-in for the Easemob demo's chat screen: only its location extra names are used.
package com.easemob.chatuidemo.activity;

public class ChatActivity {
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";
}
