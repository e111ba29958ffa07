/*
 * Applies a goods-list page from the server to GoodsListFragment. On success, it schedules the
 * pull indicators to stop after 1.5 seconds. It then replaces the list when page is 0 or appends
 * otherwise, and stores the paging info. Finally, it stamps the refresh time and enables load-more
 * only while more pages remain.
 */
package app.eventorder;

import android.os.Handler;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Goods;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class GoodsListCallback extends AjaxCallback<String> {
	final GoodsListFragment owner;

	GoodsListCallback(GoodsListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void callback(String url, String json, AjaxStatus status) {
		super.callback(url, json, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
		if (response == null || response.getStatus() != 200) {

			if (response != null)
				Toast.makeText(owner.getActivity(), response.getStatusReson(), Toast.LENGTH_SHORT).show();
		} else {
			List<Goods> grouOrders = response.getResultList("list", Goods.class);
			// The stop is scheduled before the null check, so the indicators stop even when the
			// reply has no list.
			new Handler().postDelayed(new RefreshRunnable(this), 1500);
			if (owner.page == 0) {
				owner.goodsList.clear();
			}
			owner.pageInfo = response.getPagingInfo();
			if (null != grouOrders) {
				owner.goodsList.addAll(grouOrders);
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
				owner.listView.setRefreshTime(dateFormat.format(new Date()));
				// isLast decides whether pulling up may ask for the next page.
				if (!owner.pageInfo.isLast()) {
					owner.listView.setPullLoadEnable(true);
				} else {
					owner.listView.setPullLoadEnable(false);
				}
				owner.adapter.notifyDataSetChanged();
			}
		}
	}
}
