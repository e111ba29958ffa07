/*
 * Opens NewsDetailsActivity for the third entry of one Dynamic group and sends its title and
 * content as the "title" and "content" extras. The adapter's activity is both the Intent context
 * and the starter.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

import com.android.lovegolf.model.Dynamic;

class DynamicThirdItemClickListener implements View.OnClickListener
{

	final DynamicListAdapter adapter;
	
	private final Dynamic dynamic;

	DynamicThirdItemClickListener(DynamicListAdapter adapter, Dynamic paramDynamic)
	{
		this.adapter = adapter;
	    this.dynamic = paramDynamic;
	}

	public void onClick(View paramView)
	{
		Intent localIntent = new Intent(this.adapter.dynamicActivity, NewsDetailsActivity.class);
	    // Reads index 2, which is the entry bindView shows in the third slot, and only for
	    // three-entry groups.
	    localIntent.putExtra("title", this.dynamic.getList().get(2).getTitle());
	    localIntent.putExtra("content", this.dynamic.getList().get(2).getContent());
	    this.adapter.dynamicActivity.startActivity(localIntent);
	}
}
