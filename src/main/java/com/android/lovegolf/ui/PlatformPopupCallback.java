/*
 * After the base AjaxCallback handles the response, shows a StadiumOrderPopup for the activity's
 * orderNo, centred on rootLayout, when the server answers with status 200. Other statuses show the
 * server's reason as a short toast; a null parse result shows nothing.
 */
package com.android.lovegolf.ui;

import android.view.Gravity;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.android.lovegolf.widgets.StadiumOrderPopup;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class PlatformPopupCallback extends AjaxCallback<String> {

    final PlatformPayActivity activity;

    PlatformPopupCallback(PlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        CallResponse pc = HttpResponseHelper.parseResponse(url, object, status);
        if (pc != null && pc.getStatus() == 200) {
            StadiumOrderPopup orderPopup = new StadiumOrderPopup(activity,
                    activity.orderNo);
            orderPopup.showAtLocation(activity.rootLayout, Gravity.CENTER, 0,
                    0);
        } else if (pc != null) {
            Toast.makeText(activity, pc.getStatusReson(), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
