/*
 * Fills the coach account screen from the account info reply. The parsed ClubInformation is kept
 * on the activity, then drives the avatar, the text fields, the star level icons and two unread
 * badges. Coupon and balance are also copied into app-wide state. A non-200 reply only toasts the
 * server's reason, and a null parse changes nothing.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ClubInformation;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

// 会员
class CoachAccountInfoCallback extends AjaxCallback<String> {
	final CoachAccountActivity activity;

	CoachAccountInfoCallback(CoachAccountActivity activity) {
         this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		final CallResponse response = HttpResponseHelper.parseResponse(url,
				object, status);

		if (response != null && response.getStatus() == 200) {
			// Stored on the activity rather than in a local, so code there can read the same info
			// after this callback.
			activity.clubInfo = response.getResult(ClubInformation.class);
			// AQuery loads the head image with memory and file cache, scaled to the avatar_size
			// width. It shows the jlDrawable bitmap while loading and falls back to ic_jl. It
			// fades in only when fetched from the network, and a ratio of 1.0 makes the height
			// equal the width.
			activity.aQuery
					.id(activity.avatarView)
					.image(activity.clubInfo.getHead(), true, true,
							activity.getResources().getDimensionPixelSize(
									R.dimen.avatar_size), R.drawable.ic_jl,
							activity.jlDrawable.getBitmap(),
							AQuery.FADE_IN_NETWORK, 1.0f);
			activity.nameView.setText(activity.clubInfo.getName()); // 昵称
			// The golf_gx resource text is put in front of the signature. A null signature prints
			// as "null" by string concatenation.
			activity.announcementView.setText(activity.getBaseContext()
					.getResources().getString(R.string.golf_gx)
					+ activity.clubInfo.getSignature()); // 个性
			// The coupon goes through Double and intValue, which cuts off the fraction, e.g. 12.9
			// shows as 12.
			activity.loveView.setText(String.valueOf(new Double(activity.clubInfo
					.getCoupon()).intValue())); // 爱球币数量
			activity.moneyView.setText("￥" + activity.clubInfo.getBalance());
			// Star 3 shows "LV3". A star of 0 or below leaves strView with whatever text it had.
			if (activity.clubInfo.getStar() > 0) {
				activity.strView.setText("LV"
						+ String.valueOf(activity.clubInfo.getStar()));
			}
			// A null or empty frozen balance leaves djView's earlier text in place. Otherwise the
			// golf_dj text comes first.
			if (activity.clubInfo.getFreezebalance() != null
					&& !"".equals(activity.clubInfo.getFreezebalance())) {
				activity.djView.setText(activity.getBaseContext().getResources()
						.getString(R.string.golf_dj)
						+ activity.clubInfo.getFreezebalance());
			}

			// A star n from 1 to 10 makes honorIcon1 through honorIcon n visible, e.g. 3 shows
			// icons 1 to 3. A star of 0 or 11 matches no branch and sets no icon.
			if (activity.clubInfo.getStar() == 1) {
				activity.honorIcon1.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 2) {
				activity.honorIcon1.setVisibility(View.VISIBLE);
				activity.honorIcon2.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 3) {
				activity.honorIcon1.setVisibility(View.VISIBLE);
				activity.honorIcon2.setVisibility(View.VISIBLE);
				activity.honorIcon3.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 4) {
				activity.honorIcon1.setVisibility(View.VISIBLE);
				activity.honorIcon2.setVisibility(View.VISIBLE);
				activity.honorIcon3.setVisibility(View.VISIBLE);
				activity.honorIcon4.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 5) {
				activity.honorIcon1.setVisibility(View.VISIBLE);
				activity.honorIcon2.setVisibility(View.VISIBLE);
				activity.honorIcon3.setVisibility(View.VISIBLE);
				activity.honorIcon4.setVisibility(View.VISIBLE);
				activity.honorIcon5.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 6) {
				activity.honorIcon1.setVisibility(View.VISIBLE);
				activity.honorIcon2.setVisibility(View.VISIBLE);
				activity.honorIcon3.setVisibility(View.VISIBLE);
				activity.honorIcon4.setVisibility(View.VISIBLE);
				activity.honorIcon5.setVisibility(View.VISIBLE);
				activity.honorIcon6.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 7) {
				activity.honorIcon1.setVisibility(View.VISIBLE);
				activity.honorIcon2.setVisibility(View.VISIBLE);
				activity.honorIcon3.setVisibility(View.VISIBLE);
				activity.honorIcon4.setVisibility(View.VISIBLE);
				activity.honorIcon5.setVisibility(View.VISIBLE);
				activity.honorIcon6.setVisibility(View.VISIBLE);
				activity.honorIcon7.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 8) {
				activity.honorIcon1.setVisibility(View.VISIBLE);
				activity.honorIcon2.setVisibility(View.VISIBLE);
				activity.honorIcon3.setVisibility(View.VISIBLE);
				activity.honorIcon4.setVisibility(View.VISIBLE);
				activity.honorIcon5.setVisibility(View.VISIBLE);
				activity.honorIcon6.setVisibility(View.VISIBLE);
				activity.honorIcon7.setVisibility(View.VISIBLE);
				activity.honorIcon8.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 9) {
				activity.honorIcon1.setVisibility(View.VISIBLE);
				activity.honorIcon2.setVisibility(View.VISIBLE);
				activity.honorIcon3.setVisibility(View.VISIBLE);
				activity.honorIcon4.setVisibility(View.VISIBLE);
				activity.honorIcon5.setVisibility(View.VISIBLE);
				activity.honorIcon6.setVisibility(View.VISIBLE);
				activity.honorIcon7.setVisibility(View.VISIBLE);
				activity.honorIcon8.setVisibility(View.VISIBLE);
				activity.honorIcon9.setVisibility(View.VISIBLE);
			} else if (activity.clubInfo.getStar() == 10) {
				activity.honorIcon1.setVisibility(View.VISIBLE);
				activity.honorIcon2.setVisibility(View.VISIBLE);
				activity.honorIcon3.setVisibility(View.VISIBLE);
				activity.honorIcon4.setVisibility(View.VISIBLE);
				activity.honorIcon5.setVisibility(View.VISIBLE);
				activity.honorIcon6.setVisibility(View.VISIBLE);
				activity.honorIcon7.setVisibility(View.VISIBLE);
				activity.honorIcon8.setVisibility(View.VISIBLE);
				activity.honorIcon9.setVisibility(View.VISIBLE);
				activity.honorIcon10.setVisibility(View.VISIBLE);
			}
			// Written to LoveGolfApplication so other screens can read the latest coupon and
			// balance without a request of their own.
			LoveGolfApplication.setLove(activity.clubInfo.getCoupon());
			LoveGolfApplication.setBalance(activity.clubInfo.getBalance());

			// The friend count drives the first badge. "0" still sets the text but hides the
			// badge, and any other value such as "2" is shown. A null or empty value leaves the
			// badge untouched.
			if (activity.clubInfo.getFriend() != null
					&& !"".equals(activity.clubInfo.getFriend())) {
				if (activity.clubInfo.getFriend().equals("0")) {
					activity.unreadMsgNumberView.setText(activity.clubInfo
							.getFriend());
					activity.unreadMsgNumberView.setVisibility(View.GONE);
				} else {
					activity.unreadMsgNumberView.setText(activity.clubInfo
							.getFriend());
					activity.unreadMsgNumberView.setVisibility(View.VISIBLE);
				}
			}
			// The same rule for the message count on the second badge.
			if (activity.clubInfo.getMsgnum() != null
					&& !"".equals(activity.clubInfo.getMsgnum())) {
				if (activity.clubInfo.getMsgnum().equals("0")) {
					activity.unreadMsgNumberView2.setText(activity.clubInfo
							.getMsgnum());
					activity.unreadMsgNumberView2.setVisibility(View.GONE);
				} else {
					activity.unreadMsgNumberView2.setText(activity.clubInfo
							.getMsgnum());
					activity.unreadMsgNumberView2.setVisibility(View.VISIBLE);
				}
			}
		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
