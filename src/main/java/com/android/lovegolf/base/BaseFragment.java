/*
 * Base for the app's fragments: onCreate registers a shared FragmentReceiver on the host activity
 * for ACTION_DATA, and matching broadcasts reach handleBroadcast. onCreateView builds the view
 * through the abstract createView, then calls bindViews and initData on it in that order.
 * Registering, unregistering and sending all go through getActivity, so these calls need the
 * fragment to be attached to an activity.
 */
package com.android.lovegolf.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 页面_基类
 *
 */
public abstract class BaseFragment extends Fragment
{
	public static final String ACTION_DATA = "com.android.lovegolf.action.ACTION_DATA";
	
	public static final String DATA_KEY = "data";
	
	public static final String DATA_INF_KEY = "data_inf";
	
	protected TextView titleView;
	
	protected BroadcastReceiver receiver = new FragmentReceiver(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		registerAction(ACTION_DATA);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = createView(inflater, container);
		bindViews(view);
		initData();
		return view;
	}

	@Override
	public void onDestroy()
	{
		// Unregisters the receiver registered in onCreate; unregisterAction does the same, and
		// Android throws IllegalArgumentException when one receiver is unregistered twice, so only
		// one of the two may run.
		getActivity().unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

	protected abstract View createView(LayoutInflater inflater, ViewGroup container);

	protected void bindViews(View view)
	{
	}
	
	protected void initData() {}

	protected void handleBroadcast(Context context, Intent intent)
	{
	}
	
	protected void registerAction(String action)
	{
		IntentFilter filter = new IntentFilter(action);
		getActivity().registerReceiver(receiver, filter);
	}
	
	protected void unregisterAction()
	{
		getActivity().unregisterReceiver(receiver);
	}
	
	public void sendAppBroadcast(Intent intent)
	{
		getActivity().sendBroadcast(intent);
	}
	
	
	public ActionBar getActionBarCompat()
	{
		// Returns null when the host is not an AppCompatActivity; getSupportActionBar can also
		// return null when the theme has no action bar.
		if(getActivity() instanceof AppCompatActivity)
		{
			final AppCompatActivity compatActivity = (AppCompatActivity) getActivity();
			return compatActivity.getSupportActionBar();
		}
		return null;
	}
}
