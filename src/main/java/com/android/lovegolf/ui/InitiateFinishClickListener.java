/*
 * Closes RecordInitiateActivity when clicked, with no save or confirmation step.
 */
package com.android.lovegolf.ui;

import android.view.View;

class InitiateFinishClickListener implements View.OnClickListener {
    final RecordInitiateActivity activity;

    InitiateFinishClickListener(RecordInitiateActivity recordInitiateActivity) {
        activity = recordInitiateActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
