/*
 * Relays WebView load progress to the activity's window progress bar.
 */
package com.android.lovegolf.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NewsDetailsChromeClient extends WebChromeClient{
	final NewsDetailsActivity activity;
	NewsDetailsChromeClient(NewsDetailsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onProgressChanged(WebView view, int newProgress) {  
		// newProgress runs from 0 to 100 and Activity.setProgress takes 0 to 10000, so 45 becomes
		// 4500.
		activity.setProgress(newProgress*100);               
    }  
}
