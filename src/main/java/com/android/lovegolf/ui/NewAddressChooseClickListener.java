/*
 * Starts NewsAddressActivity on click so a region can be picked. The choice comes back through the
 * ACTION_DATA broadcast from NewsAddressItemClickListener, not as an activity result.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

class NewAddressChooseClickListener implements View.OnClickListener {
    final NewAddressActivity act;

    NewAddressChooseClickListener(NewAddressActivity activity) {
        this.act = activity;
    }

    @Override
    public void onClick(View view) {
        Intent it = new Intent(act, NewsAddressActivity.class);
        act.startActivity(it);
    }
}
