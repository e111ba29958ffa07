/*
 * Handles a tap on a shop channel tab. It marks only the tapped tab as selected and moves the
 * pager to the page at that tab's index.
 */
package com.android.lovegolf.ui;

import android.view.View;

class ShopTabClickListener implements View.OnClickListener {

    final ShopActivity        activity;

    ShopTabClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tab index and page index are taken to match; tab 2, for example, opens page 2. If the
        // tapped view is not a child, every tab is deselected and the page stays.
        for (int i = 0; i < activity.mRadioGroup_content.getChildCount(); i++) {
            View localView = activity.mRadioGroup_content.getChildAt(i);
            if (localView != v) {
                localView.setSelected(false);
            } else {
                localView.setSelected(true);
                activity.mViewPager.setCurrentItem(i);
            }
        }
    }

}
