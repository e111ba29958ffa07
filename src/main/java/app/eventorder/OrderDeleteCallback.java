/*
 * Handles the reply to the delete-order request sent by OrderDeleteClickListener. On status 200 it
 * empties the fragment's orders and refreshes the adapter, then reloads starting from page 0. On
 * any other parsed status it toasts the reply's status reason.
 */
package app.eventorder;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class OrderDeleteCallback extends AjaxCallback<String> {

    OrderDeleteCallback(final OrderDeleteClickListener deleteClickListener) {

        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void callback(String url, String jsonString, AjaxStatus status) {
        super.callback(url, jsonString, status);

        CallResponse result = HttpResponseHelper.parseResponse(url, jsonString, status);

        if (result != null && result.getStatus() == 200) {
            // Clearing and notifying together removes the old rows from the screen straight away,
            // before the reload's reply arrives. When orders is null, both steps are skipped.
            if (deleteClickListener.orderFragment.orders != null) {
                deleteClickListener.orderFragment.orders.clear();
                deleteClickListener.orderFragment.ordersAdapter.notifyDataSetChanged();
            }
            // The reload begins from page 0 with an empty list.
            deleteClickListener.orderFragment.page = 0;
            deleteClickListener.orderFragment.initData();

        } else {
            // A null result shows nothing and does not reload.
            if (result != null) {
                Toast.makeText(deleteClickListener.orderFragment.getActivity(), result.getStatusReson(), Toast.LENGTH_SHORT).show();
            }
        }
    }

	final OrderDeleteClickListener deleteClickListener;

}
