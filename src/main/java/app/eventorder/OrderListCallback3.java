/*
 * Takes each order-list reply for SaleOrderFragment. On success it broadcasts ACTION_UNREAD, then
 * stores the paging info and puts the returned orders into the fragment's shared list before
 * redrawing.
 */
package app.eventorder;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.GmOrder;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class OrderListCallback3 extends AjaxCallback<String> {
	final SaleOrderFragment fragment;

	OrderListCallback3(SaleOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(
				url, json, status);
		// A reply that cannot be parsed is dropped without notice, and a non-200 status only shows
		// its reason in a toast.
		if (response == null || response.getStatus() != 200) {
			if (response != null) {
				Toast.makeText(fragment.getActivity(), response.getStatusReson(),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			
			Intent intent = new Intent();
			intent.setAction("com.android.lovegolf.action.ACTION_UNREAD");
			fragment.sendAppBroadcast(intent);

			List<GmOrder> _orders = response
					.getResultList("list", GmOrder.class);
			// The first page replaces the list while later pages append to it. For example, a
			// reply for page 2 with 10 orders after two earlier pages of 10 brings the list to 30.
			if(fragment.page==0)
				fragment.orders.clear();
			// Stored even when the list is missing, so isLast still stops further loads.
			fragment.pageInfo = response.getPagingInfo();
			if (_orders != null) {
				fragment.orders.addAll(_orders);
				fragment.adapter.notifyDataSetChanged();
			}
		}

	}

}
