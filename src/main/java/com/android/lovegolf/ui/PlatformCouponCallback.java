/*
 * Reads the user's coupon details from a status-200 response and prepares the coupon toggle. It
 * sets activity.totalAmount to the amount usable on this order and writes the coupon value and
 * that amount into useBalanceBox's text. PlatformBalanceToggleListener subtracts and adds back
 * this same totalAmount.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ReturnCoupon;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class PlatformCouponCallback extends AjaxCallback<String> {

    final PlatformPayActivity activity;

    PlatformCouponCallback(PlatformPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        CallResponse pc = HttpResponseHelper.parseResponse(url, object, status);
        if (pc != null && pc.getStatus() == 200) {
            ReturnCoupon returnCoupon = pc.getResult(ReturnCoupon.class);
            if (returnCoupon != null) {
                double nums = 0;
                // A coupon of "0" hides the box. Otherwise the box is shown only when payType is
                // "1"; for any other pay type its visibility stays as it was.
                if (returnCoupon.getCoupon().equals("0")) {
                    activity.useBalanceBox.setVisibility(View.GONE);
                } else if (activity.payType.equals("1")) {
                    activity.useBalanceBox.setVisibility(View.VISIBLE);
                }
                // The usable amount is the ordered quantity from the intent's "nums" extra times
                // the per-unit recoupon value. For example, "2" × "15" gives 30.0.
                nums = Double
                        .valueOf(activity.getIntent().getStringExtra("nums"))
                        * Double.valueOf(returnCoupon.getRecoupon());
                activity.totalAmount = nums;
                activity.useBalanceBox.setText("您的优惠券为"
                        + returnCoupon.getCoupon() + ",本次可以使用" + String.valueOf(nums));
            } else {
                // Without a ReturnCoupon the box is hidden, and totalAmount keeps its earlier
                // value.
                activity.useBalanceBox.setVisibility(View.GONE);
            }
        } else if (pc != null) {
            Toast.makeText(activity, pc.getStatusReson(), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
