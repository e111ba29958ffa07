/*
 * Relays WebView load progress to the WebActivity's progress bar, scaling the 0-100 percentage by
 * 100 onto the Activity's 0-10000 range.
 */
package com.android.lovegolf.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient
{
	final WebActivity activity;

	ProgressChromeClient(WebActivity webActivity)
	{
		activity = webActivity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		activity.setProgress(newProgress * 100);
	}
}
