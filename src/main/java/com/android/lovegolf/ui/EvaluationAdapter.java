/*
 * Shows ClubEvaluationActivity.evaluationList as item_evaluation rows. BaseListAdapter inflates
 * each row with createItemView and keeps its views in an EvaluationHolder from createViewHolder.
 * bindView fills the row with name, text, date, score and avatar, and wires a close button that
 * calls back into the activity.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Evaluation;

import java.util.List;

class EvaluationAdapter extends BaseListAdapter<Evaluation> {

	final ClubEvaluationActivity activity;

	EvaluationAdapter(ClubEvaluationActivity activity){
		this.activity = activity;
	}
	
	@Override
	protected List<Evaluation> getItems() {
		return activity.evaluationList;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		if(activity.inflater != null){
			return activity.inflater.inflate(R.layout.item_evaluation, null);
		}
		// With no inflater there is no row view, and null is returned.
		return null;
	}

	@Override
	protected ViewHolder createViewHolder(View convertView) {
		ClubEvaluationActivity.EvaluationHolder holder = activity.new EvaluationHolder();
		holder.nameView = (TextView) convertView
				.findViewById(R.id.tv_name);
		holder.contentView = (TextView) convertView
				.findViewById(R.id.tv_details);
		holder.scoreView = (TextView) convertView
				.findViewById(R.id.tv_score);
		holder.dateView = (TextView) convertView.findViewById(R.id.tv_time);
		
		holder.avatarView = (ImageView) convertView
				.findViewById(R.id.iv_photo);
		holder.closeButton = (Button) convertView
				.findViewById(R.id.btn_pb);
		
		return holder;
	}

	@Override
	protected void bindView(View view, ViewHolder holder, Evaluation item) {
		// The row is recycled through the activity's AQuery before binding, so a reused row can
		// take a new image request for the current item.
		activity.query.recycle(view);
		ClubEvaluationActivity.EvaluationHolder evaluationHolder = (ClubEvaluationActivity.EvaluationHolder) holder;
		
		evaluationHolder.contentView.setText(item.getEvalcont());
		evaluationHolder.nameView.setText(item.getName());
		evaluationHolder.dateView.setText(item.getPubtime());
		evaluationHolder.scoreView.setText(item.getScore());
		
		// The button is made visible and given a fresh listener on every bind, so a reused row
		// never keeps the previous item's listener.
		evaluationHolder.closeButton.setVisibility(View.VISIBLE);
		evaluationHolder.closeButton.setOnClickListener(new EvaluationButtonClickListener(this,item));
		
		// The avatar loads from the item's head URL with memory and file caching, scaled to
		// avatarSize. It falls back to ic_qy and uses defaultAvatar as the preset image.
		activity.query.id(evaluationHolder.avatarView).image(
				item.getHead(),
				true, true, activity.avatarSize, R.drawable.ic_qy,
				activity.defaultAvatar.getBitmap(),
				-2, 1.0F);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
