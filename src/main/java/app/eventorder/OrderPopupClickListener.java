/*
 * Row button handler that opens an evaluation popup for that order, centered in the window of the
 * tapped view, passing 2 and an empty string.
 */
package app.eventorder;

import android.view.Gravity;
import android.view.View;

import com.android.lovegolf.model.GmOrder;
import com.android.lovegolf.widgets.EvaluationPopup;

class OrderPopupClickListener implements View.OnClickListener {

	private final GmOrder order;
	final BuyOrderAdapter owner;

	OrderPopupClickListener(BuyOrderAdapter adapter, GmOrder order) {
		this.owner = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		EvaluationPopup popup = new EvaluationPopup(owner.fragment.getActivity(), order.getId(), 2, "");
		popup.showAtLocation(v, Gravity.CENTER, 0, 0);
	}
}
