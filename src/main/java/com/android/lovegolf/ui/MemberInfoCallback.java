/*
 * Fills MemberDetailsActivity's fields from the member-details response. The response is parsed by
 * HttpResponseHelper, and a non-200 status shows the server's reason. A success then sets the text
 * fields, star level, honour badges, sex icon and avatar, and passes the photos and teams to the
 * activity. The callback writes straight into the activity's package fields and reads photoUrls
 * only after showPhotos has run.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ClubPhoto;
import com.android.lovegolf.model.MemberDetails;
import com.android.lovegolf.model.MyTeam;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;

/**
 * 会员详情：资料、星级勋章、相册和所在球队
 */
class MemberInfoCallback extends AjaxCallback<String> {
	final MemberDetailsActivity activity;

	MemberInfoCallback(MemberDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
		// A null response, when the parse fails, ends here without a message; only a parsed
		// non-200 response shows a toast.
		if (response == null || response.getStatus() != 200) {
			if (response != null) {
				Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
			}
			return;
		}
		MemberDetails member = response.getResult(MemberDetails.class);
		if (member == null) {
			return;
		}
		activity.nameView.setText(member.getName());
		activity.dqView.setText(member.getArea());
		activity.sgView.setText(member.getSignature());
		activity.cdView.setText(member.getBests());
		// A star level of 0 or below leaves the level text as it was.
		if (member.getStar() > 0) {
			activity.strView.setText("LV" + member.getStar());
		}
		// 星级 N 点亮前 N 枚勋章
		ImageView[] honors = { activity.honorImage1, activity.honorImage2,
				activity.honorImage3, activity.honorImage4, activity.honorImage5,
				activity.honorImage6, activity.honorImage7, activity.honorImage8,
				activity.honorImage9, activity.honorImage10 };
		// The loop is capped by both the star level and the array size: star 3 shows badges 0–2,
		// and star 12 shows all 10. Badges are only ever made visible here, never hidden.
		for (int i = 0; i < member.getStar() && i < honors.length; i++) {
			honors[i].setVisibility(View.VISIBLE);
		}
		// "1" shows the woman icon and "2" the man icon; any other value leaves the background
		// unchanged.
		if ("1".equals(member.getSex())) {
			activity.sexImage.setBackgroundResource(R.drawable.ic_coach_woman);
		} else if ("2".equals(member.getSex())) {
			activity.sexImage.setBackgroundResource(R.drawable.ic_coach_man);
		}
		// The avatar address is kept in urls[0] as well as loaded into the view.
		activity.urls[0] = member.getHead();
		activity.query.id(activity.avatarImage).image(member.getHead(), true, true,
				activity.avatarSize, R.drawable.ic_qy, activity.defaultAvatar.getBitmap(), -2, 1.0f);
		// A missing list is replaced by an empty one, so showPhotos and showTeams never receive
		// null.
		activity.showPhotos(member.getPhoto() == null ? new ArrayList<ClubPhoto>() : member.getPhoto());
		activity.showTeams(member.getTeam() == null ? new ArrayList<MyTeam>() : member.getTeam());
		// Read after showPhotos, so the count reflects the photos just shown.
		activity.xcView.setText(String.valueOf(activity.photoUrls.length));
		// A missing team list counts as 0.
		activity.teamJoinView.setText(String.valueOf(member.getTeam() == null ? 0 : member.getTeam().size()));
	}
}
