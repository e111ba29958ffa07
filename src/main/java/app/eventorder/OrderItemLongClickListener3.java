/*
 * Opens the delete confirmation for a long-pressed row by passing that order's id to
 * SaleOrderFragment.showDeleteDialog.
 */
package app.eventorder;

import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.GmOrder;

class OrderItemLongClickListener3 implements AdapterView.OnItemLongClickListener {
	final SaleOrderFragment fragment;

	OrderItemLongClickListener3(SaleOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		GmOrder order = fragment.orders.get(position);
		fragment.showDeleteDialog(order.getId());
		// Returning true consumes the long press so that the normal item click does not also fire.
		return true;
	}
}
