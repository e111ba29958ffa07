/*
 * Tapping an order row opens a phone-contact popup, centred over the tapped row view and filled
 * with that order's phone number and name.
 */
package com.android.lovegolf.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.ClubOrder;
import com.android.lovegolf.widgets.PhoneContactPopup;

class ClubOrderItemClickListener implements AdapterView.OnItemClickListener {
    final ClubOrderActivity activity;

    ClubOrderItemClickListener(ClubOrderActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The tapped position is used directly as an index into activity.orders, so each row
		// position must match the same index in that list.
		ClubOrder order = (ClubOrder) activity.orders.get(arg2);
		
		PhoneContactPopup popup = new PhoneContactPopup(activity, order.getTel(), "1", order.getName());
		popup.showAtLocation(arg1, Gravity.CENTER, 0, 0);
	
	}


}
