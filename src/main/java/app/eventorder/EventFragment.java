/*
 * Shows a paged list of events fetched from a server. bindViews builds the AQuery, inflater,
 * fallback image and list wiring. initData then posts a request for the current page, and
 * EventResponseCallback merges the reply into the shared events list. The scroll listener requests
 * the next page when the list rests at its end and the last paging info says more remain; a
 * matching broadcast resets to page 1 and reloads.
 */
package app.eventorder;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseFragment;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Event;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.ui.R;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现-赛事(主界面)
 */
public class EventFragment extends BaseFragment implements AbsListView.OnScrollListener {
	public static final String EXTRA_DATA_KEY = "data";
	/**
	 * Package-visible fields here are shared with the adapter, listeners and callback in this
	 * package, which read and write them directly.
	 */
	LayoutInflater inflater;
	AQuery aQuery;
	PageInfo pageInfo;
	private LoadingDialog loadingDialog;
	private ListView listView;
	private View progressBar;
	/**
	 * Page numbers start at 1; the callback clears the list only when this is 1.
	 */
	int page = 1;
	int imageSize;
	BitmapDrawable defaultBitmap;
	private int firstVisible;
	private int visibleCount;
	private int totalCount;
	private int scrollState;
	List<Event> events = new ArrayList<Event>();
	/**
	 * Created with the fragment, before bindViews sets the fields it reads, so it must not draw
	 * rows until then.
	 */
	BaseListAdapter<Event> adapter = new EventAdapter(this);

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		this.inflater = inflater;
		return inflater.inflate(R.layout.fragment_home_event, container, false);
	}

	@Override
	protected void bindViews(View view) {
		super.bindViews(view);
		loadingDialog = new LoadingDialog(getActivity());
		aQuery = new AQuery(getActivity());
		// Replaces the inflater stored in createView with the activity's.
		inflater = getActivity().getLayoutInflater();
		progressBar = view.findViewById(R.id.progressBar1);
		defaultBitmap = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_qd);
		imageSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);
		listView = (ListView) view.findViewById(R.id.listView1);
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new EventItemClickListener(this));
		// Registers for the same action that handleBroadcast checks below.
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mid", LoveGolfApplication.getId());// 用户id
		params.put("pagesize", "10");// 分页条数
		params.put("type", "1");// 活动类型
		// Sends the page as an int, while the page size and type go as strings.
		params.put("pages", page);// 页数
		aQuery.progress(progressBar).ajax(ApiEndpoints.COM_LIST,
				params, String.class, new EventResponseCallback(this));
	}

	class EventHolder extends BaseListAdapter.ViewHolder {
		TextView name;
		TextView count;
		TextView address;
		TextView details;
		TextView money;
		ImageView image;
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
			page = 1;
			initData();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisible = firstVisibleItem;
		this.visibleCount = visibleItemCount;
		this.totalCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		checkLoadMore();
	}

	private void checkLoadMore() {
		// Example: with rows 10 to 19 visible of 20, 10 + 10 >= 20, so the end is reached.
		// visibleCount > 0 skips an empty list, and the idle check waits for scrolling to stop.
		if (firstVisible + visibleCount >= totalCount && visibleCount > 0
				&& scrollState == SCROLL_STATE_IDLE) {
			// pageInfo stays null until the first successful reply, so no further page is asked
			// for before then.
			if (pageInfo != null && !pageInfo.isLast()) {
				page++;
				initData();
			}
		}
	}
}
