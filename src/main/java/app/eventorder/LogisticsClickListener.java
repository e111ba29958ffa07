/*
 * Opens LogisticsActivity with the row's order id in the "ids" extra when the action button of a
 * SaleOrderAdapter row is tapped. That button is visible only for status "3".
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;

import com.android.lovegolf.model.GmOrder;
import com.android.lovegolf.ui.LogisticsActivity;

class LogisticsClickListener implements View.OnClickListener {
	final SaleOrderAdapter adapter;
	private final GmOrder order;

	LogisticsClickListener(SaleOrderAdapter adapter, GmOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(adapter.fragment.getActivity(), LogisticsActivity.class);
		i.putExtra("ids", order.getId());
		adapter.fragment.startActivity(i);
	}

}
