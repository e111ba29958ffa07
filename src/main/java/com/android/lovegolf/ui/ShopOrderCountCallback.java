/*
 * Updates the shop screen's order badge from the server count. A non-empty count other than "0" is
 * shown in unreadAddressLable. A count of "0" hides the label, and an empty count leaves it
 * untouched. Failed replies that parse only show their reason.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ShopOrderCountCallback  extends AjaxCallback<String> {

	final ShopActivity		activity;
	
	ShopOrderCountCallback(ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		
		
		if (response == null || response.getStatus() != 200) {
			
			if ( response != null)
				Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			
		} else {
			// The parsed count is kept on the activity as well as shown.
			activity.seenoreAdorderNum= response.getResult(SeenoreAdorderNum.class);
			
			// getGnum must not be null, or the equals call throws. An empty string skips the
			// update, so the label keeps its old state.
			if (activity.seenoreAdorderNum != null && !activity.seenoreAdorderNum.getGnum().equals("")) {
				
				// The comparison is on text: "3" shows the label with "3", while "0" hides it. A
				// value like "00" would still be shown.
				if (!activity.seenoreAdorderNum.getGnum().equals("0")) {
					
					activity.unreadAddressLable.setText(activity.seenoreAdorderNum.getGnum());
					
					activity.unreadAddressLable.setVisibility(View.VISIBLE);
					
				} else {
					
					activity.unreadAddressLable.setVisibility(View.GONE);
					
				}
			}
			
		}
		
		
	}
}
