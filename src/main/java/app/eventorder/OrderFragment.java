/*
 * Lists the user's orders with load-more paging. bindViews wires the list, adapter and listeners
 * and registers a broadcast action. That broadcast empties the list, resets to page 0 and calls
 * initData to fetch again. Scroll callbacks record the visible range; when scrolling stops at the
 * bottom and more pages are reported, the page counter advances and initData runs. deleteOrder
 * shows a confirmation dialog whose positive button gets the order tag.
 */
package app.eventorder;


import app.endpoints.ApiEndpoints;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseFragment;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.GmOrder;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.ui.R;
import com.android.lovegolf.untils.DisplayUtils;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFragment extends BaseFragment implements AbsListView.OnScrollListener {
	private ListView listView;
	private View progressBar;
	AQuery aQuery;
	/**
	 * Zero-based page counter sent as the page parameter. The broadcast resets it to 0 and
	 * load-more advances it.
	 */
	int page = 0;
	private int pageSize = 10;
	/**
	 * Stays null until something assigns it, and load-more is skipped while it is null.
	 */
	PageInfo pageInfo;
	List<GmOrder> orders = new ArrayList<GmOrder>();
	BaseListAdapter<GmOrder> ordersAdapter = new OrderAdapter(this);
	private int imageSize;
	BitmapDrawable placeholderBitmap;
	LayoutInflater inflater;
	LoadingDialog loadingDialog;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		this.inflater = inflater;
		// Passing the container with false takes layout params from the parent without attaching
		// the view to it.
		return inflater.inflate(R.layout.fragment_weishop_order, container,
				false);
	}

	@Override
	protected void bindViews(View view) {
		super.bindViews(view);
		progressBar = view.findViewById(R.id.progressBar1);
		aQuery = new AQuery(getActivity());
		loadingDialog = new LoadingDialog(getActivity());
	

		imageSize = DisplayUtils.dipToPx(this.getActivity(), 120);
		placeholderBitmap = (BitmapDrawable) getResources().getDrawable(
				com.huewu.pla.lib.R.drawable.ic_launcher);
		listView = (ListView) view.findViewById(R.id.listView);
		listView.setAdapter(ordersAdapter);
		listView.setOnItemClickListener(new OrderItemClickListener2(this));
		listView.setOnScrollListener(this);
		listView.setOnItemLongClickListener(new OrderItemLongClickListener2(this));

		// Registers the action that handleBroadcast below matches in order to reload the list.
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
	}

	// ////////////////////////////////////////////////////////////////////////////////
	// 跟加载更多相关的代码
	// ////////////////////////////////////////////////////////////////////////////////
	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;
	private int scrollState;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		checkLoadMore();
	}

	private void checkLoadMore() {
		// Uses the same bottom test as the news list; for example, first 20 + visible 10 >= total
		// 30 at idle with pages left loads the next page.
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& visibleItemCount > 0 && scrollState == SCROLL_STATE_IDLE
				&& pageInfo != null && pageInfo.isLast() == false) {
			page++;
			initData();
		} else {

		}
	}

	class OrderViewHolder extends BaseListAdapter.ViewHolder {
		ImageView picture;
		TextView name;
		TextView price;
		TextView details;
		Button actionButton;
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		// The list is emptied and the adapter notified before the reload, so old rows vanish at
		// once. Paging then restarts from page 0.
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
			if (orders != null) {
				orders.clear();
			}
			ordersAdapter.notifyDataSetChanged();
			page = 0;
			initData();
		}
	}

	/**
	 * Builds and shows a two-button dialog. The positive listener receives the tag, and the
	 * negative listener receives only the fragment.
	 */
	final void deleteOrder(String tag) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getActivity().getBaseContext().getResources()
				.getString(R.string.del_order))
				.setPositiveButton(
						getActivity()
								.getBaseContext()
								.getResources()
								.getString(
										com.baidu.navisdk.R.string.nsdk_string_od_download_all),
						new OrderDeleteClickListener(this, tag))
				.setNegativeButton(
						getActivity()
								.getBaseContext()
								.getResources()
								.getString(
										com.baidu.navisdk.R.string.nsdk_string_od_network_unconnected),
						new OrderDeleteCancelListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Requests page `page` of the orders in category "1". The gid is sent as both user_id
	 * and buy_user_id, and sale_user_id is left empty.
	 */
	@Override
	protected void initData() {
		// The gid and token are read from the application at call time, so each page request uses
		// their current values.
		super.initData();
		String url = ApiEndpoints.GET_USER_ORDER_LIST;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token", LoveGolfApplication.getToken());
		params.put("sale_user_id", "");
		params.put("buy_user_id", LoveGolfApplication.getGid());
		params.put("page", page);
		params.put("page_size", pageSize);
		params.put("cate_id", "1");
		// The progress bar shows while the request runs, and the response goes to
		// OrderListCallback2.
		aQuery.progress(progressBar).ajax(url, params, String.class,
				new OrderListCallback2(this));
	}
}
