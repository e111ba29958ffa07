/*
 * Opens the order details screen for a tapped order, passing its id under order and type 2. Unlike
 * the goods list, the position is used directly as the index into orders, with no offset of one.
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.GmOrder;
import com.android.lovegolf.ui.ShopOrderDetailsActivity;

//订单列表点击监听器类
class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final BuyOrderFragment owner;

	OrderItemClickListener(BuyOrderFragment buyOrderFragment) {
		this.owner = buyOrderFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GmOrder order = owner.orders.get(position);
		Intent intent = new Intent(owner.getActivity(), ShopOrderDetailsActivity.class);
		intent.putExtra("order", order.getId());
		intent.putExtra("type", "2");
		owner.startActivity(intent);
	}
}
