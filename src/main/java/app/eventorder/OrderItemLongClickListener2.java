/*
 * Turns a long press on an order row into a call to OrderFragment.deleteOrder with that row's
 * order id.
 */
package app.eventorder;

import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.GmOrder;

class OrderItemLongClickListener2 implements AdapterView.OnItemLongClickListener {

    OrderItemLongClickListener2(final OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        GmOrder order = orderFragment.orders.get(position);

        orderFragment.deleteOrder(order.getId());

        // Returning true reports the long press as consumed.
        return true;
    }

	final OrderFragment orderFragment;

}
