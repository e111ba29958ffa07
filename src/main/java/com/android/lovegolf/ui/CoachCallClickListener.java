/*
 * Row click handler that opens a PhoneContactPopup centred over the clicked view for that row's
 * coach. It passes the coach's phone, name and the fixed code "1", where the SMS listener passes
 * "2".
 */
package com.android.lovegolf.ui;

import android.view.Gravity;
import android.view.View;

import com.android.lovegolf.model.Coach;
import com.android.lovegolf.widgets.PhoneContactPopup;

class CoachCallClickListener implements View.OnClickListener {
    final CoachListAdapter adapter;
    private final Coach coach;

    CoachCallClickListener(CoachListAdapter adapter, Coach coach) {
        this.adapter = adapter;
        this.coach = coach;
    }

    @Override
    public void onClick(View v) {
        new PhoneContactPopup(adapter.activity, coach.getTel(), "1",  coach.getName()).showAtLocation(v, Gravity.CENTER, 0, 0);
    }
}
