/*
 * Opens an EvaluationPopup for one order when its view in OrderAdapter is tapped. The popup is
 * given the activity, the order id, 2 and an empty string.
 */
package app.eventorder;

import android.view.Gravity;
import android.view.View;

import com.android.lovegolf.model.GmOrder;
import com.android.lovegolf.widgets.EvaluationPopup;

class OrderPopupClickListener2 implements View.OnClickListener {
    private final GmOrder order;

    OrderPopupClickListener2(final OrderAdapter orderFragment, GmOrder order) {
        this.orderFragment = orderFragment;
        this.order = order;
    }

    @Override
    public void onClick(final View v) {
        EvaluationPopup dialog = new EvaluationPopup(orderFragment.fragment.getActivity(),order.getId(), 2, "");
        // Gravity.CENTER with zero offsets centres the popup in the window that holds the tapped
        // view.
        dialog.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

	final OrderAdapter orderFragment;

}
