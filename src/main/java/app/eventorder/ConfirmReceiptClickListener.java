package app.eventorder;


import app.endpoints.ApiEndpoints;
import android.view.View;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.GmOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts confirmTakeOver for the row's order with the gid and token. The fragment's
 * loadingDialog shows while the request runs, and ReloadCallback receives the reply.
 */
class ConfirmReceiptClickListener implements View.OnClickListener {
	final BuyOrderAdapter adapter;
	private final GmOrder order;

	ConfirmReceiptClickListener(BuyOrderAdapter adapter, GmOrder order) {
		this.adapter = adapter;
		this.order = order;
	}


	@Override
	public void onClick(View v) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token", LoveGolfApplication.getToken());
		params.put("order_id", order.getId());
		adapter.fragment.aQuery.progress(adapter.fragment.loadingDialog).ajax(ApiEndpoints.CONFIRM_TAKE_OVER, params, String.class, new ReloadCallback(this));
		

	}

}
