/*
 * Opens NumActivity for the record shown in RecordDetailsActivity, passing its id and a type of
 * "1" as string extras.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

class RecordDetailsOpenNumListener implements View.OnClickListener {
    final RecordDetailsActivity activity;

    RecordDetailsOpenNumListener(RecordDetailsActivity recordDetailsActivity) {
        activity = recordDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NumActivity.class);
        intent.putExtra("id", activity.record.getId());
        intent.putExtra("type", "1");
        activity.startActivity(intent);

    }
}
