package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ContactCallback extends AjaxCallback<String> {
	final CoachContactActivity activity;

	ContactCallback(CoachContactActivity activity) {
          this.activity = activity;
	}

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        final CallResponse response = HttpResponseHelper.parseResponse(url, object,
                status);

        // Success shows the server's message and finishes the activity. Any other parsed result
        // only shows the message, and the activity stays open.
        if (response != null && response.getStatus() == 200) {
            Toast.makeText(activity, response.getStatusReson(),
                    Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (response != null) {
            Toast.makeText(activity, response.getStatusReson(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
