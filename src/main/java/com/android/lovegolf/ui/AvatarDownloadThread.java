/*
 * Runs on its own thread to download the image at a fixed endpoint into lovegolf.jpg in external
 * storage, then tells the owning CoachAccountActivity through its handler with message 0. Any
 * failure, including a non-200 reply, is only printed and no message is sent.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.os.Environment;
import android.os.Message;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class AvatarDownloadThread extends Thread  {
    final CoachAccountActivity activity;

    AvatarDownloadThread(CoachAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String path = ApiEndpoints.LAUNCHER_ICON;
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try {
                // Only the connect timeout is set here, 6 * 1000 = 6000 ms.
                conn.setConnectTimeout(6 * 1000);
                // Only HTTP 200 continues. Any other code throws, lands in the catch below, and
                // the handler gets nothing.
                if (conn.getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();
                    File file = new File(Environment.getExternalStorageDirectory()
                            + "/lovegolf.jpg");
                    // copyStream closes the stream, also when copying fails.
                    CoachAccountActivity.copyStream(is, file);
                    Message msg = new Message();
                    msg.what = 0;
                    activity.handler.sendMessage(msg);
                } else {
                    throw new RuntimeException("fail");
                }
            } finally {
                // Runs on both the success path and the thrown path, so the connection is released
                // either way.
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
