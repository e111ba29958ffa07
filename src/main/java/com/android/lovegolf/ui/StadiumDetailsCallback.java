/*
 * Fills StadiumDetailsActivity from a stadium-details reply. On status 200 with a parsed
 * StadiumDetails, it sets the address, intro, hole buttons, phone, location fields, score,
 * weather, announcement, role-based layouts, weather icon and photo pager, and may take the
 * coupon. A parsed reply with another status is toasted. Null details or a null response change
 * nothing.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.adtaper.ImagePagerAdapter;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.StadiumDetails;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class StadiumDetailsCallback extends AjaxCallback<String>
{
  final StadiumDetailsActivity activity;

  StadiumDetailsCallback(StadiumDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void callback(String url, String json, AjaxStatus status)
  {
    CallResponse response = HttpResponseHelper.parseResponse(url, json, status);
    if ((response != null) && (response.getStatus() == 200))
    {
      StadiumDetails details = response.getResult(StadiumDetails.class);
      if (details != null)
      {
        // The address label is the stadium_details string followed by the site text.
        this.activity.addressText.setText(this.activity.getResources().getString(R.string.stadium_details) + details.getSite());
        if (details.getIntro() != null)
          this.activity.setDetails(details.getIntro());
        // The hole buttons are only touched for type "1", and an is_holes value other than 0
        // leaves them as they are.
        if ((this.activity.type != null) && (this.activity.type.equals("1")))
        {
          this.activity.holesToggleValue = details.getIs_holes();
          if (this.activity.holesToggleValue == 0)
          {
            this.activity.btnNine.setBackgroundResource(R.drawable.ic_club_stadium_pressed);
            this.activity.btnEighteen.setBackgroundResource(R.drawable.ic_club_stadium_default);
            this.activity.btnNine.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_ffa2));
            this.activity.btnEighteen.setTextColor(this.activity.getBaseContext().getResources().getColor(R.color.golf_aaaa));
            // With the nine-hole button marked, sites are reloaded for that choice.
            this.activity.reloadSites();
          }
        }
        // stadiumTel is kept on the activity, and the booking popup is opened with it.
        this.activity.stadiumTel = details.getTel();
        this.activity.phoneText.setText(this.activity.getResources().getString(R.string.stadium_phone) + details.getTel());
        // The coordinates and citydis are stored on the activity, and nothing here shows them.
        this.activity.latitude = details.getLat();
        this.activity.longitude = details.getLng();
        this.activity.address = details.getCitydis();
        // A score of "0" is shown as "10", and any other score string is shown as received.
        if (!details.getScore().equals("0"))
          this.activity.scoreText.setText(details.getScore());
        else
          this.activity.scoreText.setText("10");
        this.activity.weatherText.setText(details.getWeather());
        this.activity.tempText.setText(details.getTemperature());
        // The announcement layout is only ever shown here, so a null or empty announce leaves its
        // visibility as it was.
        if ((details.getAnnounce() != null) && (!details.getAnnounce().equals("")))
        {
          this.activity.ggLayout.setVisibility(View.VISIBLE);
          this.activity.ggText.setText(details.getAnnounce());
        }
        // The layout changes below apply only when a user id is set.
        if (LoveGolfApplication.getId() != null)
        {
          // Manager mode needs type "1", item "1", role "2" and a details id equal to the user
          // id. With the same type and item but any other role, payLayout shows and isManager
          // is cleared. The role test keeps the two branches apart.
          if (("1".equals(this.activity.type)) && (details.getId().equals(LoveGolfApplication.getId())) && (this.activity.item.equals("1")) && (LoveGolfApplication.getRole().equals("2")))
          {
            this.activity.crLayout.setVisibility(View.VISIBLE);
            this.activity.isManager = true;
          }
          if ((!LoveGolfApplication.getRole().equals("2")) && (this.activity.item.equals("1")) && ("1".equals(this.activity.type)))
          {
            this.activity.payLayout.setVisibility(View.VISIBLE);
            this.activity.isManager = false;
          }
        }
        // The weather icon skips the memory and file caches, is sized to avatar_size and falls
        // back to corners_ng.
        this.activity.aQuery.id(this.activity.weatherIcon).image(details.getPicurl(), false, false, this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size), R.drawable.corners_ng);
        if (details.getPicaddr() != null)
        {
          if (details.getPicaddr().size() != 0)
          {
            // photoUrls is rebuilt from the picaddr entries in order, so a repeated reply does not
            // append duplicates.
            this.activity.photoUrls.clear();
            for (int i = 0; i < details.getPicaddr().size(); ++i)
              this.activity.photoUrls.add(((StadiumDetails.picaddr)details.getPicaddr().get(i)).getPicaddr());
            this.activity.pagerAdapter = new ImagePagerAdapter(this.activity.getSupportFragmentManager(), this.activity, details.getPicaddr(), this.activity.photoUrls, this.activity.aQuery, this.activity.xcBitmap.getBitmap());
            this.activity.imagePager.setAdapter(this.activity.pagerAdapter);
            // The pager keeps up to five pages alive on each side of the current one.
            this.activity.imagePager.setOffscreenPageLimit(5);
            // The page dots are drawn after the adapter is attached.
            this.activity.showPageDots();
          }
          else
          {
            // With no photos, the title area gets a plain background image instead of the pager.
            this.activity.titleLayout.setBackgroundResource(R.drawable.bg_home_event_details);
          }
        }
        else
        {
          this.activity.titleLayout.setBackgroundResource(R.drawable.bg_home_event_details);
        }
        // Only take the server's coupon when none was passed in.
        if ((this.activity.recoupon == null) || (" ".equals(this.activity.recoupon)) || ("0".equals(this.activity.recoupon)))
          this.activity.recoupon = details.getRecoupon();
      }
    }
    else if (response != null)
    {
      Toast.makeText(this.activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
    }
  }
}
