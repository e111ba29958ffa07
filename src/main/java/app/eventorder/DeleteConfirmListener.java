/*
 * Handles the confirm button of SaleOrderFragment's delete dialog. It closes the dialog, then
 * posts a delete request for the stored order id with the gid and token, and DeleteOrderCallback2
 * reloads the list when the server accepts it.
 */
package app.eventorder;


import app.endpoints.ApiEndpoints;
import android.content.DialogInterface;

import com.android.lovegolf.base.LoveGolfApplication;

import java.util.HashMap;
import java.util.Map;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	DeleteConfirmListener(SaleOrderFragment fragment, String id) {
		this.fragment = fragment;
		this.orderId = id;
	}

	@Override
	public void onClick(DialogInterface dialog, int id1) {
		dialog.cancel();
		Map params = new HashMap();
		params.put("order_id", orderId);
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token", LoveGolfApplication.getToken());
		fragment.aQuery.progress(dialog).ajax(
				ApiEndpoints.DELETE_ORDER, params, String.class,
				new DeleteOrderCallback2(this));
	}

	final SaleOrderFragment fragment;
	private final String orderId;
}
