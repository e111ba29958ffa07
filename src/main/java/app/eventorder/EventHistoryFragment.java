/*
 * Shows records as a list of events paged ten at a time. Each request carries type "2", along with
 * the id, phone and token held by LoveGolfApplication. initData posts the request, and
 * EventHistoryCallback fills the shared events list and pageInfo and then refreshes
 * EventHistoryAdapter. The scroll callbacks feed loadNextPageIfNeeded, which raises page and calls
 * initData again once the list rests at its end. A broadcast of the registered action resets page
 * to 1, so the next reply replaces the rows instead of appending to them.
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

public class EventHistoryFragment extends BaseFragment implements
		 View.OnClickListener, AbsListView.OnScrollListener {

	public static final String DATA_KEY4 = "data";

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		// Kept so the adapter can inflate rows. bindViews later replaces it with the activity's
		// inflater.
		this.inflater = inflater;
		View rootView = inflater.inflate(R.layout.fragment_comre_cord,
				container, false);
		return rootView;
	}

	@Override
	protected void bindViews(View container) {
		super.bindViews(container);

		loadingDialog = new LoadingDialog(getActivity());
		query = new AQuery(getActivity());
		// EventHistoryAdapter.createItemView reads this field and returns null while it is unset.
		inflater = getActivity().getLayoutInflater();
		progressBar = container.findViewById(R.id.progressBar1);
		defaultAvatar = (BitmapDrawable) getResources().getDrawable(
				com.huewu.pla.lib.R.drawable.ic_launcher);
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);
		listView = (ListView) container.findViewById(R.id.listView1);

		// The onScroll callbacks record the positions that loadNextPageIfNeeded compares.
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new EventHistoryItemClickListener(this));
		// Registers the same action string that handleBroadcast tests for.
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
		
	}

	@Override
	protected void initData() {
		super.initData();
		String url = ApiEndpoints.COM_RECORD;

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mid", LoveGolfApplication.getId());
		params.put("pagesize", "10");
		// Sent as an int. It starts at 1, grows only through loadNextPageIfNeeded and drops back
		// to 1 on the broadcast.
		params.put("pages", page);
		params.put("type", recordType);
		params.put("tel", LoveGolfApplication.getTel());

		params.put("token", LoveGolfApplication.getToken());
		// AQuery shows progressBar while the request runs. The reply goes to EventHistoryCallback,
		// which reads page to decide whether to replace or append.
		query.progress(progressBar).ajax(url, params, String.class,
				new EventHistoryCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	/**
	 * A 1-based page index. EventHistoryCallback clears events only when it is 1.
	 */
	int page = 1;
	/**
	 * The only request value that differs from EventRecordFragment, which sends "1".
	 */
	private String recordType = "2";
	List<Event> events = new ArrayList<Event>();
	/**
	 * Created as a field initializer, so the adapter must not touch the fragment's views until
	 * rows are requested.
	 */
	BaseListAdapter<Event> adapter = new EventHistoryAdapter(this);
	protected LayoutInflater inflater;
	AQuery query;
	private LoadingDialog loadingDialog;
	private ListView listView;
	BitmapDrawable defaultAvatar;
	int avatarSize;
	private View progressBar;
	/**
	 * Stays null until the first successful reply, which stops loadNextPageIfNeeded from paging
	 * before anything has loaded.
	 */
	PageInfo pageInfo;

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		String action = intent.getAction();
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(action)) {
			// Resetting page before initData makes the reply clear the list, so the refreshed
			// first page replaces every loaded row.
			page = 1;
			initData();
		}
	}

	class EventHistoryViewHolder extends BaseListAdapter.ViewHolder {
		ImageView logoView;
		TextView nameView;
		TextView countView;
		TextView moneyView;
		TextView addressView;
		TextView detailsView;
	}

	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;

	private int scrollState;

	@Override
	public void onScroll(AbsListView arg0, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int scrollState) {
		// The check runs only when the scroll state changes, using the positions last stored by
		// onScroll, so a list that comes to rest at its end sends one request per stop.
		this.scrollState = scrollState;
		loadNextPageIfNeeded();
	}

	// loads the next page once the list rests at its end
	private void loadNextPageIfNeeded() {
		// Take ten loaded rows with rows 5 to 9 on screen: 5 + 5 >= 10 holds, so if the list is
		// idle and pageInfo is not the last page, page goes from 1 to 2 and the next ten are
		// requested. The visibleItemCount > 0 test keeps a list with no rows laid out from
		// matching 0 + 0 >= 0.
		if (this.firstVisibleItem + this.visibleItemCount >= this.totalItemCount
				&& this.visibleItemCount > 0
				&& this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& pageInfo != null && !pageInfo.isLast()) {
			page++;
			initData();
		}
	}

}
