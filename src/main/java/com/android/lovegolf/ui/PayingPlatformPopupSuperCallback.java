/*
 * On a status-200 response, shows a FeeInfoPopup centred over rootLayout. The popup is built from
 * the activity's current price and the "time" extra of the launching intent. Any other status
 * shows the server's status reason as a short toast. The base AjaxCallback.callback runs first,
 * before parsing, and a null parse result shows nothing.
 */
package com.android.lovegolf.ui;

import android.view.Gravity;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.android.lovegolf.widgets.FeeInfoPopup;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class PayingPlatformPopupSuperCallback extends AjaxCallback<String> {

    final PayingPlatformPayActivity activity;

    PayingPlatformPopupSuperCallback(PayingPlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        CallResponse pc = HttpResponseHelper.parseResponse(url, object, status);
        if (pc != null && pc.getStatus() == 200) {
            FeeInfoPopup orderPopup = new FeeInfoPopup(
                    activity,
                    1,
                    activity.price,
                    activity.getIntent().getStringExtra("time"));
            orderPopup.showAtLocation(activity.rootLayout, Gravity.CENTER, 0, 0);
        } else if (pc != null) {
            Toast.makeText(activity, pc.getStatusReson(), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
