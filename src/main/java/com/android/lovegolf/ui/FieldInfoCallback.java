/*
 * On status 200, stores the parsed field information on the club account activity. Nothing on
 * screen is refreshed here, so only later activity code uses the value. Other parsed statuses
 * toast their reason, and a null parse result is ignored.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Fieldinfo;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class FieldInfoCallback extends AjaxCallback<String> {
    final ClubAccountActivity activity;

    FieldInfoCallback(final ClubAccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(final String url, final String json, final AjaxStatus status) {
        final CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
        if ((resp != null) && (resp.getStatus() == 200)) {
            this.activity.fieldInfo = resp.getResult(Fieldinfo.class);
        } else if (resp != null) {
            Toast.makeText(this.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }
}
