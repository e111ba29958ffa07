/*
 * Receives the reply to a delete request sent by DeleteConfirmListener, and reaches
 * SaleOrderFragment through that listener's fragment field.
 */
package app.eventorder;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class DeleteOrderCallback2 extends AjaxCallback<String> {
	DeleteOrderCallback2(DeleteConfirmListener deleteconfirmlistener) {
		deleteListener = deleteconfirmlistener;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(
				url, json, status);
		// A reply that cannot be parsed shows nothing. One with a status other than 200 shows its
		// reason in a toast, and the list stays as it is.
		if (response == null || response.getStatus() != 200) {
			if (response != null)
				Toast.makeText(deleteListener.fragment.getActivity(), response.getStatusReson(),
						Toast.LENGTH_SHORT).show();
		}
		else {
			// On success the list is emptied and redrawn, then reloaded from the first page.
			if (deleteListener.fragment.orders != null) {
				deleteListener.fragment.orders.clear();
				deleteListener.fragment.adapter.notifyDataSetChanged();
			}
			// The page is reset before initData so that the reload asks for the first page.
			deleteListener.fragment.page = 0;
			deleteListener.fragment.initData();
		}
	}

	final DeleteConfirmListener deleteListener;
}
