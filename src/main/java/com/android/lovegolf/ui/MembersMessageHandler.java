/*
 * Handler tied to MembersActivity; every message sent to it is taken and dropped with no effect.
 */
package com.android.lovegolf.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 邀请分享图下载完成(what=0)的通知；分享界面自己读这张图，这里不用再做什么
 */
class MembersMessageHandler extends Handler {
	final MembersActivity activity;

	MembersMessageHandler(MembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
