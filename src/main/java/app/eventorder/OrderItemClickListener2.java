/*
 * Opens ShopOrderDetailsActivity for the tapped row of OrderFragment's list. It sends only the
 * order's id under "order" and "1" under "type", not the whole order.
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.GmOrder;
import com.android.lovegolf.ui.ShopOrderDetailsActivity;

class OrderItemClickListener2 implements AdapterView.OnItemClickListener {

    OrderItemClickListener2(final OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into orders, so rows and entries must line up
        // with no header rows.
        GmOrder order = orderFragment.orders.get(position);
        Intent intent = new Intent(orderFragment.getActivity(), ShopOrderDetailsActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("order", order.getId());
        orderFragment.startActivity(intent);
    }

	final OrderFragment orderFragment;

}
