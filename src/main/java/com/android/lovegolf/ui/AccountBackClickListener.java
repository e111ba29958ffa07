/*
 * Closes the given AccountNotActivity by calling its finish method when the attached view is
 * clicked.
 */
package com.android.lovegolf.ui;

import android.view.View;

class AccountBackClickListener implements View.OnClickListener {
    final AccountNotActivity activity;

    AccountBackClickListener(AccountNotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
