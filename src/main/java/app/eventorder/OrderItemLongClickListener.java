/*
 * Long-pressing an order asks the fragment to show its delete dialog for that order id. Returning
 * true consumes the press, so no click follows.
 */
package app.eventorder;

import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.GmOrder;

//订单列表长按监听器类
class OrderItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final BuyOrderFragment owner;

	OrderItemLongClickListener(BuyOrderFragment buyOrderFragment) {
		this.owner = buyOrderFragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		GmOrder order = owner.orders.get(position);
		owner.showDeleteDialog(order.getId());
		return true;
	}
}
