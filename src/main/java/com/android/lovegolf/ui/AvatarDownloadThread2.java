/*
 * Fetches the image at ApiEndpoints.LAUNCHER_ICON off the main thread and writes it to
 * lovegolf.jpg in external storage through HomeActivity.copyStream. It then posts message 0 to the
 * activity's handler, so the main thread learns the file is ready.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.os.Environment;
import android.os.Message;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class AvatarDownloadThread2 extends Thread {
	final HomeActivity activity;

	AvatarDownloadThread2(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			URL url = new URL(ApiEndpoints.LAUNCHER_ICON);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();// 获得要下载的conn对象，通过URL的openConnection()方法拿到
			// The 6-second limit covers only making the connection, not reading the body.
			conn.setConnectTimeout(6000);
			if (conn.getResponseCode() != 200)
				throw new RuntimeException("fail");
			InputStream in = conn.getInputStream();
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/lovegolf.jpg");
			HomeActivity.copyStream(in, file);
			Message msg = new Message();
			msg.what = 0;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			// Any failure, including a non-200 reply, is only printed, and no message reaches the
			// handler.
			e.printStackTrace();
		}
	}

}
