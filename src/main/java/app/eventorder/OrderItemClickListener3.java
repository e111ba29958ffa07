/*
 * Opens ShopOrderDetailsActivity for a tapped row of SaleOrderFragment's list, passing the order
 * id as "order" and "3" as "type".
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.GmOrder;
import com.android.lovegolf.ui.ShopOrderDetailsActivity;

class OrderItemClickListener3 implements AdapterView.OnItemClickListener {
	final SaleOrderFragment fragment;

	OrderItemClickListener3(SaleOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The position indexes the fragment's orders directly, since the adapter shows that same
		// list in the same order.
		GmOrder order = fragment.orders.get(position);
		Intent i = new Intent(fragment.getActivity(), ShopOrderDetailsActivity.class);
		i.putExtra("order", order.getId());
		i.putExtra("type", "3");
		fragment.startActivity(i);
	}
}
