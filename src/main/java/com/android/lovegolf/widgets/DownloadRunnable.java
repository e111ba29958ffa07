/*
 * Streams the update package from the owner's apkUrl into APK_PATH in 1 KB chunks on a worker
 * thread, posting progress, completion or failure to the owner's handler. Cancellation works
 * through the owner's cancelled flag.
 */
package com.android.lovegolf.widgets;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadRunnable implements Runnable {
	final AppUpdater owner;

	DownloadRunnable(AppUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL url = new URL(this.owner.apkUrl);
			conn = (HttpURLConnection) url
					.openConnection();
			conn.connect();
			// This is -1 when the server sends no length; progress then keeps its earlier value.
			int length = conn.getContentLength();
			is = conn.getInputStream();
			File file = new File(AppUpdater.DOWNLOAD_DIR);
			if (!file.exists()) {
				file.mkdir();
			}
			File apkFile = new File(AppUpdater.APK_PATH);
			fos = new FileOutputStream(apkFile);
			int total = 0;
			byte[] buffer = new byte[1024];
			while (true) {
				int numRead = is.read(buffer);
				if (numRead > 0) {
					total += numRead;
				}
				
				if (length > 0) {
					// Example: 512000 of 1024000 bytes gives 50.
					this.owner.progress = (int) (total / (float) length * 100.0F);
				}
				// Sent on every pass, including the final read, so the bar takes its last value
				// before the done message.
				this.owner.handler.sendEmptyMessage(1);// 更新进度条
				// 下载完毕后，退出循环
				if (numRead <= 0) {
					// End of stream: the handler starts installing the written file.
					this.owner.handler.sendEmptyMessage(2);
					break;
				}
				// 写文件
				fos.write(buffer, 0, numRead);

				// Checked after the write, so a cancel stops once the current chunk is written and
				// sends no done message.
				if (this.owner.cancelled) {
					break;
				}

			}// end while
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// no part of a package stays behind, and the progress dialog closes
			new File(AppUpdater.APK_PATH).delete();
			// Code 3 makes the handler close the progress dialog and show a failure toast.
			this.owner.handler.sendEmptyMessage(3);
		} finally {
			// The streams close before the connection is released; an error from any close is only
			// printed.
			closeQuietly(fos);
			closeQuietly(is);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
