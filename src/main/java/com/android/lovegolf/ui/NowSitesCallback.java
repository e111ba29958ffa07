/*
 * Handles the current-sites reply for StadiumDetailsActivity. The nowsites list is handed to
 * showSites and the first entry's price is kept as sitePrice. Other parsed replies are toasted.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Nowsites;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class NowSitesCallback extends AjaxCallback<String>
{
  final StadiumDetailsActivity activity;

  NowSitesCallback(StadiumDetailsActivity activity)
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
      // A missing nowsites array leaves the shown sites and price unchanged.
      List sites = response.getResultList("nowsites", Nowsites.class);
      if (sites != null)
      {
        // An empty list still reaches showSites, but then sitePrice keeps its previous value.
        this.activity.showSites(sites);
        if (!sites.isEmpty())
        {
          this.activity.sitePrice = ((Nowsites)sites.get(0)).getPrice();
        }
      }
      return;
    }
    if (response != null)
    {
      Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
    }
  }
}
