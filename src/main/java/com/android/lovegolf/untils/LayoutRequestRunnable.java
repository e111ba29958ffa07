/*
 * Asks the given HorizontalListView for a new layout pass each time it runs.
 */
package com.android.lovegolf.untils;

class LayoutRequestRunnable implements Runnable {

	final HorizontalListView listView;

	LayoutRequestRunnable(HorizontalListView myListView) {
		listView = myListView;
	}

	@Override
	public void run() {
		listView.requestLayout();
	}
}
