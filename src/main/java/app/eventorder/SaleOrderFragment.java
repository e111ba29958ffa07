/*
 * Lists the orders sold by the signed-in user. createView keeps the inflater for SaleOrderAdapter,
 * and bindViews creates the AQuery, loading dialog and placeholder, attaches the item, long-press
 * and scroll listeners and registers the reload action. initData posts one page request, and
 * OrderListCallback3 merges the reply into orders. A long press runs through showDeleteDialog,
 * DeleteConfirmListener and DeleteOrderCallback2, which resets the page and calls initData again.
 * initData needs aQuery, so bindViews must come first.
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
import android.widget.LinearLayout;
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

/**
 * Seller-side order list: requests orders whose sale_user_id is this gid, ten per page,
 * appending pages as the user scrolls to the end and reloading from page zero on ACTION_DATA2.
 */
public class SaleOrderFragment extends BaseFragment implements AbsListView.OnScrollListener{

	LayoutInflater inflater;
	AQuery aQuery;
	private ListView listView;
	private View progressBar;
	 private int firstVisibleItem, visibleItemCount, totalItemCount, scrollState;
	 /**
	  * Stays null until OrderListCallback3 stores a reply's paging info, so scrolling loads
	  * nothing more before the first page arrives.
	  */
	 PageInfo pageInfo;
	private int thumbSize;
	BitmapDrawable placeholder;
	private LoadingDialog loadingDialog;
	/**
	 * The zero-based page sent with each request. loadMoreIfNeeded raises it, and the reload paths
	 * reset it.
	 */
	int page = 0;//page number
	
	private int pageSize = 10;
	
	List<GmOrder> orders = new ArrayList<GmOrder>();
	
	/**
	 * The action registered in bindViews; receiving it reloads the list from the first page.
	 */
	public final static String ACTION_DATA2 ="com.android.lovegolf.action.ACTION_DATA";
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		this.inflater = inflater;
		return inflater.inflate(R.layout.fragment_weishop_order, container, false);
	}
	
	@Override
	protected void bindViews(View view){
		super.bindViews(view);
		progressBar = view.findViewById(R.id.progressBar1);
		aQuery = new AQuery(getActivity());
		loadingDialog = new LoadingDialog(getActivity());
		thumbSize=DisplayUtils.dipToPx(getActivity(), 120.0F);
		placeholder = (BitmapDrawable) getResources().getDrawable(com.huewu.pla.lib.R.drawable.ic_launcher);
		listView = (ListView)view.findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OrderItemClickListener3(this));
		listView.setOnScrollListener(this);
		listView.setOnItemLongClickListener(new OrderItemLongClickListener3(this));
		
		registerAction(ACTION_DATA2);
	}
	
	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if (ACTION_DATA2.equals(intent.getAction())) {
			// The page goes back to zero before initData reads it. Clearing and notifying empties
			// the rows at once rather than waiting for the reply.
			page = 0;
			if(null != orders)
				orders.clear();
			adapter.notifyDataSetChanged();
			initData();
		}
	}
	
	/**
	 * Field initialisers run in declaration order when the fragment is constructed, so this
	 * adapter exists, holding the fragment, before createView has set the inflater.
	 */
	BaseListAdapter<GmOrder> adapter = new SaleOrderAdapter(this);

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
		this.loadMoreIfNeeded();
	}
	
	// loads the next page once the list has come to rest at its end
	private void loadMoreIfNeeded() {
		// Example: with first visible row 12 and 8 rows visible out of 20 while the list is idle,
		// 12 + 8 >= 20, so the next page is requested. A visible count of zero blocks the check
		// before layout.
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				 && visibleItemCount > 0
				&& scrollState == SCROLL_STATE_IDLE) {
			if(pageInfo != null && !pageInfo.isLast())
			{
				page++;
				initData();
			}
		}
	}
	
	class SaleOrderHolder extends BaseListAdapter.ViewHolder {
		ImageView image;
		TextView title;
		TextView details;
		TextView price ;
		Button actionButton;
		TextView buyerName;
		TextView buyerStatus;
		LinearLayout addressLayout;
		LinearLayout userAddressLayout;

	}
	
	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token", LoveGolfApplication.getToken());
		// A sale_user_id set to the gid with an empty buy_user_id selects the seller side, and
		// cate_id "2" is sent as is.
		params.put("sale_user_id", LoveGolfApplication.getGid());
		params.put("buy_user_id", "");
		params.put("page", page);
		params.put("page_size",pageSize);
		params.put("cate_id","2");

		aQuery.progress(progressBar).ajax(ApiEndpoints.GET_USER_ORDER_LIST, params, String.class,
				new OrderListCallback3(this));

	}
	
	/**
	 * Builds a confirm dialog for deleting the given order. The positive button sends the delete
	 * through DeleteConfirmListener, and the negative one only closes the dialog.
	 */
	final void showDeleteDialog(final String id) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setMessage(
				getActivity().getBaseContext().getResources()
						.getString(R.string.del_order))
				.setPositiveButton(
						getActivity().getBaseContext().getResources()
								.getString(com.baidu.navisdk.R.string.nsdk_string_od_download_all),
						new DeleteConfirmListener(this, id))
				.setNegativeButton(
						getActivity().getBaseContext().getResources()
								.getString(com.baidu.navisdk.R.string.nsdk_string_od_network_unconnected),
						new DialogCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();

	}

}
