/*
 * After a status-200 response, updates the app-wide balance and love values held in
 * LoveGolfApplication from the returned UserMoney. It then shows a StadiumOrderPopup for the
 * activity's orderNo, centred on rootLayout. The popup still appears when no UserMoney is
 * returned, and the stored values stay as they were. A non-200 response shows the status reason as
 * a toast; a null parse result does nothing.
 */
package com.android.lovegolf.ui;

import android.view.Gravity;
import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.UserMoney;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.android.lovegolf.widgets.StadiumOrderPopup;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class PlatformBalanceCallback extends AjaxCallback<String> {

    final PlatformPayActivity activity;

    PlatformBalanceCallback(PlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        CallResponse pc = HttpResponseHelper.parseResponse(url, object, status);
        if (pc != null && pc.getStatus() == 200) {
            UserMoney userMoney = pc.getResult(UserMoney.class);
            if (userMoney != null) {
                LoveGolfApplication.setBalance(userMoney.getBalance());
                LoveGolfApplication.setLove(userMoney.getLove());
            }
            StadiumOrderPopup orderPopup = new StadiumOrderPopup(activity,
                    activity.orderNo);
            orderPopup.showAtLocation(activity.rootLayout, Gravity.CENTER, 0, 0);
        } else if (pc != null) {
            Toast.makeText(activity, pc.getStatusReson(), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
