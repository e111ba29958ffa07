/*
 * Offers an app update in a dialog, downloads the package on a worker thread while a progress
 * dialog is shown, and then opens the system installer. The calls run in order: checkUpdate, the
 * confirm button, showProgressDialog, then startDownload. The worker shares progress, cancelled,
 * apkUrl and handler with this object. It reports through handler codes 1 (progress), 2 (done) and
 * 3 (failed).
 */
package com.android.lovegolf.widgets;


import app.endpoints.ApiEndpoints;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.android.lovegolf.ui.R;
import com.android.lovegolf.untils.StoragePaths;

import java.io.File;

public class AppUpdater {
	static final String DOWNLOAD_DIR = StoragePaths.ROOT_DIR;
	/**
	 * ROOT_DIR is joined with no separator, so it must end with one for the package to land inside
	 * that directory.
	 */
	static final String APK_PATH = StoragePaths.ROOT_DIR + "lovegolf.apk";
	Context context;
	private String updateMessage = "有最新的软件包哦，亲快下载吧~";
	String apkUrl = ApiEndpoints.APK_URL;
	private Dialog updateDialog;
	Dialog progressDialog;

	ProgressBar progressBar;
	int progress;
	/**
	 * Set by the cancel button and read by the download loop after each written chunk.
	 */
	boolean cancelled = false;

	private static final int MSG_PROGRESS = 1;
	private static final int MSG_DOWNLOAD_DONE = 2;
	
	/**
	 * Created during field setup, so the handler binds to the looper of the thread that constructs
	 * this object; that thread must be the UI thread for its messages to touch the dialogs.
	 */
	Handler handler = new UpdateHandler(this);

	private Thread downloadThread;
	private Runnable downloadTask = new DownloadRunnable(this);

	public AppUpdater(Context context, String updateMessage, String apkUrl) {
		this.context = context;
		this.updateMessage = updateMessage;
		this.apkUrl = apkUrl;
	}

	public void checkUpdate() {
		showUpdateDialog();
	}

	private void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle("版本更新");
		builder.setMessage(updateMessage);
		builder.setPositiveButton("下载", new ConfirmDownloadListener(this));
		builder.setNegativeButton("以后再说", new LaterClickListener(this));
		updateDialog = builder.create();
		updateDialog.show();
	}

	final void showProgressDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("版本更新");

		final LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.progress, null);
		// progressBar must be set before startDownload, because the worker's first progress
		// message writes to it.
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		builder.setView(view);

		builder.setNegativeButton("取消", new CancelDownloadListener(this));
		progressDialog = builder.create();
		progressDialog.show();
		startDownload();
	}

	private void startDownload() {
		downloadThread = new Thread(downloadTask);
		downloadThread.start();
	}
	 
	final void installApk() {
		File apkfile = new File(APK_PATH);
		if (!apkfile.exists()) {
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		// Needed so the installer can start when context is not an Activity.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		context.startActivity(i);
	}
}
