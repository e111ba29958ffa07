/*
 * Runnable that stops the swipe-refresh spinner and reloads page 1 of the order listing listType
 * selects, so the callback clears old rows rather than appending.
 */
package com.android.lovegolf.ui;

class OrderClubRefreshRunnable implements Runnable{
	final OrderClubActivity activity;
	OrderClubRefreshRunnable(OrderClubActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		activity.swipeRefresh.setRefreshing(false);
		if(activity.listType.equals("1")){
			activity.memorderPage = 1;
			activity.loadAllOrders();
		}else if(activity.listType.equals("2")){
			activity.orderPage = 1;
			activity.loadOrdersByStatus();
		}
	}
}
