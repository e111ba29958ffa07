/*
 * Fills RecordDetailsActivity's sign-up area from the record status reply: the joined count, the
 * user's sign-up flag, and whether sign-up is closed or full.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.R;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.MyteamRecord;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class TeamRecordCallback extends AjaxCallback<String> {
    final RecordDetailsActivity activity;

    TeamRecordCallback(RecordDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String jsonStr, AjaxStatus status) {
        CallResponse response = HttpResponseHelper.parseResponse(url, jsonStr, status);
        if (response != null && response.getStatus() == 200) {
            MyteamRecord teamRecord = response.getResult(MyteamRecord.class);
            if (teamRecord != null) {
                // Shows num/anum followed by the unit string. For example, num 3 and anum 10 give
                // "3/10" plus the unit.
                activity.numView.setText(teamRecord.getNum() + "/" + teamRecord.getAnum() + activity.getBaseContext().getResources().getString(R.string.home_ren));
                activity.flag = teamRecord.getIs();
                // flag 1 hides okButton and labels it event_ybm, while 0 shows it labelled
                // event_bm. Any other value leaves the button unchanged.
                if (activity.flag == 1) {
                    activity.okButton.setVisibility(View.GONE);
                    activity.okButton.setText(activity.getBaseContext().getResources().getString(R.string.event_ybm));
                } else if (activity.flag == 0) {
                    activity.okButton.setVisibility(View.VISIBLE);
                    activity.okButton.setText(activity.getBaseContext().getResources().getString(R.string.event_bm));
                }

                // These two checks run after the flag and can hide okButton again. If both hold,
                // the full notice "(人员已满)" ("(full)") replaces the closed notice "(报名已截止)"
                // ("(registration closed)").
                if (teamRecord.getIs_over() == 1) {
                    activity.okButton.setVisibility(View.GONE);
                    activity.signUpView.setText("(报名已截止)");
                }
                // num and anum are compared with equals, so full means exactly equal. A count
                // above anum does not trigger this branch.
                if(teamRecord.getNum().equals(teamRecord.getAnum())){
                    activity.signUpView.setText("(人员已满)");
                    activity.okButton.setVisibility(View.GONE);
                }
            }
        } else if (response != null) {
            // A null response shows nothing. Other statuses only show the server's reason.
            Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
