/*
 * Handles a goods list reply. On status 200 it schedules the end of the refresh indicator two
 * seconds later, clears the list when the fragment's page is 0, stores paging info and appends the
 * items. It then stamps the refresh time and turns pull-to-load on or off by whether more pages
 * remain. Other parsed statuses show their reason as a toast.
 */
package app.eventorder;

import android.os.Handler;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.SalesGoods;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class GoodsResponseCallback extends AjaxCallback<String> {
    final GoodsFragment fragment;

    GoodsResponseCallback(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(String url, String response,
                         AjaxStatus status) {
        super.callback(url, response, status);
        CallResponse cr = HttpResponseHelper.parseResponse(url,
                response, status);
        if (cr != null && cr.getStatus() == 200) {
            List<SalesGoods> tempList = cr.getResultList(
                    "list", SalesGoods.class);
            // The Handler binds to the calling thread's looper; the delayed runnable stops the
            // refreshing state whether or not items arrived.
            Handler handler = new Handler();
            handler.postDelayed(new RefreshRunnable2(this), 2000L);
            // Unlike the event callback, page 0 is the first page here, so a refresh must reset
            // page to 0 for old rows to be dropped.
            if (fragment.page == 0) {
                fragment.goods.clear();
            }
            fragment.pageInfo = cr.getPagingInfo();
            if (tempList != null) {
                fragment.goods.addAll(tempList);
                // The refresh time is set only when a result list came back, and the timestamp
                // uses the device's default locale.
                SimpleDateFormat format = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss", Locale
                        .getDefault());
                fragment.listView.setRefreshTime(format
                        .format(new Date()));
                // Pull-to-load stays on while the paging info reports more pages and is switched
                // off on the last one.
                if (!fragment.pageInfo.isLast()) {
                    fragment.listView.setPullLoadEnable(true);
                } else {
                    fragment.listView.setPullLoadEnable(false);
                }
                fragment.adapter.notifyDataSetChanged();
            }
        } else if (cr != null) {
            Toast.makeText(fragment.getActivity(), cr.getStatusReson(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
