/*
 * On click, asks RecordInitiateActivity to show its picture-source dialog. No other state is
 * touched here.
 */
package com.android.lovegolf.ui;

import android.view.View;

class InitiateSubmitClickListener implements View.OnClickListener {
    final RecordInitiateActivity activity;

    InitiateSubmitClickListener(RecordInitiateActivity recordInitiateActivity) {
        activity = recordInitiateActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showPicSourceDialog();
    }
}
