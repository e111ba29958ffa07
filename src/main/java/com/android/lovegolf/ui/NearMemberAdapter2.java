/*
 * Adapter that renders NumActivity's shared members list as item_nearmember rows. It reads the
 * items, inflater, AQuery, avatar size and default avatar straight from the activity, so the
 * activity must set these before the list is shown. createViewHolder looks up each row's views
 * once into an activity inner-class holder. bindView fills them per member, keeps the distance
 * view hidden and shows the signature only when it is non-empty.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.R;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.NearMember;

import java.util.List;

class NearMemberAdapter2 extends BaseListAdapter<NearMember>{
	final NumActivity activity;

	NearMemberAdapter2(NumActivity activity){
		this.activity=activity;
	}
	@Override
	protected List<NearMember> getItems() {
		return activity.members;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		// Returns null while the activity's inflater is unset; with a null parent, the layout
		// params of the row's root are not applied against the list.
		return activity.inflater!=null?activity.inflater.inflate(R.layout.item_nearmember, null):null;
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		NumActivity.NearMemberViewHolder holder=activity.new NearMemberViewHolder();
		holder.distanceView=(TextView) view.findViewById(R.id.tv_distance);
		holder.nameView=(TextView) view.findViewById(R.id.tv_name);
		holder.idView=(TextView) view.findViewById(R.id.tv_cd);
		holder.addressView=(TextView) view.findViewById(R.id.tv_sg);
		holder.avatarView=(ImageView) view.findViewById(R.id.iv_image);
		holder.levelIconView=(ImageView) view.findViewById(R.id.iv_sex);
		return holder;
	}

	@Override
	protected void bindView(View view, ViewHolder viewHolder, NearMember near) {
		// Points the shared AQuery at this row, so the id(...).image call below acts on this row's
		// views.
		activity.aQuery.recycle(view);
		NumActivity.NearMemberViewHolder holder=(NumActivity.NearMemberViewHolder) viewHolder;		
		holder.addressView.setVisibility(View.GONE);
		holder.distanceView.setVisibility(View.GONE);
		holder.nameView.setText(near.getName());
		// Best score: a non-empty value is wrapped between two string resources, an empty one
		// shows a fallback string, and null leaves the recycled row's previous text in place.
		if(near.getBests()!=null){
			if(!near.getBests().equals("")){
				holder.idView.setText(activity.getBaseContext().getResources().getString(R.string.members_cd)+near.getBests()+activity.getBaseContext().getResources().getString(R.string.members_gan));
			}else{
				holder.idView.setText(activity.getBaseContext().getResources().getString(R.string.members_sc));
			}
		}
		holder.distanceView.setText(near.getDistance()+activity.getBaseContext().getResources().getString(R.string.team_km));
		// A null signature leaves the view GONE from the reset above; an empty one makes it
		// INVISIBLE, so the row keeps its space.
		if(near.getSignature()!=null){
			if(!near.getSignature().equals("")){
				holder.addressView.setText(near.getSignature());
				holder.addressView.setVisibility(View.VISIBLE);
			}else{
				holder.addressView.setVisibility(View.INVISIBLE);
			}
		}
		// Loads the avatar with memory and file caching on and avatarSize as target width, with
		// defaultAvatar's bitmap as placeholder and ic_qy as fallback.
		activity.aQuery.id(holder.avatarView).image(near.getHead(), true, true, activity.avatarSize,
				 R.drawable.ic_qy, activity.defaultAvatar.getBitmap(), -2,1.0f);
		// "1" and "2" pick the two coach icons; any other value, or null, leaves the recycled
		// row's previous background.
		if(near.getSex()!=null){
			if(near.getSex().equals("1")){
				holder.levelIconView.setBackgroundResource(R.drawable.ic_coach_woman);
			}else if(near.getSex().equals("2")){
				holder.levelIconView.setBackgroundResource(R.drawable.ic_coach_man);
			}
		}
	}
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
