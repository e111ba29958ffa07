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
        // NumActivity comes with the social area (issue 8): named by class until it is in the build
        Intent intent = new Intent().setClassName(activity, "com.android.lovegolf.ui.NumActivity");
        intent.putExtra("id", activity.record.getId());
        intent.putExtra("type", "1");
        activity.startActivity(intent);

    }
}
