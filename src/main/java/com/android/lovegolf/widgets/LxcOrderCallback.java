/*
 * Handles the reply to the order created by LxcOrderPopup, branching on the pay way the popup
 * sent. On a 200 status it reads the order number from the result, broadcasts the order action
 * with data "1" or "2", and closes the popup. Pay way 1 also opens PlatformPayActivity with the
 * order details, while any other pay way shows the server's reason text. Non-200 or null responses
 * do nothing, leaving the popup open.
 */
package com.android.lovegolf.widgets;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Memorders;
import com.android.lovegolf.ui.PlatformPayActivity;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class LxcOrderCallback extends AjaxCallback<String> {

    /**
     * Same value submitOrder put under payway; 1 selects the platform-payment path, any other
     * value the toast path.
     */
    private final int payType;
    final LxcOrderPopup lxcOrderPopup;

    LxcOrderCallback(LxcOrderPopup orderPopup, int payType) {
        this.lxcOrderPopup = orderPopup;
        this.payType = payType;
    }

    @Override
    public void callback(String url, String json, AjaxStatus status) {
        super.callback(url, json, status);
        CallResponse resp = HttpResponseHelper.parseResponse(url, json,
                status);
        if (resp != null && resp.getStatus() == 200) {
            final Memorders order = resp.getResult(Memorders.class);
            // Stays null when the result holds no Memorders, and is then passed on as a null
            // orderno extra.
            String orderNo = null;
            if (null != order) {
                orderNo = order.getOrderno();
            }

            if (payType == 1) {
                // 发送广播
                Intent resultIntent = new Intent();
                resultIntent.putExtra("data", "1");
                resultIntent.setAction("com.android.golf.ACTION_LXCYD");
                lxcOrderPopup.activity.sendBroadcast(resultIntent);

                // 跳转到平台支付页面
                Intent intent = new Intent(
                        lxcOrderPopup.activity, PlatformPayActivity.class);
                intent.putExtra("type", lxcOrderPopup.orderType);
                intent.putExtra("id", lxcOrderPopup.fieldId);
                intent.putExtra("nums", lxcOrderPopup.numberInput.getText()
                        .toString());
                intent.putExtra("order", "1");
                // The price extra is the entered number parsed as an int, so the field must hold a
                // plain integer such as 2; other text makes parseInt throw.
                intent.putExtra("price", Integer.parseInt(lxcOrderPopup.numberInput.getText()
                        .toString()));
                intent.putExtra("orderno", orderNo);
                intent.putExtra("recoupon", lxcOrderPopup.recoupon);
                lxcOrderPopup.activity.startActivity(intent);

                lxcOrderPopup.dismiss();
            } else {
                // 发送广播
                Intent resultIntent = new Intent();
                resultIntent.putExtra("data", "2");
                resultIntent.setAction("com.android.golf.ACTION_LXCYD");
                lxcOrderPopup.activity.sendBroadcast(resultIntent);

                lxcOrderPopup.dismiss();
                Toast.makeText(lxcOrderPopup.activity,
                        resp.getStatusReson(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
