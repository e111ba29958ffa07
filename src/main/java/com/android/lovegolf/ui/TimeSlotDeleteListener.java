/*
 * Holds one session slot and, on click, passes the slot's id to the activity's deleteTime,
 * reaching the activity through the owning adapter.
 */
package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.model.LxInfo;

class TimeSlotDeleteListener implements View.OnClickListener {
    private final LxInfo item;
    final TimeSlotAdapter adapter;

    TimeSlotDeleteListener(final TimeSlotAdapter adapter, final LxInfo item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.activity.deleteTime(this.item.getId());
    }
}
