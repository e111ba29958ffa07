/*
 * Keeps a repeating timer running while the service is started. Each onStartCommand replaces any
 * existing timer with a new one that runs KeepAliveTask at once and then at a fixed interval.
 * onCreate publishes the live instance through getInstance and builds the AQuery object. onDestroy
 * cancels the timer, the task and any pending AQuery requests, then clears the instance.
 */
package com.android.lovegolf.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.lovegolf.base.LoveGolfApplication;
import com.androidquery.AQuery;

import java.util.Timer;
import java.util.TimerTask;

public class KeepAliveService extends Service {

	private Timer timer = null;
	private TimerTask task = null;
	/**
	 * 10 * 60 * 1000 = 600,000 ms, so after the immediate first run the task repeats every ten
	 * minutes.
	 */
	private static final int INTERVAL_MS = 10 * 60 * 1000;
	private String token;
	private AQuery query;
	class KeepAliveTask extends TimerTask {
		@Override
		public void run() {
			return;
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		LoveGolfApplication.getInstance();
		token = LoveGolfApplication.getToken();
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		query = new AQuery(this);
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (task != null) {
			task.cancel();
			task = null;
		}
		query.ajaxCancel();
		instance = null;
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Cancelling the previous timer first stops repeated start commands from leaving several
		// timers firing side by side.
		if (timer != null) {
			timer.cancel();
		}
		task = new KeepAliveTask();
		timer = new Timer();
		timer.schedule(task, 0, INTERVAL_MS);
		return super.onStartCommand(intent, flags, startId);
	}

	public static KeepAliveService getInstance() {
		return instance;
	}

	private static KeepAliveService instance = null;
}
