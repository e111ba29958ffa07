/*
 * Delete button handler for one court time slot: a tap asks the adapter's activity to delete that
 * slot by its id.
 */
package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.model.Gett;

class ReservationDeleteClickListener implements View.OnClickListener {
    final ClubReservationTimeAdapter adapter;

    ReservationDeleteClickListener(ClubReservationTimeAdapter adapter, Gett time) {
        this.adapter = adapter;
        this.time = time;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.deleteTime(this.time.getId());
    }

    private final Gett time;
}
