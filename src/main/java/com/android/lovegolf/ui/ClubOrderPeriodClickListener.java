/*
 * Switches ClubOrderActivity to another day when a period row is tapped. It marks the row
 * selected, clears that period's count badge, sets subDate and restarts order paging from page 1
 * before calling loadOrders.
 */
package com.android.lovegolf.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Period;

class ClubOrderPeriodClickListener implements AdapterView.OnItemClickListener {

	final ClubOrderActivity activity;

	ClubOrderPeriodClickListener(ClubOrderActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row's tag must be the OrderViewHolder that PeriodAdapter2 creates; any other tag
		// type throws ClassCastException.
		ClubOrderActivity.OrderViewHolder holder = (ClubOrderActivity.OrderViewHolder) view.getTag();
		holder.amountText.setVisibility(View.GONE);
		activity.periodAdapter.setSelectedPosition(position);
		activity.periodAdapter.notifyDataSetChanged();
		Period period = activity.periods.get(position);
		// Setting num to "0" keeps the badge hidden when PeriodAdapter2 binds this row again,
		// because it hides counts of 0.
		period.setNum("0");
		// subDate is the year, a hyphen, and then the period's date string.
		activity.subDate = activity.year + "-" + period.getDate();
		// Paging is reset and the old orders are cleared before loading, so the new day's orders
		// do not append to the previous day's.
		activity.pageNumber = 1;
		activity.hasMore = true;
		activity.orders.clear();
		activity.orderAdapter.notifyDataSetChanged();
		activity.loadOrders();
	}
}
