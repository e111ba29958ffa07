/*
 * Opens NewAddressActivity for the row's buyer when a SaleOrderAdapter row's address area is
 * tapped. It passes type "3" and the order's buy_user_id as user_id, and the fragment reached
 * through the adapter starts the activity.
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;

import com.android.lovegolf.model.GmOrder;
import com.android.lovegolf.ui.NewAddressActivity;

class AddressClickListener implements View.OnClickListener {
	final SaleOrderAdapter adapter;
	private final GmOrder order;

	AddressClickListener(SaleOrderAdapter adapter, GmOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(adapter.fragment.getActivity(), NewAddressActivity.class);
		i.putExtra("type","3");
		i.putExtra("user_id",order.getBuy_user_id());
		adapter.fragment.startActivity(i);
	}

}
