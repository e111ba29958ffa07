/*
 * Applies an order-list page from the server to the owning fragment. On success, it first sends
 * the unread action as an app broadcast. It then replaces orders when page is 0 or appends
 * otherwise, and stores the paging info.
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

//订单列表列表回调类
class OrderListCallback extends AjaxCallback<String> {
	final BuyOrderFragment owner;

	OrderListCallback(BuyOrderFragment buyOrderFragment) {
		this.owner = buyOrderFragment;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		if (response == null || response.getStatus() != 200) {

			// A reply that fails to parse shows nothing; only a parsed non-200 reply shows its
			// reason.
			if (response != null)
				Toast.makeText(owner.getActivity(), response.getStatusReson(), Toast.LENGTH_SHORT).show();
		} else {
		
			Intent in = new Intent();
			in.setAction("com.android.lovegolf.action.ACTION_UNREAD");
			owner.sendAppBroadcast(in);
			List<GmOrder> grouOrders = response.getResultList("list", GmOrder.class);
			if (owner.page == 0) {
				owner.orders.clear();
			}
			owner.pageInfo = response.getPagingInfo();
			// Without a list in the reply, a page-0 request leaves orders cleared and the adapter
			// is not notified.
			if (null != grouOrders) {
				owner.orders.addAll(grouOrders);
				owner.adapter.notifyDataSetChanged();
			}
		}
	}
}
