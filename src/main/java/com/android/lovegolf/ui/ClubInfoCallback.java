/*
 * Takes the club-information reply for AplyActivity, shows the coupon and balance values, and
 * caches both in LoveGolfApplication. A null reply shows nothing; a non-200 reply shows the
 * server's reason and changes nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ClubInformation;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubInfoCallback extends AjaxCallback<String> {
    final AplyActivity activity;

    ClubInfoCallback(AplyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
        if (response == null || response.getStatus() != 200) {
            if (response != null) {
                Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        ClubInformation info = (ClubInformation) response.getResult(ClubInformation.class);
        // The mapping here is: the coupon value goes into balanceView and the balance value goes
        // into moneyView.
        this.activity.balanceView.setText(info.getCoupon());
        this.activity.moneyView.setText(info.getBalance());
        LoveGolfApplication.setLove(info.getCoupon());
        // WithdrawalActivity shows this cached balance and checks withdrawal amounts against it.
        LoveGolfApplication.setBalance(info.getBalance());
    }
}
