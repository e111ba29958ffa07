/*
 * Handles the reply to a request sent by ConfirmReceiptClickListener. Any parsed reply has its
 * reason toasted, successful ones too. On success, the fragment's orders are then emptied, paging
 * returns to 0, and initData reloads the list.
 */
package app.eventorder;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ReloadCallback extends AjaxCallback<String> {

	final ConfirmReceiptClickListener owner;

	ReloadCallback(ConfirmReceiptClickListener confirmReceiptClickListener) {
		super();
		this.owner = confirmReceiptClickListener;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		if (response == null || response.getStatus() != 200) {

			if (response != null)
				Toast.makeText(owner.adapter.fragment.getActivity(), response.getStatusReson(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.adapter.fragment.getActivity(), response.getStatusReson(), Toast.LENGTH_SHORT).show();
			// orders is cleared only when present, but the page reset and reload run either way;
			// this class does not notify the adapter.
			if (null != owner.adapter.fragment.orders)
				owner.adapter.fragment.orders.clear();
			owner.adapter.fragment.page = 0;
			owner.adapter.fragment.initData();
		}
	}
}
