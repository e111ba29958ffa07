/*
 * Handles the server reply to StadiumBookingPopup.createOrder. It reads that popup's
 * package-visible fields to build the next step. On HTTP 200 with pay type 1, it opens
 * PlatformPayActivity with the order details. With any other pay type, it broadcasts
 * "com.android.golf.ACTION_YD", dismisses the popup and toasts the server message. Other statuses
 * only toast; a null parse result does nothing.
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

import java.net.HttpURLConnection;

class OrderCreateCallback extends AjaxCallback<String> {
    final StadiumBookingPopup popup;
    /**
     * The payway value sent with the request: 1 from btn_jlb, 2 from btn_xf.
     */
    private final int payType;

    OrderCreateCallback(StadiumBookingPopup popup, int payType) {
        this.popup = popup;
        this.payType = payType;
    }

    @Override
    public void callback(final String url, final String json,
                         final AjaxStatus status) {

        // Lets AjaxCallback finish its own handling before the response is parsed.
        super.callback(url, json, status);

        final CallResponse orderRes = HttpResponseHelper
                .parseResponse(url, json, status);

        if (orderRes != null
                && orderRes.getStatus() == HttpURLConnection.HTTP_OK) {
            Memorders memorders = orderRes.getResult(Memorders.class);
            // orderno stays null when the result holds no Memorders, and is then passed to the
            // payment screen as null.
            String orderno = null;
            if (memorders != null)
                orderno = memorders.getOrderno();

            if (payType == 1) {
                Intent intent = new Intent(popup.activity,
                        PlatformPayActivity.class);
                // For example, 2 seats at a site price of "150" send nums "2" and price "300.0".
                // "order" is always "2", and "recoupon" carries the popup's unitPrice string.
                intent.putExtra("type", popup.type);
                intent.putExtra("id", popup.itemId);
                intent.putExtra("order", "2");
                intent.putExtra("nums", String.valueOf(popup.seatCount));
                intent.putExtra("orderno", orderno);
                intent.putExtra("price", String.valueOf(popup.totalPrice));
                intent.putExtra("recoupon", popup.unitPrice);

                popup.activity.startActivity(intent);

                // The booking popup is closed only after the payment screen has been started.
                popup.dismiss();

            } else {
                Intent intent = new Intent();
                intent.setAction("com.android.golf.ACTION_YD");
                popup.activity.sendBroadcast(intent);
                popup.dismiss();
                Toast.makeText(popup.activity, orderRes.getStatusReson(),
                        Toast.LENGTH_SHORT).show();
            }
        }else if (orderRes != null) {
            // A parsed non-200 reply leaves the popup open and only shows the server's reason.
            Toast.makeText(popup.activity, orderRes.getStatusReson(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
