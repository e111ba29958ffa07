/*
 * Follows Baidu navigation engine start-up for CoachActivity. Only success has an effect, setting
 * the activity's loading flag to true. Start and failure leave it unchanged.
 */
package com.android.lovegolf.ui;

import com.baidu.navisdk.BNaviEngineManager;

class NaviEngineListener implements BNaviEngineManager.NaviEngineInitListener {

    final CoachActivity activity;

    NaviEngineListener(CoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void engineInitSuccess() {
        activity.loading = true;
    }

    @Override
    public void engineInitStart() {
    }

    @Override
    public void engineInitFail() {
    }
}
