/*
 * Receives one page of evaluations for ClubEvaluationActivity and advances the activity's paging
 * state: pageIndex, pageInfo, hasMore and isLoading.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Evaluation;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class EvaluationListCallback extends AjaxCallback<String> {

	final ClubEvaluationActivity activity;

	EvaluationListCallback(ClubEvaluationActivity activity){
		this.activity = activity;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		if(response != null && response.getStatus() == 200){
			// Page 1 means a fresh load, so the old rows are cleared before the new ones are
			// appended.
			if (activity.pageIndex == 1) {
				activity.evaluationList.clear();
			}
			activity.pageInfo = response.getPagingInfo();
			List list = response.getResultList("content", Evaluation.class);
			if(list != null){
				activity.evaluationList.addAll(list);
				
				activity.evaluationAdapter.notifyDataSetChanged();
			}
			if (activity.pageInfo != null) {
				// Example: with 3 pages, pageIndex 2 becomes 3, and at pageIndex 3 hasMore turns
				// false. Without paging info, neither value changes.
				if (activity.pageIndex < activity.pageInfo.getPages()) {
					activity.pageIndex = activity.pageIndex + 1;
				} else {
					activity.hasMore = false;
				}
			}
		}else{
			if (response != null) {
				Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			}
		}
		// isLoading is reset after every reply, including failures and null replies, so a later
		// load can start.
		activity.isLoading = false;
	}
}
