/*
 * Starts ShopPlatformPayActivity for an unpaid order (status "1" in BuyOrderAdapter), passing the
 * order id and total price as the "order_id" and "price" extras.
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;

import com.android.lovegolf.model.GmOrder;
import com.android.lovegolf.ui.ShopPlatformPayActivity;

class PayOrderClickListener implements View.OnClickListener {
	final BuyOrderAdapter adapter;
	private final GmOrder order;

	PayOrderClickListener(BuyOrderAdapter adapter, GmOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(adapter.fragment.getActivity(), ShopPlatformPayActivity.class);
		i.putExtra("order_id", order.getId());
		i.putExtra("price", order.getTotal_price());
		adapter.fragment.startActivity(i);
	}

}
