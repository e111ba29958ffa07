/*
 * Adapter that shows the activity's evaluationList as rows of item_evaluation. Rows are inflated
 * with the activity's inflater and their views are cached in an EvaluationViewHolder. Each bind
 * fills name, text, time, score, avatar and praise count, and wires the praise click to that row's
 * evaluation.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Evaluation;

import java.util.List;

class EvaluationAdapter2 extends BaseListAdapter<Evaluation>
{
  final StadiumDetailsActivity activity;

  EvaluationAdapter2(StadiumDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  protected View createItemView(int position, ViewGroup parent)
  {
    // Returns null while the activity's layoutInflater is not set.
    if (this.activity.layoutInflater != null)
      return this.activity.layoutInflater.inflate(R.layout.item_evaluation, null);
    return null;
  }

  @Override
  protected ViewHolder createViewHolder(View view)
  {
    // EvaluationViewHolder is an inner class of the activity, so it is created through the
    // activity instance.
    StadiumDetailsActivity.EvaluationViewHolder holder = this.activity.new EvaluationViewHolder();
    holder.nameView = ((TextView)view.findViewById(R.id.tv_name));
    holder.detailsView = ((TextView)view.findViewById(R.id.tv_details));
    holder.scoreView = ((TextView)view.findViewById(R.id.tv_score));
    holder.timeView = ((TextView)view.findViewById(R.id.tv_time));
    holder.photoView = ((ImageView)view.findViewById(R.id.iv_photo));
    holder.praiseView = ((TextView)view.findViewById(R.id.tv_stadium_dz));
    return holder;
  }

  @Override
  protected List<Evaluation> getItems()
  {
    // Returns the activity's live list, so entries added by EvaluationPageCallback show after
    // notifyDataSetChanged.
    return this.activity.evaluationList;
  }

  @Override
  public void notifyDataSetChanged()
  {
    super.notifyDataSetChanged();
  }

  @Override
  protected void bindView(View view, BaseListAdapter.ViewHolder viewHolder, Evaluation evaluation)
  {
    StadiumDetailsActivity.EvaluationViewHolder holder = (StadiumDetailsActivity.EvaluationViewHolder)viewHolder;
    // recycle points aQuery at this row's view, so the image request below targets the reused row.
    this.activity.aQuery.recycle(view);
    holder.detailsView.setText(evaluation.getEvalcont());
    holder.nameView.setText(evaluation.getName());
    holder.timeView.setText(evaluation.getPubtime());
    holder.scoreView.setText(evaluation.getScore());
    // The avatar is cached in memory and on file and sized to avatarSize. It shows the default
    // avatar while loading and corners_ng if loading fails.
    this.activity.aQuery.id(holder.photoView).image(evaluation.getHead(), true, true, this.activity.avatarSize, R.drawable.corners_ng, this.activity.defaultAvatar.getBitmap(), -2, 1.0F);
    // The praise count is set visible again on each bind.
    holder.praiseView.setVisibility(View.VISIBLE);
    holder.praiseView.setText(evaluation.getPraise());
    // A fresh listener per bind keeps a reused row's praise click tied to the evaluation it now
    // shows.
    holder.praiseView.setOnClickListener(new EvaluationPraiseClickListener(this, evaluation));
  }
}
