/*
 * Adapter for CoachActivity's coach list that reads its rows straight from activity.coaches. Each
 * row gets coach text, a sex badge and an avatar. It also gets fresh call, SMS and like listeners
 * bound to that row's coach.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Coach;
import com.androidquery.AQuery;

import java.util.List;

class CoachListAdapter extends BaseListAdapter<Coach> {
    final CoachActivity activity;

    CoachListAdapter(CoachActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<Coach> getItems() {
        // Returns the activity's own list, the same one CoachListCallback and PraiseCallback
        // change before calling notifyDataSetChanged.
        return activity.coaches;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // Gives null while the activity's inflater is unset. Inflating with a null parent means
        // the root's layout params from item_coach are not applied.
        final View convertView = activity.inflater == null ? null : activity.inflater.inflate(R.layout.item_coach, null);
        return convertView;
    }

    @Override
    protected ViewHolder createViewHolder(View convertView) {
        // CoachViewHolder is an inner class of CoachActivity, so it needs the activity instance to
        // be created.
        final CoachActivity.CoachViewHolder holder = activity.new CoachViewHolder();
        holder.levelText = (TextView) convertView.findViewById(R.id.tv_cj);
        // Holder fields do not follow the view ids, e.g. nameText is tv_coach_phone and introText
        // is tv_name; bindView depends on this exact mapping.
        holder.nameText = (TextView) convertView
                .findViewById(R.id.tv_coach_phone);
        holder.distanceText = (TextView) convertView
                .findViewById(R.id.tv_coach_sms);
        holder.countText = (TextView) convertView.findViewById(R.id.tv_money);
        holder.priceText = (TextView) convertView
                .findViewById(R.id.tv_distance);
        holder.phoneText = (TextView) convertView.findViewById(R.id.tv_dz);
        holder.scoreText = (TextView) convertView.findViewById(R.id.tv_jl);
        holder.introText = (TextView) convertView
                .findViewById(R.id.tv_name);
        holder.timeText = (TextView) convertView.findViewById(R.id.tv_pl);

        holder.avatarImage = (ImageView) convertView
                .findViewById(R.id.iv_image);
        // badgeImage gets the sex icon in bindView.
        holder.badgeImage = (ImageView) convertView.findViewById(R.id.iv_sex);
        holder.infoLayout = (LinearLayout) convertView
                .findViewById(R.id.ll_phone);
        holder.actionLayout = (LinearLayout) convertView
                .findViewById(R.id.ll_sms);

        return holder;
    }

    @Override
    protected void bindView(View convertView, ViewHolder viewHolder,
                              Coach coach) {
        // Rebinds aQuery to this reused row before the avatar load below.
        activity.aQuery.recycle(convertView);
        final CoachActivity.CoachViewHolder holder = (CoachActivity.CoachViewHolder) viewHolder;
        holder.introText
                .setText(coach.getName());
        // "1" is the woman icon and "2" the man icon. Other codes leave the badge background as it
        // was.
        if(coach.getSex().equals("1")){
        	holder.badgeImage.setBackgroundResource(R.drawable.ic_coach_woman);
        }else if(coach.getSex().equals("2")){
        	holder.badgeImage.setBackgroundResource(R.drawable.ic_coach_man);
        }
        // The coach_wdcd text comes first, then the coach's bests.
        holder.levelText.setText(activity.getBaseContext().getResources().getString(R.string.coach_wdcd) + coach.getBests());
        // E.g. a distance of 3.2 shows as "3.2km".
        holder.priceText.setText(coach.getDistance() + "km");
        holder.phoneText.setText(coach.getPraise());
        holder.timeText.setText(coach.getCount());
        // E.g. level "A" and seniority "5" give "A", four spaces, the coach_jl text, "5", then the
        // coach_year text.
        holder.scoreText.setText(coach.getLevel() +"    " + activity.getBaseContext().getResources().getString(R.string.coach_jl) + coach.getSeniority() + activity.getBaseContext().getResources().getString(R.string.coach_year));
        holder.countText.setText("\u00a5" + coach.getPercourt());
        activity.aQuery
                .id(holder.avatarImage)
                .image(coach.getHead(), true, true,
                        activity.avatarSize, R.drawable.ic_jl,
                        activity.jlDrawable.getBitmap(), AQuery.FADE_IN_NETWORK,
                        1.0f);
        // New listeners are set on every bind, so a reused row acts on the coach shown now and not
        // on the one it showed before.
        holder.infoLayout.setOnClickListener(new CoachCallClickListener(this, coach));
        holder.actionLayout.setOnClickListener(new CoachSmsClickListener(this, coach));
        holder.phoneText.setOnClickListener(new CoachPraiseClickListener(this, coach));
    }

    /**
     * Adds nothing; it only calls the base method.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


}
