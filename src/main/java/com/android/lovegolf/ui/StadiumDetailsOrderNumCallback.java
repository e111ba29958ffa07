/*
 * Parses an order-count response into the activity's orderNumInfo and fills unreadText from one of
 * its three counts, fnum, lnum or allnum. A count of "0" hides the badge and any other value shows
 * it. A parsed non-200 response shows the status reason as a toast instead.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.apache.http.HttpStatus;

/**
 * Fills unreadText with one order count. Which count is chosen depends on the activity's "type"
 * extra and the user role.
 */
class StadiumDetailsOrderNumCallback extends AjaxCallback<String> {
	final StadiumDetailsActivity activity;

	StadiumDetailsOrderNumCallback(StadiumDetailsActivity stadiumdetailsactivity) {
		activity = stadiumdetailsactivity;
	}

	@Override
	public void callback(final String url, final String content,
			final AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, content,
				status);
		if ((response != null) && (response.getStatus() == HttpStatus.SC_OK)) {
			// orderNumInfo is overwritten by each successful response; when getResult gives null,
			// the badge keeps its previous state.
			activity.orderNumInfo = (SeenoreAdorderNum) response
					.getResult(SeenoreAdorderNum.class);
			if (activity.orderNumInfo != null) {
				// Example: type "1" with role "1" shows fnum, type "2" with role "3" shows lnum,
				// and role "2" shows allnum whatever the type. For type "3" with any role other
				// than "2", no branch runs and unreadText keeps its previous text and visibility.
				if ((activity.getIntent().getStringExtra("type").equals("1"))
						&& (!LoveGolfApplication.getRole().equals("2"))) {
					activity.unreadText.setText(activity.orderNumInfo.getFnum());
					if (activity.orderNumInfo.getFnum().equals("0")) {
						activity.unreadText.setVisibility(View.GONE);
					} else {
						activity.unreadText.setVisibility(View.VISIBLE);
					}
				} else if ((activity.getIntent().getStringExtra("type").equals("2"))
						&& (!LoveGolfApplication.getRole().equals("2"))) {
					activity.unreadText.setText(activity.orderNumInfo.getLnum());
					if (activity.orderNumInfo.getLnum().equals("0")) {
						activity.unreadText.setVisibility(View.GONE);
					} else {
						activity.unreadText.setVisibility(View.VISIBLE);
					}
				} else {
					if (LoveGolfApplication.getRole().equals("2")) {
						activity.unreadText.setText(activity.orderNumInfo.getAllnum());
						if (activity.orderNumInfo.getAllnum().equals("0")) {
							activity.unreadText.setVisibility(View.GONE);
						} else {
							activity.unreadText.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		} else {
			if (response != null)
				Toast.makeText(activity, response.getStatusReson(),
						Toast.LENGTH_SHORT).show();
		}
	}
}
