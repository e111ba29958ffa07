/*
 * Handles one page of evaluations for StadiumDetailsActivity. On status 200 it resets or appends
 * to evaluationList and resizes the list view. It then either advances evaluationPage or clears
 * hasMoreEvaluations, based on the paging info. Other parsed replies are toasted.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Evaluation;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.android.lovegolf.untils.ListViewUtils;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class EvaluationPageCallback extends AjaxCallback<String>
{
  final StadiumDetailsActivity activity;

  EvaluationPageCallback(StadiumDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void callback(String url, String json, AjaxStatus status)
  {
    super.callback(url, json, status);
    CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
    if ((response != null) && (response.getStatus() == 200))
    {
      if (this.activity.evaluationPage == 1)
        this.activity.evaluationList.clear();
      // A reload, set by ReloadCallback2 after a successful request, empties the list whatever the
      // page, and the flag is consumed here.
      if (this.activity.evaluationReload)
      {
        this.activity.evaluationList.clear();
        this.activity.evaluationReload = false;
      }
      this.activity.evaluationPaging = response.getPagingInfo();
      List evaluations = response.getResultList("content", Evaluation.class);
      if (evaluations != null)
      {
        this.activity.evaluationList.addAll(evaluations);
        this.activity.evaluationAdapter.notifyDataSetChanged();
        // The height offset is 10 per page past the first, so page 1 gives 0 and page 3 gives 20.
        ListViewUtils.setListViewHeightWithOffset(this.activity.evaluationListView, 10 * this.activity.evaluationPage - 10);
      }
      if (this.activity.evaluationPaging != null)
      {
        // With 3 pages, pages 1 and 2 advance the counter, and at page 3 hasMoreEvaluations is
        // cleared.
        if (this.activity.evaluationPage < this.activity.evaluationPaging.getPages())
          this.activity.evaluationPage += 1;
        else
          this.activity.hasMoreEvaluations = false;
      }
    }
    else if (response != null)
    {
      Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
    }
    // loadingEvaluations is cleared on every outcome, including a failed or null response.
    this.activity.loadingEvaluations = false;
  }
}
