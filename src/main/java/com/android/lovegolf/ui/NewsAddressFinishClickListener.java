package com.android.lovegolf.ui;

import android.view.View;

/**
 * Closes the picker without broadcasting, so no region choice is sent back.
 */
class NewsAddressFinishClickListener implements View.OnClickListener {
    final NewsAddressActivity act;

    NewsAddressFinishClickListener(NewsAddressActivity activity) {
        this.act = activity;
    }

    @Override
    public void onClick(View view) {
        act.finish();
    }
}
