/*
 * Turns LxTimePopup's items list into rows of one text view each. It reads the list and the
 * inflater straight from the popup and keeps no copy, so rows change only when popup.items is
 * modified and notifyDataSetChanged is called.
 */
package com.android.lovegolf.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.LxTime;
import com.android.lovegolf.ui.R;

import java.util.List;

class LxTimeAdapter extends BaseListAdapter<LxTime> {

	final LxTimePopup popup;

	LxTimeAdapter(LxTimePopup lxtimepopup) {
		popup = lxtimepopup;
	}

	@Override
	protected List<LxTime> getItems() {
		return popup.items;
	}

	@Override
	protected View createItemView(int i, ViewGroup viewgroup) {
		// layoutInflater is assigned in the popup constructor after this adapter already exists,
		// so null is returned only if a row were requested before that assignment.
		return popup.layoutInflater == null ? null : popup.layoutInflater.inflate(R.layout.item_select_lxc_time, null);
	}

	@Override
	protected com.android.lovegolf.adtaper.BaseListAdapter.ViewHolder createViewHolder(View view) {
		// The view holder is an inner class of LxTimePopup, so it needs a popup instance to be
		// created.
		LxTimePopup.LxTimeViewHolder lxtimeviewholder = popup.new LxTimeViewHolder();
		lxtimeviewholder.timeText = (TextView) view.findViewById(R.id.tv_time);
		return lxtimeviewholder;
	}

	@Override
	protected void bindView(View view, com.android.lovegolf.adtaper.BaseListAdapter.ViewHolder viewholder, LxTime lxpp) {
		LxTimePopup.LxTimeViewHolder lxtimeviewholder = (LxTimePopup.LxTimeViewHolder) viewholder;
		// Joins start and end with a tilde, e.g. start "08:00" and end "09:00" give "08:00~09:00";
		// a null start prints as "null".
		lxtimeviewholder.timeText.setText((new StringBuilder(String.valueOf(lxpp.getStarttime()))).append("~").append(lxpp.getEndtime()).toString());
	}

	@Override
	public void notifyDataSetChanged() {
		// Adds nothing beyond the base behaviour.
		super.notifyDataSetChanged();
	}

}
