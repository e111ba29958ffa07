/*
 * A timer task that toggles the soft keyboard through the activity's InputMethodManager when the
 * timer fires.
 */
package com.android.lovegolf.ui;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask 
{
	final StadiumActivity activity;

	ShowKeyboardTask(StadiumActivity stadiumactivity)
	{
		activity = stadiumactivity;
	}

	public void run()
	{
		((InputMethodManager)activity.getSystemService("input_method")).toggleSoftInput(0, 2);
	}
}
