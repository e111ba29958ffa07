/*
 * Shows a paged list of events and loads further pages as the user scrolls. The fragment owns the
 * events list, page counter and pageInfo. EventListCallback fills and updates these, and
 * EventAdapter2 renders them. initData requests the page held in page. Scrolling to the bottom
 * while idle advances page and requests again. A matching broadcast resets page to 1 and reloads.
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
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.adtaper.BaseListAdapter.ViewHolder;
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
 * 赛事预定界面
 */
public class HomeEventFragment extends BaseFragment implements OnScrollListener {
	/**
	 * 1-based page number sent as "pages". A value of 1 tells the callback to clear the list
	 * before adding rows.
	 */
	int page = 1;
	public final static String DATA_KEY2 = "data";

	private ListView listView;
	LayoutInflater inflater;
	List<Event> events = new ArrayList<Event>();

	/**
	 * Built at field initialisation, so the adapter exists before bindViews hands it to the
	 * ListView.
	 */
	BaseListAdapter<Event> adapter = new EventAdapter2(this);
	BitmapDrawable defaultAvatar;
	int avatarSize;
	PageInfo pageInfo;

	class EventViewHolder extends ViewHolder {
		TextView nameView, csView, addressView, moneyView, detailsView;
		ImageView logoView;
	}

	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;
	private int scrollState;
	private LoadingDialog loadingDialog;

	@Override
	protected View createView(final LayoutInflater inflater, ViewGroup container) {
		this.inflater = inflater;
		View root = inflater.inflate(R.layout.fragment_home_event, container,
				false);
		return root;
	}

	AQuery aQuery;
	private View progressBar;

	@Override
	protected void bindViews(View view) {
		super.bindViews(view);
		loadingDialog= new LoadingDialog(getActivity());
		aQuery = new AQuery(getActivity());
		// Replaces the inflater stored in createView with the activity's inflater, which the
		// adapter then uses for rows.
		inflater = getActivity().getLayoutInflater();
		progressBar = view.findViewById(R.id.progressBar1);
		defaultAvatar = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_qd);
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);

		listView = (ListView) view.findViewById(R.id.listView1);

		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new EventItemClickListener2(this));
		// Subscribes to the action that handleBroadcast checks for.
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
	}

	/**
	 * Requests one page of 10 items with type "0" for the current page. The response goes to
	 * EventListCallback, and the progress view shows while the request runs.
	 */
	@Override
	protected void initData(){
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mid", LoveGolfApplication.getId());
		params.put("pagesize", "10");
		params.put("type", "0");
		params.put("pages", page);
		// show loading
		aQuery.progress(progressBar).ajax(ApiEndpoints.COM_LIST, params,
				String.class, new EventListCallback(this));
	}
	

	@Override
	protected void handleBroadcast(Context context, Intent i) {
		super.handleBroadcast(context, i);
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(i.getAction())) {
			// Resets to the first page, so the callback clears the old rows before adding new
			// ones.
			page = 1;
			initData();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// These values are only recorded here; checkLoadMore uses them when scrolling stops.
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		checkLoadMore();
	}

	/**
	 * Example: first visible 5, visible 6, total 11 gives 5 + 6 >= 11, so the list is at the
	 * bottom. If the list is also idle, the next page is requested. A null pageInfo means no
	 * response has arrived yet, so nothing is requested.
	 */
	private void checkLoadMore() {
		// 判断是否最后一页
		if ((firstVisibleItem + visibleItemCount >= totalItemCount)
				&& visibleItemCount > 0
				&& scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			if (pageInfo == null || pageInfo.isLast()) {
				return;
			}
			// 页数自动+1，加载
			page += 1;
			initData();
		}
	}

}
