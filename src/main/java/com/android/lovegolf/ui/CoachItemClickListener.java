/*
 * Opens CoachDetailsActivity for the tapped row. The coach at that position in activity.coaches is
 * turned into JSON with fastjson and passed under the extra key "data". The position indexes the
 * activity's list directly.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.Coach;

class CoachItemClickListener implements AdapterView.OnItemClickListener {

    final CoachActivity activity;

    CoachItemClickListener(CoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        final Coach coach = activity.coaches.get(i);
        final Intent intent = new Intent(activity, CoachDetailsActivity.class);
        intent.putExtra("data", JSON.toJSONString(coach));
        activity.startActivity(intent);
    }
}
