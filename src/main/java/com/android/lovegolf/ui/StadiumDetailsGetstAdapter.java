/*
 * Shows the activity's lxcItems as rows of a screen name plus an icon, with one row highlighted.
 * The selected index lives in this adapter: callers set it with setSelectedPosition and then call
 * notifyDataSetChanged, and bindView compares it with each holder's position to pick the text
 * colour and icon visibility.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Getst;

import java.util.List;

class StadiumDetailsGetstAdapter extends BaseListAdapter<Getst> {
	/**
	 * -1 matches no row, so nothing is highlighted until a position is set.
	 */
	private int selectedPosition = -1;
	final StadiumDetailsActivity activity;
	private int pendingPosition = -1;

	StadiumDetailsGetstAdapter(
			StadiumDetailsActivity stadiumdetailsactivity) {
		activity = stadiumdetailsactivity;
	}


	@Override
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	protected View createItemView(int i, ViewGroup viewgroup) {
		if (activity.layoutInflater == null)
			return null;
		else
			return activity.layoutInflater.inflate(R.layout.item_getst, null);
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		StadiumDetailsActivity.SiteViewHolder siteviewholder = activity.new SiteViewHolder();
		siteviewholder.dateView = (TextView) view.findViewById(R.id.tv_date);
		siteviewholder.imageView = (ImageView) view.findViewById(R.id.iv_image);
		return siteviewholder;
	}

	@Override
	protected void bindView(View view, ViewHolder viewholder,
			Getst getst) {
		StadiumDetailsActivity.SiteViewHolder siteviewholder = (StadiumDetailsActivity.SiteViewHolder) viewholder;
		siteviewholder.dateView.setText(getst.getScreenname());

		// Example: with selectedPosition 2, only the holder at position 2 gets golf_00a7 text and
		// a visible icon. Every other row is reset to golf_black with the icon hidden, which
		// matters because row views are reused. INVISIBLE keeps the icon's space, so the rows stay
		// aligned.
		if (selectedPosition == viewholder.getPosition()) {
			siteviewholder.dateView.setTextColor(activity.getBaseContext().getResources()
					.getColor(R.color.golf_00a7));
			siteviewholder.imageView.setVisibility(View.VISIBLE);
		} else {
			siteviewholder.dateView.setTextColor(activity.getBaseContext().getResources()
					.getColor(R.color.golf_black));
			siteviewholder.imageView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected List<Getst> getItems() {
		return activity.lxcItems;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();

	}
}
