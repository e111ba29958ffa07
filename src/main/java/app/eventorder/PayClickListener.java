/*
 * Opens the payment screen for one order, passing its id and total price as extras. The order is
 * captured when the row is bound.
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;

import com.android.lovegolf.model.GmOrder;
import com.android.lovegolf.ui.ShopPlatformPayActivity;

class PayClickListener implements android.view.View.OnClickListener {
	final OrderAdapter adapter;
	private final GmOrder model;

	PayClickListener(OrderAdapter adapter, GmOrder model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(),
				ShopPlatformPayActivity.class);
		intent.putExtra("order_id", model.getId());
		intent.putExtra("price", model.getTotal_price());
		adapter.fragment.startActivity(intent);
	}
}
