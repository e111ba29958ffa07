/*
 * Fills CoachDetailsActivity from the coach detail reply. It sets the text fields, avatar and sex
 * icon, then builds either an image banner pager or a plain title background. A null coach or a
 * null parse changes nothing, and a non-200 reply only toasts the server's reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.adtaper.BannerPagerAdapter;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Coach;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class CoachDetailCallback extends AjaxCallback<String> {
	final CoachDetailsActivity activity;

	CoachDetailCallback(CoachDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		super.callback(url, object, status);

		final CallResponse response = HttpResponseHelper.parseResponse(url,
				object, status);

		if (response != null && response.getStatus() == 200) {
			Coach coach = response.getResult(Coach.class);

			if (coach != null) {
				activity.tvName.setText(coach.getName());

				// Keeps the coach's name on the activity so later code there can use it.
				activity.smsContent = coach.getName();
				activity.aQuery
						.id(activity.photoView)
						.image(coach
								.getHead(), true, true, activity.avatarSize,
								R.drawable.ic_jl, activity.bgDrawable.getBitmap(),
								AQuery.FADE_IN_NETWORK, 1.0f);
				// Code "1" gets the woman icon and "2" the man icon. Any other code leaves
				// sexView's background unchanged.
				if (coach.getSex().equals("1")) {
					activity.sexView.setBackgroundResource(R.drawable.ic_coach_woman);
				} else if (coach.getSex().equals("2")) {
					activity.sexView.setBackgroundResource(R.drawable.ic_coach_man);
				}

				// The per-course value is followed by the coach_ks resource text.
				activity.tvRemark.setText(coach.getPercourt()
						+ activity.getBaseContext().getResources().getString(R.string.coach_ks));
				activity.tvLevel.setText(coach.getLevel());
				activity.tvFeature.setText(coach.getCollage());
				activity.tvExperience.setText(coach.getSeniority());
				activity.tvAchievements.setText(coach.getBests());
				activity.tvTraining.setText(coach.getSpecialty());
				// A null or empty image list falls back to the bg_home_event_details title
				// background. Otherwise each image's picurl is collected in order.
				if (coach.getImage() != null) {
					if (coach.getImage().size() != 0) {
						// Cleared first so a repeated reply replaces the URLs instead of adding to
						// them.
						activity.imageUrls.clear();
						for (int i = 0; i < coach.getImage().size(); i++) {
							activity.imageUrls.add(((Coach.image) coach.getImage().get(i))
									.getPicurl());
						}
						// The adapter gets both the raw image list and the URL list built just
						// above, in the same order.
						activity.bannerAdapter = new BannerPagerAdapter(
								activity.getSupportFragmentManager(), activity, coach
										.getImage(), activity.imageUrls,
								activity.aQuery, activity.bgDrawable.getBitmap());
						activity.viewPager.setAdapter(activity.bannerAdapter);
						// Up to 5 pages on each side of the current one stay alive.
						activity.viewPager.setOffscreenPageLimit(5);
						// Called only once the new adapter is set on the pager.
						activity.refreshDots();
					} else {
						activity.rlTitle
								.setBackgroundResource(R.drawable.bg_home_event_details);
					}
				} else {
					activity.rlTitle
							.setBackgroundResource(R.drawable.bg_home_event_details);
				}
			}

		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
