/*
 * Adapts the fragment's event list to rows. The adapter holds no list of its own: it reads the
 * fragment's shared events, inflater, AQuery, image size and fallback bitmap, so the fragment must
 * set these up before the list draws. Each row is inflated once and its views are looked up into a
 * holder. Binding fills the text, starts an async logo load, and sets the details label either to
 * a fixed, non-clickable state or to a clickable one that opens the detail screen.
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

class EventAdapter extends BaseListAdapter<Event> {
    final EventFragment fragment;

    EventAdapter(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<Event> getItems() {
        // Returns the live list, so a change made by the response callback shows once
        // notifyDataSetChanged is called.
        return fragment.events;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // Yields null while the fragment's inflater has not yet been set by createView or
        // bindViews.
        return fragment.inflater != null ? fragment.inflater.inflate(R.layout.item_event,
                null) : null;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        EventFragment.EventHolder holder = fragment.new EventHolder();
        holder.address = (TextView) view.findViewById(R.id.tv_address);
        holder.details = (TextView) view.findViewById(R.id.tv_details);
        // Keeps the layout's original text colours in the tag, so the else branch of bindView can
        // restore them after a recycled row was recoloured.
        holder.details.setTag(holder.details.getTextColors());
        holder.money = (TextView) view.findViewById(R.id.tv_money);
        holder.name = (TextView) view.findViewById(R.id.tv_name);
        holder.count = (TextView) view.findViewById(R.id.tv_cs);
        holder.image = (ImageView) view.findViewById(R.id.iv_image);
        return holder;
    }

    @Override
    protected void bindView(View view, ViewHolder holder, final Event model) {
        // Cancels image work tied to a recycled row so an earlier item's logo does not land in
        // this row.
        fragment.aQuery.recycle(view);
        EventFragment.EventHolder finalHolder = (EventFragment.EventHolder) holder;
        finalHolder.name.setText(model.getName());
        finalHolder.address.setText(fragment.getActivity().getBaseContext()
                .getResources()
                .getString(R.string.event_fqz) + model.getSponsor());
        finalHolder.money.setText(model.getAwards());
        finalHolder.count.setText(model.getNum());
        fragment.aQuery.id(finalHolder.image)
                .image(model.getLogo(), true, true, fragment.imageSize,
                        R.drawable.ic_qd, fragment.defaultBitmap.getBitmap(),
                        AQuery.FADE_IN_NETWORK, 1.0f);
        // Compares against the literal "1"; any other value, including an empty string, takes the
        // details branch.
        if (model.getIs().equals("1")) {
            // 已报名
            Drawable dra = fragment.getResources().getDrawable(
                    R.drawable.ic_event_ybm);
            // Compound drawables need explicit bounds before they show; here they take the
            // drawable's minimum size.
            dra.setBounds(0, 0, dra.getMinimumWidth(),
                    dra.getMinimumHeight());
            finalHolder.details.setCompoundDrawables(null, null, dra, null);
            finalHolder.details.setText(R.string.event_ybm);
            // Both the listener and clickability are cleared because a recycled view may still
            // hold the listener set by the other branch.
            finalHolder.details.setOnClickListener(null);
            finalHolder.details.setClickable(false);
            finalHolder.details.setTextColor(fragment.getActivity().getBaseContext()
                    .getResources().getColor(R.color.golf_ffa2));
        } else {
            // 详情
            Drawable dra = fragment.getResources().getDrawable(
                    R.drawable.ic_stadium_details);
            dra.setBounds(0, 0, dra.getMinimumWidth(),
                    dra.getMinimumHeight());
            finalHolder.details.setCompoundDrawables(null, null, dra,
                    null);
            finalHolder.details.setText(R.string.event_xq);
            finalHolder.details.setTextColor((ColorStateList) finalHolder.details.getTag());
            finalHolder.details.setOnClickListener(new EventDetailClickListener(this, model));
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
