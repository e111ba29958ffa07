/*
 * Loads the first region level. On status 200 it reads the "list" results as DqAddress, sets the
 * level to "1", appends them to the regions list and refreshes the adapter. Any other parsed
 * status shows a toast.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.DqAddress;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class NewsAddressListCallback extends AjaxCallback<String> {
    final NewsAddressActivity act;

    NewsAddressListCallback(NewsAddressActivity activity) {
        this.act = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
        if (response != null && response.getStatus() == 200) {
            List<DqAddress> regionList =  response.getResultList("list", DqAddress.class);
            if (regionList != null) {
                // Setting "1" sends the next tap into the first branch of
                // NewsAddressItemClickListener. The list is appended to, not cleared, so it must
                // be empty before this response.
                act.parentRegionId = "1";
                act.regions.addAll(regionList);
                act.adapter.notifyDataSetChanged();
            }
        } else if (response != null) {
            Toast.makeText(act, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }

    }
}
