/*
 * Binds the NearTeamActivity's teams list to item_team rows through BaseListAdapter. Child views
 * are cached in a NearTeamHolder and bindView fills them from one MyTeam, using the activity's
 * inflater, AQuery instance, avatar size and default image. Each bound row also sets up its join
 * button from the team's belong value. Only rows that can still be joined get a
 * TeamJoinClickListener2, which sends the join request through this adapter's activity.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.MyTeam;

import java.util.List;

class NearTeamAdapter extends BaseListAdapter<MyTeam> {

    final NearTeamActivity act;

    NearTeamAdapter(NearTeamActivity activity) {
        this.act = activity;
    }

    @Override
    protected List<MyTeam> getItems() {
        return this.act.teams;
    }

    @Override
    protected View createItemView(int positon, ViewGroup parent) {
        View view = null;
        // With no inflater, null is returned and no row view is made.
        if (this.act.inflater != null) {
            view = this.act.inflater.inflate(R.layout.item_team, (ViewGroup) null);
        }
        return view;
    }

    @Override
    protected ViewHolder createViewHolder(View convertView) {
        // Field names differ from their ids: timeView holds tv_distance and leaderView holds
        // tv_dy.
        NearTeamActivity.NearTeamHolder holder = this.act.new NearTeamHolder();
        holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
        holder.timeView = (TextView) convertView.findViewById(R.id.tv_distance);
        holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
        holder.leaderView = (TextView) convertView.findViewById(R.id.tv_dy);
        holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_image);
        holder.joinButton = (Button) convertView.findViewById(R.id.btn_join);
        return holder;
    }

    @Override
    protected void bindView(View convertView, ViewHolder holder, MyTeam team) {
        // Points the shared AQuery at this row so the avatar lookup below finds the view inside
        // it.
        act.query.recycle(convertView);
        NearTeamActivity.NearTeamHolder myTeamHolder = (NearTeamActivity.NearTeamHolder) holder;
        myTeamHolder.nameView.setText(team.getName());
        StringBuilder sb = new StringBuilder(String.valueOf(act.getBaseContext().getResources().getString(R.string.team_ssd)));
        sb.append(team.getCity());
        myTeamHolder.addressView.setText(sb.toString());
        // timeView shows the distance followed by team_km; leaderView shows the count in
        // parentheses, so num 12 gives "(12", then home_ren, then ")".
        myTeamHolder.timeView.setText(new StringBuilder(String.valueOf(team.getDistance()))
                .append(act.getBaseContext().getResources().getString(R.string.team_km)).toString());
        myTeamHolder.leaderView.setText("(" + team.getNum() + act.getBaseContext().getResources().getString(R.string.home_ren) + ")");
        act.query.id(myTeamHolder.avatarView)
                .image(team.getLogo(), true, true, act.avatarSize, R.drawable.ic_qd, act.defaultAvatar.getBitmap(), -2, 1.0F);
        // Rows are recycled, so clearing the listener first stops a joined or applied row from
        // keeping a join handler from an earlier team.
        myTeamHolder.joinButton.setOnClickListener(null);
        // belong "1": already joined, "2": already applied, "3": can apply to join
        if (team.getBelong().equals("1")) {
            myTeamHolder.joinButton.setText(R.string.members_yjr);
            myTeamHolder.joinButton.setTextColor(act.getBaseContext().getResources().getColor(R.color.golf_5f5f));
            myTeamHolder.joinButton.setBackgroundResource(R.drawable.ic_myteam_yjr);
            // teamType is one activity field that every bound row overwrites, so after a layout
            // pass it holds the value of the last row bound.
            act.teamType = "1";
        } else if (team.getBelong().equals("2")) {
            myTeamHolder.joinButton.setText(R.string.members_ysq);
            myTeamHolder.joinButton.setTextColor(act.getBaseContext().getResources().getColor(R.color.golf_bg_white));
            myTeamHolder.joinButton.setBackgroundResource(R.drawable.ic_myteam_sqjr);
            act.teamType = "2";
        } else if (team.getBelong().equals("3")) {
            act.teamType = "2";
            myTeamHolder.joinButton.setText(R.string.members_sqjr);
            myTeamHolder.joinButton.setTextColor(act.getBaseContext().getResources().getColor(R.color.golf_bg_white));
            myTeamHolder.joinButton.setBackgroundResource(R.drawable.ic_myteam_sqjr);
            // Only this branch attaches a handler, and it captures the team bound to the row at
            // this moment.
            myTeamHolder.joinButton.setOnClickListener(new TeamJoinClickListener2(this,team));
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
