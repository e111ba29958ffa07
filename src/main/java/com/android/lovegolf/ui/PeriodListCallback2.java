/*
 * Sets up the order screen once the period list arrives. It appends the periods, selects the first
 * one, sets subDate to today and payWay to "1", shows the first tab as pressed and the second as
 * default, and then loads the orders. A failed reply toasts the reason and loads nothing.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.R;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Period;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class PeriodListCallback2 extends AjaxCallback<String> {
    final ClubOrderActivity activity;

    PeriodListCallback2(ClubOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String response, AjaxStatus status) {
    	super.callback(url, response, status);

		final CallResponse result = HttpResponseHelper.parseResponse(url, response, status);
		if (result == null || result.getStatus() != 200) {			
			if (result != null) {
				Toast.makeText(activity, result.getStatusReson(), Toast.LENGTH_SHORT).show();
			}
		} else {			
			// 获取订单时间段信息
			final List<Period> pes = result.getResultList(Period.class);
			if (pes != null) {
				// Periods are added to whatever the list already holds; nothing clears it in this
				// callback.
				activity.periods.addAll(pes);

				activity.periodAdapter.setSelectedPosition(0);
				activity.periodAdapter.notifyDataSetChanged();
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				// The pattern gives today's date as a four-digit year, then a two-digit month and
				// day, joined by hyphens.
				activity.subDate = format.format(new Date());
				activity.payWay = "1";
				
				activity.firstTabButton.setBackgroundResource(R.drawable.ic_club_order_pressed);				
				activity.secondTabButton.setBackgroundResource(R.drawable.ic_club_order_default);
				activity.firstTabButton.setTextColor(activity.getResources().getColor(R.color.order_3a9a));
				activity.secondTabButton.setTextColor(activity.getResources().getColor(R.color.golf_bg_white));
				activity.loadOrders();
			}
			
		}

    }
}
