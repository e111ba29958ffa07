/*
 * Lays adapter rows side by side and keeps only the visible ones attached. Each onLayout moves the
 * children from currentX to nextX: it detaches rows pushed out of view into the recycle queue,
 * adds rows on the right and then on the left, and shifts all of them by the difference.
 * rightViewIndex and leftViewIndex bracket the attached adapter positions, and displayOffset is
 * the first child's left edge. maxX stays unbounded until the last row has been measured.
 */
package com.android.lovegolf.untils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向滚动的列表。只摆放屏幕上看得见的行，移出的行留着复用；手势由 ListViewGestureListener 处理
 * (拖动累加 nextX，点按、长按按行回调)，惯性滚动未结束时由 LayoutRequestRunnable 再请求布局。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	ListAdapter adapter;
	/** 最左边已摆放行的前一个位置 */
	int leftViewIndex = -1;
	/**
	 * Adapter position of the next row to add on the right, one past the rightmost attached row.
	 */
	private int rightViewIndex = 0;
	/**
	 * Scroll position the attached children currently reflect.
	 */
	private int currentX;
	/** 下一次布局要滚到的位置 */
	int nextX;
	/**
	 * Largest allowed scroll; set once fillListRight measures the last adapter row.
	 */
	private int maxX = Integer.MAX_VALUE;
	/**
	 * Left edge, in view pixels, of the first attached child; it goes negative as rows move off to
	 * the left.
	 */
	private int displayOffset = 0;
	private Scroller scroller;
	private GestureDetector gestureDetector;
	/**
	 * Detached rows, handed back to adapter.getView as the convertView.
	 */
	private final Queue<View> recycledViews = new LinkedList<View>();
	OnItemSelectedListener onItemSelectedListener;
	OnItemClickListener onItemClickListener;
	OnItemLongClickListener onItemLongClickListener;
	/**
	 * Set by the observer and consumed by the next onLayout, under the same instance lock that the
	 * synchronized onLayout holds.
	 */
	private boolean dataChanged = false;

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			synchronized (HorizontalListView.this) {
				dataChanged = true;
			}
			invalidate();
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			// Invalidated data drops all rows and the scroll position; onChanged keeps the
			// position.
			reset();
			invalidate();
			requestLayout();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new ListViewGestureListener(this));
	}

	private synchronized void reset() {
		leftViewIndex = -1;
		rightViewIndex = 0;
		displayOffset = 0;
		currentX = 0;
		nextX = 0;
		maxX = Integer.MAX_VALUE;
		scroller = new Scroller(getContext());
		recycledViews.clear();
		removeAllViewsInLayout();
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter newAdapter) {
		// Unregistering stops the old adapter's changes from re-laying out this view.
		if (adapter != null) {
			adapter.unregisterDataSetObserver(dataObserver);
		}
		adapter = newAdapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		reset();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	private void addAndMeasureChild(View child, int viewPos) {
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, viewPos, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		if (dataChanged) {
			// 数据变了：从头重新摆放，但保持滚动位置
			int oldX = currentX;
			reset();
			// reset zeroes currentX, so dx becomes -oldX and the refill starts at position 0,
			// laying out rows until the old viewport is covered.
			nextX = oldX;
			dataChanged = false;
		}
		// While a fling runs, each layout moves nextX to the scroller's current position.
		if (scroller.computeScrollOffset()) {
			nextX = scroller.getCurrX();
		}
		// nextX is clamped to the range 0 to maxX, and reaching either end stops the fling so no
		// further layouts are requested.
		if (nextX <= 0) {
			nextX = 0;
			scroller.forceFinished(true);
		}
		if (nextX >= maxX) {
			nextX = maxX;
			scroller.forceFinished(true);
		}
		// Example: currentX 300 and nextX 250 give a dx of 50, so every child moves 50px right.
		int dx = currentX - nextX;
		// Removal and filling both test edges as they will be after the shift (edge + dx);
		// positionItems applies the shift last.
		removeNonVisibleItems(dx);
		fillList(dx);
		positionItems(dx);
		currentX = nextX;
		// An unfinished fling posts another layout pass, so the fling advances one step per pass.
		if (!scroller.isFinished()) {
			post(new LayoutRequestRunnable(this));
		}
	}

	private void fillList(int dx) {
		View last = getChildAt(getChildCount() - 1);
		fillListRight(last != null ? last.getRight() : 0, dx);
		View first = getChildAt(0);
		fillListLeft(first != null ? first.getLeft() : 0, dx);
	}

	private void fillListRight(int rightEdge, int dx) {
		while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
			View child = adapter.getView(rightViewIndex, recycledViews.poll(), this);
			addAndMeasureChild(child, -1);
			rightEdge += child.getMeasuredWidth();
			if (rightViewIndex == adapter.getCount() - 1) {
				// maxX becomes the scroll at which the last row's right edge meets the view's
				// right edge, never below 0: currentX 0, a total row width of 1500 and a view
				// width of 1080 give 420.
				maxX = Math.max(0, currentX + rightEdge - getWidth());
			}
			rightViewIndex++;
		}
	}

	private void fillListLeft(int leftEdge, int dx) {
		// Stops at adapter position 0; -1 means no row lies left of the first child.
		while (leftEdge + dx > 0 && leftViewIndex >= 0) {
			View child = adapter.getView(leftViewIndex, recycledViews.poll(), this);
			addAndMeasureChild(child, 0);
			leftEdge -= child.getMeasuredWidth();
			leftViewIndex--;
			displayOffset -= child.getMeasuredWidth();
		}
	}

	private void removeNonVisibleItems(int dx) {
		View child = getChildAt(0);
		// A row whose right edge would end at or before 0 is fully hidden; its width goes into
		// displayOffset so the next child keeps its place.
		while (child != null && child.getRight() + dx <= 0) {
			displayOffset += child.getMeasuredWidth();
			recycledViews.offer(child);
			removeViewInLayout(child);
			leftViewIndex++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		while (child != null && child.getLeft() + dx >= getWidth()) {
			recycledViews.offer(child);
			removeViewInLayout(child);
			rightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void positionItems(int dx) {
		if (getChildCount() > 0) {
			displayOffset += dx;
			int left = displayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int width = child.getMeasuredWidth();
				child.layout(left, 0, left + width, child.getMeasuredHeight());
				left += width;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		// Children get the event first, but the gesture detector still sees every event, and
		// either one handling it marks it handled.
		handled |= gestureDetector.onTouchEvent(ev);
		return handled;
	}

	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (this) {
			// The velocity is negated, so a leftward swipe scrolls forward; the fling is bounded
			// to 0 to maxX.
			scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		requestLayout();
		return true;
	}

	boolean onDown(MotionEvent e) {
		// A new touch stops any fling where it is.
		scroller.forceFinished(true);
		return true;
	}
}
