/*
 * Takes the Baidu navigation key check result for CoachActivity. Both callbacks are empty, so
 * success and failure change nothing.
 */
package com.android.lovegolf.ui;

import com.baidu.navisdk.util.verify.BNKeyVerifyListener;

class KeyVerifyListener implements BNKeyVerifyListener {

    final CoachActivity activity;

    KeyVerifyListener(CoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerifySucc() {

    }

    @Override
    public void onVerifyFailed(int what, String msg) {

    }
}
