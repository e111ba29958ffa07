/*
 * Loads one page of the news feed into DynamicActivity. On a status-200 reply it clears the shared
 * item list when page is 1, stores the paging info, and shows the announcement bar when the paging
 * info carries text. It then appends the "gene" list and refreshes the adapter. Other statuses
 * show the reply's reason as a toast.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Dynamic;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class DynamicListCallback extends AjaxCallback<String>{

	final DynamicActivity dynamicActivity;
	
	DynamicListCallback(DynamicActivity paramDynamicActivity)
    {
    this.dynamicActivity = paramDynamicActivity;
    }
    public void callback(String url, String object, AjaxStatus status)
    {
      super.callback(url, object, status);
      CallResponse callResponse = HttpResponseHelper.parseResponse(url, object, status);
      if ((callResponse != null) && (callResponse.getStatus() == 200))
      {
        // Page 1 replaces the list and later pages append to it, so the activity must set page
        // before it sends the request.
        if (this.dynamicActivity.page == 1)
          this.dynamicActivity.items.clear();
        this.dynamicActivity.pageInfo = callResponse.getPagingInfo();
        // This callback only shows the announcement bar and never hides it, so once a reply has
        // carried text the bar stays visible.
        if (this.dynamicActivity.pageInfo.getAnn() != null)
        {
          this.dynamicActivity.tvNotice.setText(this.dynamicActivity.pageInfo.getAnn());
          this.dynamicActivity.noticeLayout.setVisibility(View.VISIBLE);
        }
        List localList = callResponse.getResultList("gene", Dynamic.class);
        if (localList != null)
        {
          this.dynamicActivity.items.addAll(localList);
          this.dynamicActivity.adapter.notifyDataSetChanged();

          return;
        }
      }
      else
      {
          if (callResponse != null)
            Toast.makeText(this.dynamicActivity, callResponse.getStatusReson(), Toast.LENGTH_SHORT).show();
      }
    }
}
