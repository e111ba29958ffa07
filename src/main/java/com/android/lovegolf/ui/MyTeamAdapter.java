/*
 * Shows the activity's teams as rows with name, member count, city, distance, logo, a join button
 * and an unread badge. createViewHolder wires seven views from item_team. bindView fills them
 * through the activity's shared query object. Each bind attaches a new TeamJoinClickListener, so
 * the button opens details for the team now in that row.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.R;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.MyTeam;

import java.util.List;

class MyTeamAdapter extends BaseListAdapter<MyTeam> {
	final MyTeamActivity activity;

	MyTeamAdapter(MyTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<MyTeam> getItems() {
		// Returns the activity's live list.
		return activity.teams;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		View view = null;
		if (activity.inflater != null) {
			view = activity.inflater.inflate(R.layout.item_team, null);
		}
		return view;
	}

	@Override
	protected ViewHolder createViewHolder(View p_view) {
		// The holder is created through the activity because it is an inner class. firstText is
		// the name, secondText the count, thirdText the city, fifthText the distance and sixthText
		// the unread badge.
		MyTeamActivity.MyTeamListItemHolder holder = activity.new MyTeamListItemHolder();
		holder.thirdText = (TextView) p_view.findViewById(R.id.tv_address);
		holder.fifthText = (TextView) p_view.findViewById(R.id.tv_distance);
		holder.firstText = (TextView) p_view.findViewById(R.id.tv_name);
		holder.secondText = (TextView) p_view.findViewById(R.id.tv_dy);
		holder.avatarImage = (ImageView) p_view.findViewById(R.id.iv_image);
		holder.actionButton = (Button) p_view.findViewById(R.id.btn_join);
		holder.sixthText = (TextView) p_view
				.findViewById(R.id.unread_msg_number);
		return holder;
	}

	@Override
	protected void bindView(View p_view, ViewHolder p_viewHolder, MyTeam p_object) {
		// Points the shared query object at this row view before it is filled.
		activity.aQuery.recycle(p_view);
		MyTeamActivity.MyTeamListItemHolder viewHolder = (MyTeamActivity.MyTeamListItemHolder) p_viewHolder;

		viewHolder.firstText.setText(p_object.getName());
		// The city is shown after the team_ssd string.
		viewHolder.thirdText.setText(activity
				.getBaseContext()
				.getResources()
				.getString(R.string.team_ssd)
				+ p_object.getCity());
		// The distance is shown as given, followed by the team_km string.
		viewHolder.fifthText.setText(p_object.getDistance()
				+ activity.getBaseContext().getResources()
						.getString(R.string.team_km));
		// A num of 12 is shown as "(12", then the home_ren string, then ")".
		viewHolder.secondText.setText("(" + p_object.getNum()
				+ activity.getBaseContext().getResources()
						.getString(R.string.home_ren) + ")");
		// Loads the team logo with both caching flags on, avatarSize as the target width, ic_qd as
		// the fallback and defaultAvatar's bitmap as the placeholder.
		activity.aQuery
				.id(viewHolder.avatarImage)
				.image(p_object.getLogo(), true, true,
						activity.avatarSize,
						R.drawable.ic_qd, activity.defaultAvatar.getBitmap(),
						-2, 1.0f);
		// Text, background and colour are set on every bind, so a reused row gets the same join
		// style again.
		viewHolder.actionButton.setText(R.string.members_join);
		viewHolder.actionButton.setBackgroundResource(R.drawable.ic_myteam_join);
		viewHolder.actionButton.setTextColor(activity.getBaseContext()
				.getResources().getColor(R.color.golf_5f5f));
		// A new listener holds this row's team and replaces the one left from the team that used
		// the row before.
		viewHolder.actionButton.setOnClickListener(new TeamJoinClickListener(this, p_object));
		// An acnum above zero shows the badge with that count. Zero or less hides it, which also
		// clears a badge left on a reused row.
		if (p_object.getAcnum() > 0) {
			viewHolder.sixthText.setVisibility(View.VISIBLE);
			viewHolder.sixthText.setText(String.valueOf(p_object.getAcnum()));
		} else {
			viewHolder.sixthText.setVisibility(View.GONE);
		}
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
