/*
 * Handles a tab tap by going over every child of columnLayout. The tapped child is selected and
 * the pager moves to its index; all others are deselected.
 */
package com.android.lovegolf.ui;

import android.view.View;

class NewsTabClickListener implements View.OnClickListener {
    final NewsActivity act;

    NewsTabClickListener(NewsActivity activity) {
        this.act = activity;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < act.columnLayout.getChildCount(); ++i) {
            View child = act.columnLayout.getChildAt(i);
            if (child != view) {
                child.setSelected(false);
            } else {
                child.setSelected(true);
                // The child index is used as the page index, so tabs and fragments must be added
                // in the same order.
                act.viewPager.setCurrentItem(i);
            }
        }

    }
}
