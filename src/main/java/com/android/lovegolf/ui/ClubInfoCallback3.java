/*
 * Handles the club-information reply for the members screen. On status 200 it stores the parsed
 * ClubInformation on the activity. It then fills the avatar, name, signature, coupon, balance, the
 * two badges, the level text, the frozen balance and a row of level icons. It also copies the
 * coupon and balance into application-wide state. Other non-null replies show their status reason
 * as a toast, and a null reply leaves the screen unchanged.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.R;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ClubInformation;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubInfoCallback3 extends AjaxCallback<String> {
	/**
	 * Activity whose views and clubInfo field this callback writes.
	 */
	final MembersActivity activity;

	ClubInfoCallback3(MembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String html, AjaxStatus status) {
		// parseResponse may return null; both branches below check for it, so a null result does
		// nothing.
		CallResponse response = HttpResponseHelper.parseResponse(url, html,
				status);
		if (response != null && response.getStatus() == 200) {
			// Kept on the activity as a field, so code there can read it after this callback
			// returns.
			activity.clubInfo = response.getResult(ClubInformation.class);
			// Loads the head image into the avatar view with both caching flags on, avatar_size as
			// the target width, ic_qy as the fallback and qyDrawable's bitmap as the placeholder.
			// The last two arguments are the library's animation and aspect-ratio settings.
			activity.aQuery
					.id(activity.avatarImage)
					.image(activity.clubInfo.getHead(),
							true,
							true,
							activity.getResources().getDimensionPixelSize(
									R.dimen.avatar_size), R.drawable.ic_qy,
							activity.qyDrawable.getBitmap(),
							-2, 1.0f);
			activity.nameText.setText(activity.clubInfo.getName());
			activity.announcementText.setText(activity.clubInfo.getSignature());
			// The coupon is wrapped in a Double and truncated by intValue, so a coupon of 12.9 is
			// shown as 12.
			activity.loveText.setText(String.valueOf(new Double(activity.clubInfo
					.getCoupon()).intValue()));
			// The balance is shown as received, after the yuan sign.
			activity.moneyText.setText("￥" + activity.clubInfo.getBalance());
			// Both values are stored application-wide, so they outlive this activity.
			LoveGolfApplication.setLove(activity.clubInfo.getCoupon());// 赋值给爱心券
			LoveGolfApplication.setBalance(activity.clubInfo.getBalance());
			// Friend badge rule: null or empty leaves the badge as it was, "0" hides it, and any
			// other string is shown as is. For example, "3" shows 3 and makes the badge visible.
			if (activity.clubInfo.getFriend() != null
					&& !"".equals(activity.clubInfo.getFriend())) {
				if (activity.clubInfo.getFriend().equals("0")) {
					activity.unreadMsgNumber.setText(activity.clubInfo
							.getFriend());
					activity.unreadMsgNumber.setVisibility(View.GONE);
				} else {
					activity.unreadMsgNumber.setText(activity.clubInfo
							.getFriend());
					activity.unreadMsgNumber.setVisibility(View.VISIBLE);
				}
			}

			// Same rule for the message count on the second badge.
			if (activity.clubInfo.getMsgnum() != null
					&& !"".equals(activity.clubInfo.getMsgnum())) {
				if (activity.clubInfo.getMsgnum().equals("0")) {
					activity.unreadMsgNumber2.setText(activity.clubInfo
							.getMsgnum());
					activity.unreadMsgNumber2.setVisibility(View.GONE);
				} else {
					activity.unreadMsgNumber2.setText(activity.clubInfo
							.getMsgnum());
					activity.unreadMsgNumber2.setVisibility(View.VISIBLE);
				}
			}
			// Only a positive star sets the level text; star 4 gives "LV4". Zero or below leaves
			// the earlier text in place.
			if (activity.clubInfo.getStar() > 0) {
				activity.strText.setText("LV"
						+ String.valueOf(activity.clubInfo.getStar()));
			}
			// The frozen balance is appended after the golf_dj string, and only when it is
			// present.
			if (activity.clubInfo.getFreezebalance() != null
					&& !"".equals(activity.clubInfo.getFreezebalance())) {
				activity.djText
						.setText(activity
								.getBaseContext()
								.getResources()
								.getString(R.string.golf_dj)
								+ activity.clubInfo.getFreezebalance());
			}
			// For star values 1 to 10, icons 1 through star are made visible; star 3, for example,
			// shows hxImage1 to hxImage3. This chain only ever shows icons and hides none, and any
			// value outside 1 to 10 changes no icon.
			if (activity.clubInfo.getStar() == 1) {
				activity.hxImage1.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 2) {
				activity.hxImage1.setVisibility(View.VISIBLE);
				activity.hxImage2.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 3) {
				activity.hxImage1.setVisibility(View.VISIBLE);
				activity.hxImage2.setVisibility(View.VISIBLE);
				activity.hxImage3.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 4) {
				activity.hxImage1.setVisibility(View.VISIBLE);
				activity.hxImage2.setVisibility(View.VISIBLE);
				activity.hxImage3.setVisibility(View.VISIBLE);
				activity.hxImage4.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 5) {
				activity.hxImage1.setVisibility(View.VISIBLE);
				activity.hxImage2.setVisibility(View.VISIBLE);
				activity.hxImage3.setVisibility(View.VISIBLE);
				activity.hxImage4.setVisibility(View.VISIBLE);
				activity.hxImage5.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 6) {
				activity.hxImage1.setVisibility(View.VISIBLE);
				activity.hxImage2.setVisibility(View.VISIBLE);
				activity.hxImage3.setVisibility(View.VISIBLE);
				activity.hxImage4.setVisibility(View.VISIBLE);
				activity.hxImage5.setVisibility(View.VISIBLE);
				activity.hxImage6.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 7) {
				activity.hxImage1.setVisibility(View.VISIBLE);
				activity.hxImage2.setVisibility(View.VISIBLE);
				activity.hxImage3.setVisibility(View.VISIBLE);
				activity.hxImage4.setVisibility(View.VISIBLE);
				activity.hxImage5.setVisibility(View.VISIBLE);
				activity.hxImage6.setVisibility(View.VISIBLE);
				activity.hxImage7.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 8) {
				activity.hxImage1.setVisibility(View.VISIBLE);
				activity.hxImage2.setVisibility(View.VISIBLE);
				activity.hxImage3.setVisibility(View.VISIBLE);
				activity.hxImage4.setVisibility(View.VISIBLE);
				activity.hxImage5.setVisibility(View.VISIBLE);
				activity.hxImage6.setVisibility(View.VISIBLE);
				activity.hxImage7.setVisibility(View.VISIBLE);
				activity.hxImage8.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 9) {
				activity.hxImage1.setVisibility(View.VISIBLE);
				activity.hxImage2.setVisibility(View.VISIBLE);
				activity.hxImage3.setVisibility(View.VISIBLE);
				activity.hxImage4.setVisibility(View.VISIBLE);
				activity.hxImage5.setVisibility(View.VISIBLE);
				activity.hxImage6.setVisibility(View.VISIBLE);
				activity.hxImage7.setVisibility(View.VISIBLE);
				activity.hxImage8.setVisibility(View.VISIBLE);
				activity.hxImage9.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 10) {
				activity.hxImage1.setVisibility(View.VISIBLE);
				activity.hxImage2.setVisibility(View.VISIBLE);
				activity.hxImage3.setVisibility(View.VISIBLE);
				activity.hxImage4.setVisibility(View.VISIBLE);
				activity.hxImage5.setVisibility(View.VISIBLE);
				activity.hxImage6.setVisibility(View.VISIBLE);
				activity.hxImage7.setVisibility(View.VISIBLE);
				activity.hxImage8.setVisibility(View.VISIBLE);
				activity.hxImage9.setVisibility(View.VISIBLE);
				activity.hxImage10.setVisibility(View.VISIBLE);
			}
		} else if (response != null){//解析异常返回msg
			Toast.makeText(activity, response.getStatusReson(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
