/*
 * Receives one page of Almost items for AlmostListDetailsActivity and merges it into the
 * activity's almostList. Page 1 replaces the list and later pages append to it, after which the
 * activity's adapter is refreshed. A null or non-200 reply leaves the list unchanged and shows
 * nothing.
 */
package com.android.lovegolf.ui;

import com.android.lovegolf.model.Almost;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class AlmostListCallback extends AjaxCallback<String> {
    final AlmostListDetailsActivity activity;

    AlmostListCallback(AlmostListDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
        if (response != null && response.getStatus() == 200) {
            // Clearing only on page 1 lets pages accumulate; for example, with pageIndex 2 the
            // rows from page 1 stay and the new rows are added after them.
            if (this.activity.pageIndex == 1) {
                this.activity.almostList.clear();
            }
            this.activity.pageInfo = response.getPagingInfo();
            List<Almost> tempList = response.getResultList("content", Almost.class);
            if (tempList != null) {
                this.activity.almostList.addAll(tempList);
                this.activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
