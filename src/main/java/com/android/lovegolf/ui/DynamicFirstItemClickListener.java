/*
 * Opens NewsDetailsActivity for the first news entry of one Dynamic group and passes that entry's
 * title and content as the "title" and "content" extras. The adapter's activity is used both as
 * the Intent context and to start the screen.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

import com.android.lovegolf.model.Dynamic;

class DynamicFirstItemClickListener implements View.OnClickListener{

	final DynamicListAdapter adapter;
	
	  private final Dynamic dynamic;

	  DynamicFirstItemClickListener(DynamicListAdapter adapter, Dynamic paramDynamic)
	  {
		this.adapter = adapter;
	    this.dynamic = paramDynamic;
	  }

	  public void onClick(View paramView)
	  {
	    Intent localIntent = new Intent(this.adapter.dynamicActivity, NewsDetailsActivity.class);
	    localIntent.putExtra("title", this.dynamic.getList().get(0).getTitle());
	    localIntent.putExtra("content", this.dynamic.getList().get(0).getContent());
	    this.adapter.dynamicActivity.startActivity(localIntent);
	  }
}
