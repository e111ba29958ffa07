/*
 * Relays each received broadcast, with its context and intent unchanged, to the BaseFragment given
 * at construction.
 */
package com.android.lovegolf.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FragmentReceiver extends BroadcastReceiver
{
	/**
	 * Final and set once, so each receiver forwards to exactly one fragment.
	 */
	final BaseFragment fragment;
	FragmentReceiver(BaseFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		fragment.handleBroadcast(context, intent);
	}
}
