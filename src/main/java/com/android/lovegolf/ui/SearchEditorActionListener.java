/*
 * Starts a stadium search from the search box when the keyboard's send action or an Enter key
 * event arrives.
 */
package com.android.lovegolf.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener
{
	final StadiumActivity activity;

	SearchEditorActionListener(StadiumActivity stadiumactivity)
	{
		activity = stadiumactivity;
	}

	public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
	{
		boolean flag = false;
		if(i == EditorInfo.IME_ACTION_SEND || (keyevent != null && keyevent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
			{
				// The event is reported as handled even when the box is empty, so Enter on an
				// empty box is consumed without starting a search.
				flag = true;
				if(textview.length() > 0 )
				{
					if(activity.stadiums != null) activity.stadiums.clear();
					activity.dismissSearch();
					// Resetting page to 1 makes the reply handler treat the search results as a
					// fresh list rather than appending to the old one.
					activity.page = 1;
					activity.searchStadiums(textview.getText().toString());
				}
			}
		return flag;
	}

	
}
