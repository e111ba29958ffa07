/*
 * Base for the app's activities: onCreate adds the activity to ActivityStack, runs the hooks
 * initLayout, initViews and initData in that order, then registers for the network-error and
 * extra-data broadcasts. Every registered action arrives through one shared ActivityReceiver and
 * is forwarded to handleBroadcast. onDestroy unregisters that receiver and drops the activity from
 * ActivityStack.
 */
package com.android.lovegolf.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * 所有Activity的基类，负责一些初始化功能，子类必须实现initLayout()
 */
public abstract class BaseActivity extends FragmentActivity
{
	public static final String ACTION_NETWORK_ERROR = "com.android.lovegolf.action.NETWORK_ERROR";
	public static final String ACTION_EXTRA_DATA = "com.android.lovegolf.action.EXTRA_DATA";
	public static final String ACTION_EXTRA_DATA1 = "com.android.lovegolf.action.EXTRA_DATA1";
	public static final String ACTION_EXTRA_LOGIN = "com.android.lovegolf.action.EXTRA_LOGIN";
	public static final String ACTION_CHAT = "com.android.lovegolf.action.ACTION_CHAT";
	public static final String ACTION_UNREAD = "com.android.lovegolf.action.ACTION_UNREAD";
	public static final String ACTION_STADIUM = "com.android.lovegolf.action.ACTION_STADIUM";
	
	/**
	 * Holds the same string as ACTION_UNREAD, so a receiver registered under either name receives
	 * broadcasts sent under both.
	 */
	public static final String ACTION_UNREAD_COUNT = "com.android.lovegolf.action.ACTION_UNREAD";
	
	public static final String DATA_KEY = "data";
	public static final String DATA1_KEY = "data1";

	protected abstract void initLayout();

	protected BroadcastReceiver receiver = new ActivityReceiver(this);
	private final Set<String> registeredActions = new HashSet<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().push(this);
		// initLayout must call setContentView here, before initViews runs, because subclasses look
		// up their views in initViews.
		initLayout();
		initViews();
		initData();
		
		registerAction(ACTION_NETWORK_ERROR);
		registerAction(ACTION_EXTRA_DATA);
	}

	@Override
	protected void onDestroy()
	{
		unregisterAction();
		ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

	protected void initViews()
	{
	}
	
	protected void initData()
	{
	}

	protected void handleBroadcast(Context context, Intent intent)
	{
	}
	
	protected void registerAction(String action)
	{
		// 同一个动作只注册一次：重复注册时每条广播会被处理两次
		if (!registeredActions.add(action)) {
			return;
		}
		IntentFilter filter = new IntentFilter(action);
		registerReceiver(receiver, filter);
	}
	
	protected void unregisterAction()
	{
		// One call removes the receiver for every action registered through it.
		unregisterReceiver(receiver);
	}
}
