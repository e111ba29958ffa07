/*
 * Builds its header and footer in code. The header is a container whose height is changed to
 * reveal a fixed-height content block pinned to its bottom. The footer holds a clickable hint. The
 * refreshing and loading flags block repeat triggers until the caller's stop methods clear them,
 * and the two enable flags gate each gesture.
 */
package com.android.lovegolf.widget.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.ui.R;

/**
 * 下拉刷新、上拉加载更多的 ListView。顶部下拉超过头部高度后松手调用 onRefresh；
 * 可加载更多时，滚到底部或点底部"查看更多"调用 onLoadMore。
 * 调用方在数据回来后调 stopRefresh / stopLoadMore。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

	public interface OnLoadListener {
		void onRefresh();

		void onLoadMore();
	}

	/** 手指移动距离与头部拉开高度之比 */
	private static final float PULL_RATIO = 1.8f;

	private OnLoadListener loadListener;
	private final LinearLayout headerView;
	private final TextView headerHint;
	private final TextView headerTime;
	/**
	 * Full height of the header content, 60dp in pixels, also used for the footer hint. Pulling
	 * past it arms a refresh, and refreshing holds the header at it.
	 */
	private final int headerContentHeight;
	private final LinearLayout footerView;
	private final TextView footerHint;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = false;
	private boolean refreshing = false;
	private boolean loading = false;
	private boolean footerAdded = false;
	/**
	 * Raw Y of the previous touch event; -1 means no gesture is being tracked.
	 */
	private float lastY = -1;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		headerContentHeight = (int) (60 * getResources().getDisplayMetrics().density);
		LinearLayout headerContent = new LinearLayout(context);
		headerContent.setOrientation(LinearLayout.VERTICAL);
		headerContent.setGravity(Gravity.CENTER);
		headerHint = new TextView(context);
		headerHint.setText(R.string.xlistview_header_hint_normal);
		headerTime = new TextView(context);
		headerTime.setVisibility(View.GONE);
		headerContent.addView(headerHint);
		headerContent.addView(headerTime);
		headerView = new LinearLayout(context);
		// Bottom gravity pins the content to the header's bottom edge, so a partly opened header
		// shows the content's lower part.
		headerView.setGravity(Gravity.BOTTOM);
		headerView.addView(headerContent, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, headerContentHeight));
		// The header row starts at height 0, hidden; pulling resizes this row rather than
		// scrolling it into view.
		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		// Not selectable, so taps on the header fire no item click.
		addHeaderView(headerView, null, false);

		footerView = new LinearLayout(context);
		footerView.setGravity(Gravity.CENTER);
		footerHint = new TextView(context);
		footerHint.setGravity(Gravity.CENTER);
		footerHint.setText(R.string.xlistview_footer_hint_normal);
		// The footer hint stays hidden until setPullLoadEnable(true).
		footerHint.setVisibility(View.GONE);
		footerHint.setOnClickListener(this);
		footerView.addView(footerHint, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, headerContentHeight));
		// The list listens to its own scrolling to trigger automatic load-more.
		super.setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 自己的底部放在调用方加的 footer 之后，所以在第一次 setAdapter 时加
		if (!footerAdded) {
			// The flag keeps later setAdapter calls from adding the footer again.
			footerAdded = true;
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(OnLoadListener listener) {
		loadListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		// The header collapses at once unless a refresh is running; stopRefresh collapses it
		// later.
		if (!enable && !refreshing) {
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footerHint.setVisibility(enable ? View.VISIBLE : View.GONE);
		if (!enable) {
			// Disabling clears the loading state, so a later enable can load again.
			loading = false;
			footerHint.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	public void setRefreshTime(String time) {
		headerTime.setText(getContext().getString(R.string.xlistview_header_last_time) + time);
		headerTime.setVisibility(View.VISIBLE);
	}

	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			headerHint.setText(R.string.xlistview_header_hint_normal);
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (loading) {
			loading = false;
			footerHint.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	private int getHeaderHeight() {
		return headerView.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		AbsListView.LayoutParams params = (AbsListView.LayoutParams) headerView.getLayoutParams();
		// Negative heights are clamped to 0, so an upward drag can't shrink the header below
		// hidden.
		params.height = Math.max(0, height);
		headerView.setLayoutParams(params);
	}

	private void startRefresh() {
		refreshing = true;
		headerHint.setText(R.string.loading_text);
		// The header is held open at exactly its content height while refreshing.
		setHeaderHeight(headerContentHeight);
		if (loadListener != null) {
			loadListener.onRefresh();
		}
	}

	private void startLoadMore() {
		loading = true;
		footerHint.setText(R.string.loading_text);
		if (loadListener != null) {
			loadListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A move with no recorded start only sets lastY, so its delta is 0.
			if (lastY == -1) {
				lastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// A pull applies only at the top of the list and when no refresh is running; once the
			// header is open, upward moves also pass so the user can push it closed.
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// The header grows by the drag divided by 1.8, so a 180px drag opens it by 100px.
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / PULL_RATIO));
				headerHint.setText(getHeaderHeight() > headerContentHeight
						? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
				// Keeps the first row at the top, so the drag resizes the header instead of
				// scrolling the list.
				setSelection(0);
				// Consumes the move, so ListView does not also scroll.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			// On release, a header opened past its full height starts a refresh and anything less
			// collapses; during a refresh the header is left as it is.
			if (!refreshing && getHeaderHeight() > 0) {
				if (pullRefreshEnable && getHeaderHeight() > headerContentHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		// A footer tap loads only when loading is enabled and no load is running.
		if (pullLoadEnable && !loading) {
			startLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 行数超出一屏且底部已露出时自动加载下一页；一屏放得下时由点击底部加载
		if (pullLoadEnable && !loading && !refreshing && totalItemCount > visibleItemCount
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			// Example: 20 rows counting header and footer, 8 visible, first visible 12: 12 + 8 >=
			// 20 triggers a load, and loading stays true until stopLoadMore, so later scroll
			// events don't repeat it.
			startLoadMore();
		}
	}
}
