/*
 * Any message, whatever its what, moves the detail pager to the activity's currentPage.
 * PageChangeListener keeps that value set to the selected page.
 */
package com.android.lovegolf.ui;

import android.os.Handler;
import android.os.Message;

class PageSwitchHandler extends Handler {

    final CoachDetailsActivity activity;

    PageSwitchHandler(CoachDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.viewPager.setCurrentItem(activity.currentPage);
    }
}
