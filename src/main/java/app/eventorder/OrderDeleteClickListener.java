/*
 * Deletes one order when the dialog button it is attached to is pressed. It cancels the dialog,
 * then posts the order id with the gid and token from LoveGolfApplication, and OrderDeleteCallback
 * reloads the list.
 */
package app.eventorder;


import app.endpoints.ApiEndpoints;
import android.content.DialogInterface;

import com.android.lovegolf.base.LoveGolfApplication;

import java.util.HashMap;
import java.util.Map;

class OrderDeleteClickListener implements DialogInterface.OnClickListener {

    OrderDeleteClickListener(final OrderFragment orderFragment, String orderId) {
        this.orderFragment = orderFragment;
        // Fixed when the listener is built, so each dialog deletes the order it was opened for.
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        String url = ApiEndpoints.DELETE_ORDER;

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", orderId);
        params.put("user_id",LoveGolfApplication.getGid());
        params.put("token", LoveGolfApplication.getToken());
        orderFragment.aQuery.progress(dialog).ajax(url, params, String.class, new OrderDeleteCallback(this));
    }

	final OrderFragment orderFragment;
	private final String orderId;

}
