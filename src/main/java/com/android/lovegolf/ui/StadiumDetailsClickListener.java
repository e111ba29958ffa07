/*
 * Click handler for a stadium row's details view. It opens StadiumDetailsActivity with the
 * activity's type, an item marker of "2" and the stadium serialized to JSON by fastjson.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.Stadium;

class StadiumDetailsClickListener implements android.view.View.OnClickListener 
{
	final StadiumListAdapter adapter;
    private final Stadium stadium;

    StadiumDetailsClickListener(StadiumListAdapter stadiumlistadapter, Stadium stadium1)
    {
        adapter = stadiumlistadapter;
        stadium = stadium1;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, com.android.lovegolf.ui.StadiumDetailsActivity.class);
        intent.putExtra("type", adapter.activity.type);
        // StadiumItemClickListener sends "1" to the same screen, so "2" marks this details-view
        // path.
        intent.putExtra("item", "2");
        intent.putExtra("data", JSON.toJSONString(stadium));
        adapter.activity.startActivity(intent);
    }
}
