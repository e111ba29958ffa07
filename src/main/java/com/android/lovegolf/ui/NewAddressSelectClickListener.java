/*
 * Starts NewsAddressActivity on click, the same target as NewAddressChooseClickListener; the
 * picked region returns through the ACTION_DATA broadcast, not an activity result.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

class NewAddressSelectClickListener implements View.OnClickListener {
    final NewAddressActivity act;

    NewAddressSelectClickListener(NewAddressActivity activity) {
        this.act = activity;
    }

    @Override
    public void onClick(View view) {
        Intent it = new Intent(act, NewsAddressActivity.class);
        act.startActivity(it);
    }
}
