/*
 * Init listener for StadiumActivity's navigation engine. Only a successful init acts, by setting
 * the activity's loading flag to true; the start and failure callbacks do nothing.
 */
package com.android.lovegolf.ui;

import com.baidu.navisdk.BNaviEngineManager;

class NaviEngineInitCallback implements BNaviEngineManager.NaviEngineInitListener 
{
    final StadiumActivity activity;

    NaviEngineInitCallback(StadiumActivity stadiumactivity)
    {
        activity = stadiumactivity;
    }

    public void engineInitSuccess()
    {
        activity.loading = true;
    }

    public void engineInitStart()
    {
    }

    public void engineInitFail()
    {
    }

}
