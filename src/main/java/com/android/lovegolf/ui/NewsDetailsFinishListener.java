/*
 * Click listener that closes NewsDetailsActivity by calling finish on it.
 */
package com.android.lovegolf.ui;

import android.view.View;

class NewsDetailsFinishListener implements View.OnClickListener{
	final NewsDetailsActivity activity;
	NewsDetailsFinishListener(NewsDetailsActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();		
	}
	
}
