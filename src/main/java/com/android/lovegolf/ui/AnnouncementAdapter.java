/*
 * Fills a list view from AnnouncementActivity's announcementList. It inflates item_announcement
 * rows and keeps their text views in the activity's AnnouncementViewHolder. It binds each
 * announcement's publish time and content to those views. Each row's tv_del view gets an
 * AnnouncementDeleteListener for the announcement now shown, and that listener sends the delete
 * request.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Announcement;

import java.util.List;

class AnnouncementAdapter extends BaseListAdapter<Announcement> {
    final AnnouncementActivity activity;

    AnnouncementAdapter(AnnouncementActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected List<Announcement> getItems() {
        return this.activity.announcementList;
    }

    @Override
    protected View createItemView(int index, ViewGroup group) {
        // If the activity has no inflater, no row view is made and null is returned.
        if (this.activity.inflater != null) {
            return this.activity.inflater.inflate(R.layout.item_announcement, null);
        }
        return null;
    }

    @Override
    protected ViewHolder createViewHolder(View v) {
        // AnnouncementViewHolder is an inner class of the activity, so it must be created through
        // an activity instance.
        AnnouncementActivity.AnnouncementViewHolder holder = this.activity.new AnnouncementViewHolder();
        // titleView holds tv_time and timeView holds tv_del. bindView depends on this: it puts the
        // publish time into titleView and the delete listener onto timeView.
        holder.titleView = (TextView) v.findViewById(R.id.tv_time);
        holder.timeView = (TextView) v.findViewById(R.id.tv_del);
        holder.contentView = (TextView) v.findViewById(R.id.tv_content);
        return holder;
    }

    @Override
    protected void bindView(View view, ViewHolder viewHolder, Announcement t) {
        // AQuery's recycle points the shared query at this row's view before the row is reused.
        this.activity.aq.recycle(view);
        AnnouncementActivity.AnnouncementViewHolder ivh = (AnnouncementActivity.AnnouncementViewHolder) viewHolder;
        ivh.titleView.setText(t.getPubtime());
        ivh.contentView.setText(t.getContent());
        // A new listener is made on every bind, so a recycled row deletes the announcement it now
        // shows and not the one it showed before.
        ivh.timeView.setOnClickListener(new AnnouncementDeleteListener(this, t));
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
