/*
 * A Runnable whose only action is to call the splash activity's initData.
 */
package com.android.lovegolf.ui;

class SplashStepTask implements Runnable {
    final SplashActivity activity;

    SplashStepTask(SplashActivity splashactivity)
    {
        activity = splashactivity;
    }

    public void run()
    {
    	activity.initData();
    }
}
