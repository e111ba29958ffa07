/*
 * Handles the reply to the confirm-take-over request that OrderConfirmClickListener sends,
 * reaching the fragment through that listener's OrderAdapter. On status 200 it shows the reply's
 * status reason, empties the fragment's orders when present, sets page to 0 and calls initData. On
 * any other parsed status it only shows the reason.
 */
package app.eventorder;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class OrderConfirmCallback extends AjaxCallback<String> {

    OrderConfirmCallback(final OrderConfirmClickListener clickListener) {

        this.clickListener = clickListener;
    }

    @Override
    public void callback(String url, String jsonString, AjaxStatus status) {
        super.callback(url, jsonString, status);

        CallResponse result = HttpResponseHelper.parseResponse(url, jsonString, status);

        if (result != null && result.getStatus() == 200) {
            Toast.makeText(clickListener.orderFragment.fragment.getActivity(), result.getStatusReson(), Toast.LENGTH_SHORT).show();
            // The null check covers a fragment whose orders list has not been created.
            if (clickListener.orderFragment.fragment.orders != null)
                clickListener.orderFragment.fragment.orders.clear();
            // The reload starts from page 0 with the orders list already emptied.
            clickListener.orderFragment.fragment.page = 0;
            clickListener.orderFragment.fragment.initData();
        } else if (result != null) {
            Toast.makeText(clickListener.orderFragment.fragment.getActivity(), result.getStatusReson(), Toast.LENGTH_SHORT).show();
        }

    }

	final OrderConfirmClickListener clickListener;

}
