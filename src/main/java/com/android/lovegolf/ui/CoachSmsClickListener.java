/*
 * Row click handler that opens a PhoneContactPopup centred over the clicked view for that row's
 * coach. It passes the coach's phone, name and the fixed code "2", where the call listener passes
 * "1".
 */
package com.android.lovegolf.ui;

import android.view.Gravity;
import android.view.View;

import com.android.lovegolf.model.Coach;
import com.android.lovegolf.widgets.PhoneContactPopup;

class CoachSmsClickListener implements View.OnClickListener {
    final CoachListAdapter adapter;
    private final Coach coach;

    CoachSmsClickListener(CoachListAdapter adapter, Coach coach) {
        this.adapter = adapter;
        this.coach = coach;
    }

    @Override
    public void onClick(View v) {
        new PhoneContactPopup(adapter.activity, coach.getTel(), "2", coach.getName()).showAtLocation(v, Gravity.CENTER, 0, 0);
    }
}
