/*
 * Binds each event in EventHistoryFragment's list to an item_event row, taking the list, inflater,
 * AQuery instance, default avatar and avatar size from the fragment passed to the constructor. It
 * overrides the base adapter's hooks to supply the list, inflate a row, cache the row's views in
 * an EventHistoryViewHolder and fill them. EventHistoryCallback changes the list and then calls
 * notifyDataSetChanged. Each bind also attaches an EventHistoryDetailClickListener to the row's
 * details text.
 */
package app.eventorder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Event;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.List;

class EventHistoryAdapter extends BaseListAdapter<Event> {

	@Override
	protected List<Event> getItems() {
		// Returns the fragment's own list rather than a copy, so clears and appends made by
		// EventHistoryCallback appear here once the adapter is notified.
		return historyFragment.events;
	}

	@Override
	protected View createItemView(int pos, ViewGroup parent) {
		// The inflater is read at call time and null is returned while it is unset, because the
		// fragment builds this adapter in a field initializer before any of its views exist.
		return historyFragment.inflater != null ? historyFragment.inflater
				.inflate(R.layout.item_event, null) : null;
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		// The holder is an inner class of the fragment, so it is created through the fragment
		// instance.
		EventHistoryFragment.EventHistoryViewHolder viewHolder = historyFragment.new EventHistoryViewHolder();
		viewHolder.addressView = (TextView) view
				.findViewById(R.id.tv_address);
		viewHolder.detailsView = (TextView) view
				.findViewById(R.id.tv_details);
		viewHolder.moneyView = (TextView) view.findViewById(R.id.tv_money);
		viewHolder.nameView = (TextView) view.findViewById(R.id.tv_name);
		viewHolder.countView = (TextView) view.findViewById(R.id.tv_cs);
		viewHolder.logoView = (ImageView) view.findViewById(R.id.iv_image);
		return viewHolder;
	}

	@Override
	protected void bindView(View view, ViewHolder holder, Event event) {
		// Points the fragment's single AQuery object at this row, so one instance serves every row
		// the list binds.
		historyFragment.query.recycle(view);

		EventHistoryFragment.EventHistoryViewHolder viewHolder = (EventHistoryFragment.EventHistoryViewHolder) holder;
		viewHolder.nameView.setText(event.getName());
		viewHolder.addressView.setText(historyFragment.getActivity()
				.getBaseContext().getResources().getString(R.string.event_fqz)
				+ event.getSponsor());
		viewHolder.moneyView.setText(event.getAwards());
		viewHolder.countView.setText(event.getNum());

		(historyFragment.query.id(viewHolder.logoView)).image(
				event.getLogo(),
				true,
				true,
				historyFragment.avatarSize,
				com.huewu.pla.lib.R.drawable.ic_launcher,
				historyFragment.defaultAvatar.getBitmap(),
				AQuery.FADE_IN, 1);

		// show the details icon on the right of the details text view
		Drawable phoneDrawable = historyFragment.getResources().getDrawable(
				R.drawable.ic_stadium_details);
		// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
		// minimum size first; without them the icon would have no size.
		phoneDrawable.setBounds(0, 0, phoneDrawable.getMinimumWidth(),
				phoneDrawable.getMinimumHeight());
		viewHolder.detailsView.setCompoundDrawables(null, null, phoneDrawable,
				null);
		viewHolder.detailsView.setText(R.string.event_xq);
		// A new listener is attached on every bind, so a reused row never keeps the event it
		// showed before.
		viewHolder.detailsView
				.setOnClickListener(new EventHistoryDetailClickListener( this,event));

		// Sets the event's "is" value to "1" each time its row is bound, which changes the item
		// stored in the fragment's list and not a copy.
		event.setIs("1");

	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();

	}

	/**
	 * Only the reference is stored here. Nothing in the fragment is read until the list asks for
	 * rows, which lets the fragment create this adapter as a field.
	 */
	EventHistoryAdapter(final EventHistoryFragment historyFragment) {
		this.historyFragment = historyFragment;
	}

	final EventHistoryFragment historyFragment;

}
