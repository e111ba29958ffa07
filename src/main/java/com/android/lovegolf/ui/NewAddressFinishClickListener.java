/*
 * Closes the address activity on click by finishing it, without saving and without setting a
 * result.
 */
package com.android.lovegolf.ui;

import android.view.View;

class NewAddressFinishClickListener implements View.OnClickListener {
    final NewAddressActivity act;

    NewAddressFinishClickListener(NewAddressActivity activity1) {
        this.act = activity1;
    }

    @Override
    public void onClick(View view) {
        act.finish();
    }
}
