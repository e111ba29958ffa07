/*
 * BaiduNaviManager calls this when navigation launched from a stadium row is ready. It dismisses
 * the SDK's wait dialog and opens BNavigatorActivity with the SDK's bundle as extras.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.navisdk.BaiduNaviManager;

class NavigationStartListener implements BaiduNaviManager.OnStartNavigationListener 
{
	final StadiumNavClickListener listener;

    NavigationStartListener(StadiumNavClickListener stadiumnavclicklistener)
    {
        listener = stadiumnavclicklistener;
    }

    public void onJumpToNavigator(Bundle bundle)
    {
    	BaiduNaviManager.getInstance().dismissWaitProgressDialog();
        Intent intent = new Intent(listener.adapter.activity, BNavigatorActivity.class);
        intent.putExtras(bundle);
        listener.adapter.activity.startActivity(intent);
    }


    /**
     * A jump to the downloader is ignored, so nothing opens on that path.
     */
    public void onJumpToDownloader()
    {
    }

}
