/*
 * Handles the server reply to a delete-order request. When the reply cannot be parsed, nothing is
 * shown, and a parsed non-200 status toasts the server's reason. On success, the fragment's order
 * list is cleared, paging goes back to the first page, and the list is reloaded through initData.
 */
package app.eventorder;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class DeleteOrderCallback extends AjaxCallback<String> {
	final DeleteOrderConfirmListener owner;

	DeleteOrderCallback(DeleteOrderConfirmListener deleteOrderConfirmListener) {
		this.owner = deleteOrderConfirmListener;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		if (response == null || response.getStatus() != 200) {

			if (response != null)
				Toast.makeText(owner.owner.getActivity(), response.getStatusReson(), Toast.LENGTH_SHORT).show();
		} else {
			if (null != owner.owner.orders) {
				owner.owner.orders.clear();
				owner.owner.adapter.notifyDataSetChanged();
			}
			owner.owner.page = 0;
			owner.owner.initData();
		}
	}
}
