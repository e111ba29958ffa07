/*
 * Forwards gestures to a HorizontalListView. Down and fling events go to the view's own handlers,
 * and a scroll adds to its nextX offset and requests layout. A tap or long press finds the child
 * under the finger and calls the view's item listeners with that child's adapter position.
 */
package com.android.lovegolf.untils;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ListViewGestureListener extends GestureDetector.SimpleOnGestureListener {

	final HorizontalListView listView;

	ListViewGestureListener(HorizontalListView myListView) {
		listView = myListView;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return listView.onDown(event);
	}

	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {
		return listView.onFling(event1, event2, velocityX, velocityY);
	}

	@Override
	public boolean onScroll(MotionEvent event1, MotionEvent event2,
			float distanceX, float distanceY) {
		// Synchronizes on the list view, so this update cannot interleave with any other block
		// locked on the same object.
		synchronized (listView) {
			listView.nextX += (int) distanceX;
		}
		listView.requestLayout();
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		for (int i = 0; i < listView.getChildCount(); i++) {
			View child = listView.getChildAt(i);
			if (isEventOverView(event, child)) {
				if (listView.onItemClickListener != null) {
					// Child i is taken to sit at adapter position leftViewIndex + 1 + i: with
					// leftViewIndex 4, the third child (i = 2) is item 7.
					listView.onItemClickListener.onItemClick(listView, child,
							listView.leftViewIndex + 1 + i,
							listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
				}
				if (listView.onItemSelectedListener != null) {
					listView.onItemSelectedListener.onItemSelected(listView, child,
							listView.leftViewIndex + 1 + i,
							listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
				}
				// Only the first child under the point is reported, and the tap counts as handled
				// even when no child matched.
				break;
			}
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent event) {
		int childCount = listView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = listView.getChildAt(i);
			if (isEventOverView(event, child)) {
				if (listView.onItemLongClickListener != null) {
					listView.onItemLongClickListener.onItemLongClick(
							listView, child,
							listView.leftViewIndex + 1 + i,
							listView.adapter.getItemId(i
									+ (listView.leftViewIndex + 1)));
				}
				break;
			}
		}
	}

	/**
	 * The child bounds and getRawX/getRawY are both screen coordinates, so where the list sits on
	 * screen does not shift the test; Rect.contains excludes the right and bottom edges.
	 */
	private boolean isEventOverView(MotionEvent event, View child) {
		Rect viewRect = new Rect();
		int[] childPosition = new int[2];
		child.getLocationOnScreen(childPosition);
		int left = childPosition[0];
		int right = left + child.getWidth();
		int top = childPosition[1];
		int bottom = top + child.getHeight();
		viewRect.set(left, top, right, bottom);
		return viewRect.contains((int) event.getRawX(),
				(int) event.getRawY());
	}

}
