/*
 * Pull-to-refresh goods list whose query comes from the fragment arguments and from data
 * broadcasts. Binding, refresh, load-more and the broadcast each call loadGoods, which posts the
 * current filters and page to the goods endpoint. GoodsListCallback then fills goodsList, updates
 * the adapter and stops the indicators. page is shared with the callback: 0 replaces the list, and
 * higher values append.
 */
package app.eventorder;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseFragment;
import com.android.lovegolf.model.Goods;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.ui.R;
import com.android.lovegolf.untils.DisplayUtils;
import com.android.lovegolf.widget.xlist.XListView;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListFragment extends BaseFragment implements XListView.OnLoadListener {

	private boolean loaded = false;
	/**
	 * Zero-based page index sent with each request.
	 */
	int page = 0;
	XListView listView;
	PageInfo pageInfo;
	/**
	 * Items requested per page, sent as page_size.
	 */
	private int pageSize = 5;
	AQuery aQuery;
	private String orderType;
	private String isRecommend, isRush;
	private String typeId;
	BaseListAdapter<Goods> adapter = new GoodsListAdapter(this);
	private boolean autoLoad = true;
	List<Goods> goodsList = new ArrayList<Goods>();
	private String goodsName;
	private LoadingDialog loadingDialog;
	private String typeName;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup parent) {
		this.inflater = inflater;
		return inflater.inflate(R.layout.fragment_goods, null);
	}

	@Override
	protected void bindViews(View root) {
		super.bindViews(root);
		aQuery = new AQuery(getActivity());
		loadingDialog = new LoadingDialog(getActivity());
		Bundle bundle = getArguments();
		if (bundle != null) {
			typeName = bundle != null ? bundle.getString("type_name") : "";
			typeId = bundle != null ? bundle.getString("type_id") : "";

			// A type_id of -1 sets only the recommend flag, 0 sets only the rush flag, and any
			// other id blanks both. A flag left unset is sent as null.
			if (typeId.equals("-1")) {
				isRecommend = "1";
			} else if (typeId.equals("0")) {
				isRush = "1";
			} else {
				isRush = "";
				isRecommend = "";
			}

			loadGoods();
		}
		imageSize = DisplayUtils.dipToPx(getActivity(), 120.0f);
		placeholder = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_launcher);
		listView = (XListView) root.findViewById(R.id.xListView);
		// Load-more stays off until a reply shows that further pages exist.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GoodsItemClickListener(this));
	}

	@Override
	public void onRefresh() {
		// Refresh clears the name filter and returns to page 0 but keeps the order type from the
		// last broadcast.
		goodsName = "";
		page = 0;
		loadGoods();
	}

	@Override
	public void onLoadMore() {
		// The callback appends this page because page is now above 0.
		page++;
		loadGoods();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Loads once, the first time the fragment becomes visible, and only when
		// shouldLoadOnVisible returns true.
		if (isVisible() && shouldLoadOnVisible() && isVisibleToUser && !loaded) {
			loaded = true;
			loadGoods();
		}
	}

	/**
	 * Returns false here, so setUserVisibleHint triggers no load unless a subclass overrides this.
	 */
	public boolean shouldLoadOnVisible() {
		return false;
	}

	/**
	 * Ends both the load-more and refresh indicators; RefreshRunnable calls it after each
	 * successful reply.
	 */
	public void stopLoading() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}

	private void loadGoods() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("goods_name", goodsName);
		// The category id sent is always 1 for this list.
		params.put("cate_id", "1");
		params.put("type", typeId);
		params.put("is_rec", isRecommend);
		params.put("is_rush", isRush);
		params.put("order_type", orderType);
		params.put("page", page);
		params.put("page_size", pageSize);
		aQuery.ajax(ApiEndpoints.GET_GOODS_LIST, params, String.class, new GoodsListCallback(this));

	}

	class GoodsViewHolder extends BaseListAdapter.ViewHolder {
		ImageView photoView;
		TextView titleView;
		TextView priceView;
		TextView originalPriceView;
		TextView salesView;
		TextView inventoryView;
	}

	private int imageSize;
	LayoutInflater inflater;
	BitmapDrawable placeholder;

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		String action = intent.getAction();
		// The data action carries a new order type and name filter, and the list restarts from
		// page 0.
		if ("com.android.lovegolf.action.ACTION_DATA".equals(action)) {
			orderType = intent.getStringExtra("data");
			goodsName = intent.getStringExtra("data_inf");
			page = 0;
			loadGoods();
		}
	}
}
