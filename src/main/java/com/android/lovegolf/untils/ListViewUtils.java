package com.android.lovegolf.untils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {

	/**
	 * Sets the height to fit every row the adapter holds. extraHeight (the rows of the earlier
	 * pages, which the adapter already counts) adds nothing: measuring past the adapter's count
	 * would ask it for rows it does not have.
	 */
	public static void setListViewHeightWithOffset(ListView listView,int extraHeight) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		int listAdapterCount = listAdapter.getCount();
		for (int i = 0; i < listAdapterCount; i++) {
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
			// height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams p = listView.getLayoutParams();
		p.height = totalHeight + (listView.getDividerHeight())
				* (listAdapter.getCount() - 1);
		listView.setLayoutParams(p);
	}

	/**
	 * Sets the height to fit every row plus dividers. For example, three 40px rows with a 1px
	 * divider give 122px.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		int listAdapterCount = listAdapter.getCount();
		for (int i = 0; i < listAdapterCount; i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams p = listView.getLayoutParams();
		p.height = totalHeight
				+ listView.getDividerHeight() * (listAdapter.getCount() - 1);
		listView.setLayoutParams(p);
	}
}
