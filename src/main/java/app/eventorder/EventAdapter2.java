/*
 * Binds the host fragment's events list into rows of the item_event layout. It reads the list, the
 * inflater, the shared AQuery, the default bitmap and the avatar size from HomeEventFragment, so
 * it can only build rows after that fragment has set them up. For each row it fills the text
 * fields and loads the logo. Rows whose getIs() equals "1" get a fixed, non-clickable label. Every
 * other row gets a details link that opens the event's details screen.
 */
package app.eventorder;

import android.content.res.ColorStateList;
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

class EventAdapter2 extends BaseListAdapter<Event> {
	final HomeEventFragment fragment;
	// Text colors of the details label as inflated from the layout, applied again to unmarked rows.
	private ColorStateList detailsDefaultColors;


	EventAdapter2(HomeEventFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Returns the fragment's live list rather than a copy, so events the callback appends show up
	 * after notifyDataSetChanged.
	 */
	@Override
	protected List<Event> getItems() {
		return fragment.events;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		// The inflater is set in the fragment's createView and bindViews; before that no row can
		// be built.
		if (fragment.inflater == null) {
			return null;
		}
		// With a null parent, the root element's layout_* attributes from the XML are not applied
		// to the row.
		View view = fragment.inflater.inflate(R.layout.item_event, null);
		return view;
	}

	@Override
	protected ViewHolder createViewHolder(View position) {
		HomeEventFragment.EventViewHolder holder = fragment.new EventViewHolder();
		holder.addressView = (TextView) position.findViewById(R.id.tv_address);
		holder.detailsView = (TextView) position.findViewById(R.id.tv_details);
		// Captured once, from the first holder built, before bindView has changed any colour, so
		// it holds the layout's own colours.
		if (detailsDefaultColors == null) {
			detailsDefaultColors = holder.detailsView.getTextColors();
		}
		holder.moneyView = (TextView) position.findViewById(R.id.tv_money);
		holder.nameView = (TextView) position.findViewById(R.id.tv_name);
		holder.csView = (TextView) position.findViewById(R.id.tv_cs);
		holder.logoView = (ImageView) position.findViewById(R.id.iv_image);
		return holder;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void bindView(View position, ViewHolder holder,
			final Event data) {
		// Aims the fragment's single AQuery at this row before the id() lookup below.
		fragment.aQuery.recycle(position);
		HomeEventFragment.EventViewHolder holder2 = (HomeEventFragment.EventViewHolder) holder;
		holder2.nameView.setText(data.getName());
		// Label text is a string resource followed directly by the sponsor, with no separator
		// added.
		holder2.addressView.setText(fragment.getActivity().getBaseContext().getResources().getString(
				R.string.event_fqz)
				+ data.getSponsor());
		holder2.moneyView.setText(data.getAwards());
		holder2.csView.setText(data.getNum());
		// Memory and file caching on, decoded to avatarSize wide, ic_qd on failure, default bitmap
		// shown while loading, faded in, aspect ratio 1.0 so the height equals the width.
		fragment.aQuery.id(holder2.logoView).image(data.getLogo(), true, true, fragment.avatarSize,
				R.drawable.ic_qd, fragment.defaultAvatar.getBitmap(),
				AQuery.FADE_IN, 1.0f);
		// Only the exact string "1" takes this branch; any other value, including "0", shows the
		// details link.
		if (data.getIs().equals("1")) {
			Drawable rightDrawable = fragment.getResources().getDrawable(
					R.drawable.ic_event_ybm);
			// setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
			// set to its minimum size.
			rightDrawable.setBounds(0, 0, rightDrawable
					.getMinimumWidth(), rightDrawable.getMinimumHeight());
			holder2.detailsView.setCompoundDrawables(null, null,
					rightDrawable, null);
			holder2.detailsView.setText(R.string.event_ybm);
			// Rows are reused. Clearing the listener stops a row that once held a details link
			// from opening details. setClickable(false) comes after it because setting a listener
			// can make the view clickable.
			holder2.detailsView.setOnClickListener(null);
			holder2.detailsView.setClickable(false);
			holder2.detailsView.setTextColor(
					fragment.getActivity().getBaseContext().getResources()
						.getColor(R.color.golf_ffa2));
		} else {
			Drawable rightDrawable = fragment.getResources().getDrawable(
					R.drawable.ic_stadium_details);
			rightDrawable.setBounds(0, 0, rightDrawable
					.getMinimumWidth(), rightDrawable.getMinimumHeight());
			holder2.detailsView.setCompoundDrawables(null, null,
					rightDrawable, null);
			holder2.detailsView.setText(R.string.event_xq);
			// Restores the layout colours, which a reused row may have lost to golf_ffa2 in the
			// branch above.
			if (detailsDefaultColors != null) {
				holder2.detailsView.setTextColor(detailsDefaultColors);
			}
			// A new listener is made on each bind, so it always holds this row's Event.
			holder2.detailsView
					.setOnClickListener(new EventDetailsClickListener(this, data));
		}
	}

	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
