/*
 * Sends a confirm-take-over request for one order when the view it is attached to in OrderAdapter
 * is tapped. It posts the order id with the gid and token from LoveGolfApplication, and
 * OrderConfirmCallback handles the reply.
 */
package app.eventorder;


import app.endpoints.ApiEndpoints;
import android.view.View;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.GmOrder;

import java.util.HashMap;
import java.util.Map;

class OrderConfirmClickListener implements View.OnClickListener {

	/**
	 * Fixed per listener, so each tap confirms the order the listener was created with.
	 */
	private final GmOrder order;

    OrderConfirmClickListener(final OrderAdapter orderFragment, GmOrder order) {
        this.orderFragment = orderFragment;
        this.order = order;
    }

    @Override
    public void onClick(final View v) {
        String url = ApiEndpoints.CONFIRM_TAKE_OVER;

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", LoveGolfApplication.getGid());
        params.put("token", LoveGolfApplication.getToken());
        params.put("order_id", order.getId());

        // The fragment's loading dialog acts as AQuery's progress indicator while the request is
        // in flight.
        orderFragment.fragment.aQuery.progress(orderFragment.fragment.loadingDialog).ajax(url, params, String.class, new OrderConfirmCallback(this));
    }

	final OrderAdapter orderFragment;

}
