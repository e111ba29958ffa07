/*
 * Binds the NearMemberActivity's members list to list rows for BaseListAdapter. Rows are inflated
 * from item_nearmember, their child views are cached in a NearMemberHolder, and bindView fills
 * them from one NearMember. The data, inflater, AQuery instance, avatar size and default avatar
 * all come from the activity, so the adapter keeps no state of its own and shows whatever the
 * activity's list holds when it is notified.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.NearMember;

import java.util.List;

class NearMemberAdapter extends BaseListAdapter<NearMember> {

    final NearMemberActivity act;

    NearMemberAdapter(NearMemberActivity activity) {
        this.act = activity;
    }

    @Override
    protected List<NearMember> getItems() {
        // Returns the activity's live list, so code that adds or clears members must call
        // notifyDataSetChanged afterwards.
        return this.act.members;
    }

    @Override
    protected View createItemView(int positon, ViewGroup parent) {
        View view = null;
        // With no inflater, null is returned and no row view is made.
        if (this.act.inflater != null) {
            view = this.act.inflater.inflate(R.layout.item_nearmember, (ViewGroup) null);
        }
        return view;
    }

    @Override
    protected ViewHolder createViewHolder(View convertView) {
        // The holder is an inner class of the activity, so it is created through the activity
        // instance. Field names differ from the ids they hold, for example addressView is tv_cd
        // and scoreView is tv_sg, so check the layout before renaming.
        NearMemberActivity.NearMemberHolder holder = this.act.new NearMemberHolder();
        holder.distanceView = (TextView) convertView.findViewById(R.id.tv_distance);
        holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
        holder.addressView = (TextView) convertView.findViewById(R.id.tv_cd);
        holder.scoreView = (TextView) convertView.findViewById(R.id.tv_sg);
        holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_image);
        holder.levelIconView = (ImageView) convertView.findViewById(R.id.iv_sex);
        holder.teamView = (TextView) convertView.findViewById(R.id.tv_star);
        holder.contactLayout = (LinearLayout) convertView.findViewById(R.id.ll_star);
        return holder;
    }

    @Override
    protected void bindView(View convertView, ViewHolder holder, NearMember nearMember) {
        // Points the shared AQuery at this recycled row so the id() lookup below finds the avatar
        // inside it.
        act.query.recycle(convertView);
        NearMemberActivity.NearMemberHolder nmh = (NearMemberActivity.NearMemberHolder) holder;
        nmh.nameView.setText(nearMember.getName());
        // A star above zero shows the layout with text such as "LV3" for star 3; zero or below
        // hides it with GONE so it takes no space.
        if (nearMember.getStar() > 0) {
            nmh.contactLayout.setVisibility(View.VISIBLE);
            nmh.teamView.setText("LV" + String.valueOf(nearMember.getStar()));
        } else {
            nmh.contactLayout.setVisibility(View.GONE);
        }
        // When bests is null, addressView is not set and keeps the text the recycled row last
        // showed; an empty string shows members_sc instead.
        if (nearMember.getBests() != null) {
            if (!nearMember.getBests().equals("")) {
                // The text is members_cd, then bests, then members_gan, so bests "85" sits between
                // the two resource strings.
                StringBuilder sb = new StringBuilder(String.valueOf(act.getBaseContext().getResources().getString(R.string.members_cd)));
                sb.append(nearMember.getBests());
                sb.append(act.getBaseContext().getResources().getString(R.string.members_gan));
                nmh.addressView.setText(sb.toString());
            } else {
                nmh.addressView.setText(act.getBaseContext().getResources().getString(R.string.members_sc));
            }
        }

        // The distance goes through String.valueOf and is followed by team_km, so its format
        // follows the model's distance type.
        nmh.distanceView.setText(new StringBuilder(String.valueOf(nearMember.getDistance())).append(act.getBaseContext().getResources().getString(R.string.team_km)).toString());
        // An empty signature hides the view with INVISIBLE, which keeps its space; a null leaves
        // the recycled row's text and visibility as they were.
        if (nearMember.getSignature() != null) {
            if (!nearMember.getSignature().equals("")) {
                nmh.scoreView.setText(nearMember.getSignature());
                nmh.scoreView.setVisibility(View.VISIBLE);
            } else {
                nmh.scoreView.setVisibility(View.INVISIBLE);
            }
        }
        // Memory and file cache are on, avatarSize is the target width, ic_qy is the fallback and
        // the default avatar bitmap is the preset while loading; -2 and 1.0F go to AQuery as
        // given.
        act.query.id(nmh.avatarView).image(nearMember.getHead(), true, true, act.avatarSize, R.drawable.ic_qy, act.defaultAvatar.getBitmap(), -2, 1.0F);
        // sex "1" shows the female icon, "2" the male icon
        if (nearMember.getSex() != null) {
            // A null sex, or any value other than "1" or "2", sets no background, so a recycled
            // row keeps its earlier icon.
            if (nearMember.getSex().equals("1")){
                nmh.levelIconView.setBackgroundResource(R.drawable.ic_coach_woman);
            } else if (nearMember.getSex().equals("2")){
                nmh.levelIconView.setBackgroundResource(R.drawable.ic_coach_man);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
