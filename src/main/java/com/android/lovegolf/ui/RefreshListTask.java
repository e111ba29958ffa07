/*
 * Pull-to-refresh task for AlmostListActivity. It stops the spinner, resets paging to page 1 and
 * reloads the data through initData.
 */
package com.android.lovegolf.ui;

class RefreshListTask implements Runnable {
	
	final AlmostListActivity activity;

    RefreshListTask(AlmostListActivity almostlistactivity)
    {
        activity = almostlistactivity;
        
    }

    public void run()
    {
    	activity.refreshLayout.setRefreshing(false);
    	activity.page = 1;
        activity.initData();
        
    }
}
