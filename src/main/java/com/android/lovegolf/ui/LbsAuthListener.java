/*
 * Takes Baidu LBS authorization results for CoachActivity. onAuthResult has an empty body, so no
 * result has any effect.
 */
package com.android.lovegolf.ui;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class LbsAuthListener implements LBSAuthManagerListener {

    final CoachActivity activity;

    LbsAuthListener(CoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthResult(int i, String s) {

    }
}
