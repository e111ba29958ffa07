/*
 * Positive-button handler of the delete confirmation. It dismisses the dialog, then posts the
 * order id with the current user's id and token to the delete endpoint. Progress is shown on that
 * dialog, and the reply goes to DeleteOrderCallback.
 */
package app.eventorder;


import app.endpoints.ApiEndpoints;
import android.content.DialogInterface;

import com.android.lovegolf.base.LoveGolfApplication;

import java.util.HashMap;
import java.util.Map;

class DeleteOrderConfirmListener implements DialogInterface.OnClickListener {
	private final String orderId;
	final BuyOrderFragment owner;

	DeleteOrderConfirmListener(BuyOrderFragment buyOrderFragment, String orderId) {
		this.owner = buyOrderFragment;
		this.orderId = orderId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", orderId);
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token", LoveGolfApplication.getToken());
		owner.aQuery.progress(dialog).ajax(ApiEndpoints.DELETE_ORDER, params, String.class, new DeleteOrderCallback(this));

	}
}
