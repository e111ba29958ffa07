/*
 * Row click handler for the stadium list that opens StadiumDetailsActivity for the tapped stadium,
 * unless that stadium is marked closed.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.Stadium;

class StadiumItemClickListener implements android.widget.AdapterView.OnItemClickListener 
{
	final StadiumActivity activity;

    StadiumItemClickListener(StadiumActivity stadiumactivity)
    {
        activity = stadiumactivity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The position indexes activity.stadiums directly, the same list StadiumListAdapter draws
        // from, so row i maps to stadiums.get(i).
        Stadium stadium = (Stadium)activity.stadiums.get(i);
        // An is_close value of 1 ignores the tap; any other value, such as 0, opens the details
        // screen with item marker "1".
        if(stadium.getIs_close() != 1){
	        Intent intent = new Intent(activity, com.android.lovegolf.ui.StadiumDetailsActivity.class);
	        intent.putExtra("type", activity.type);
	        intent.putExtra("item", "1");
	        intent.putExtra("data", JSON.toJSONString(stadium));
	        activity.startActivity(intent);
        }
    }
}
