/*
 * Click handler for a stadium row's go area. It launches Baidu navigation from the latitude and
 * longitude stored in LoveGolfApplication, passing the stored id, the stadium's lat, lng and
 * citydis, and a NavigationStartListener that opens the navigator screen.
 */
package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Stadium;
import com.baidu.navisdk.BaiduNaviManager;

class StadiumNavClickListener implements android.view.View.OnClickListener 
{
	final StadiumListAdapter adapter;
    private final Stadium stadium;

    StadiumNavClickListener(StadiumListAdapter stadiumlistadapter, Stadium stadium1)
    {
        adapter = stadiumlistadapter;
        stadium = stadium1;
    }

    public void onClick(View view)
    {
    	BaiduNaviManager.getInstance().launchNavigator(adapter.activity, Double.valueOf(LoveGolfApplication.getLatitude()), Double.valueOf(LoveGolfApplication.getLongitude()), LoveGolfApplication.getId(), stadium.getLat(), stadium.getLng(), stadium.getCitydis(), 2, true, 1, new NavigationStartListener(this));
        
    }
}
