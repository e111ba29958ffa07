/*
 * Adapts the fragment's order list to rows, showing each order's title, price and network image.
 * It turns the order's status code into the look and behaviour of the row's action button. Each
 * holder caches five views of the row. Codes 1, 4 and 5 enable the button and attach
 * PayClickListener, OrderConfirmClickListener or OrderPopupClickListener2 respectively. Codes 2, 3
 * and 6 disable it with a fixed label and background. Listeners reach the fragment through their
 * reference to this adapter.
 */
package app.eventorder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.eventorder.OrderFragment.OrderViewHolder;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.GmOrder;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.List;

class OrderAdapter extends BaseListAdapter<GmOrder> {
	final OrderFragment fragment;

	OrderAdapter(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected List<GmOrder> getItems() {
		// Reads the fragment's list directly, so the fragment's changes show after
		// notifyDataSetChanged.
		return fragment.orders;
	}

	@Override
	protected View createItemView(int index, ViewGroup parent) {
		// Returns null until the fragment's inflater is set in createView. The row is inflated
		// without a parent.
		return fragment.inflater == null ? null : fragment.inflater.inflate(
				R.layout.item_shop_order, null);
	}

	@Override
	protected ViewHolder createViewHolder(View itemView) {
		// The holder type is an inner class of the fragment, so it has to be created through the
		// fragment instance.
		ViewHolder viewHolder = fragment.new OrderViewHolder();

		((OrderViewHolder) viewHolder).picture = (ImageView) itemView
				.findViewById(R.id.iv_photo);
		((OrderViewHolder) viewHolder).name = (TextView) itemView
				.findViewById(R.id.tv_name);
		((OrderViewHolder) viewHolder).price = (TextView) itemView
				.findViewById(R.id.tv_price);
		((OrderViewHolder) viewHolder).details = (TextView) itemView
				.findViewById(R.id.tv_details);
		((OrderViewHolder) viewHolder).actionButton = (Button) itemView
				.findViewById(R.id.btn_ok);
		return viewHolder;
	}

	@Override
	protected void bindView(View itemView, ViewHolder holder,
			GmOrder model) {
		// Points the shared AQuery at this reused row before binding. The price text is the total
		// with a yuan sign in front; for example, a total of 128 shows as ¥128.
		fragment.aQuery.recycle(itemView);
		((OrderViewHolder) holder).name.setText(model.getTitle());
		((OrderViewHolder) holder).price.setText("¥" + model.getTotal_price());
		// A target width of 0 loads the image without downsampling. The placeholder bitmap shows
		// while loading, the resource is the fallback, and images fade in only on network loads.
		fragment.aQuery.id(((OrderViewHolder) holder).picture).image(
				model.getPic(), true, true, 0,
				com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s,
				fragment.placeholderBitmap.getBitmap(), AQuery.FADE_IN_NETWORK,
				1.0F);

		// Each enabled state attaches a new listener built around this row's order, so a tap acts
		// on the order currently bound. The disabled states 2, 3 and 6 change only the label,
		// colours, background and enabled flag.
		if (model.getStatus().equals("1")) {
			((OrderViewHolder) holder).actionButton.setEnabled(true);
			((OrderViewHolder) holder).actionButton
					.setBackgroundResource(R.drawable.ic_order_fk);
			((OrderViewHolder) holder).actionButton
					.setText(R.string.order_dfk);
			((OrderViewHolder) holder).actionButton.setTextColor(fragment
					.getActivity().getBaseContext().getResources()
					.getColor(R.color.golf_white));
			((OrderViewHolder) holder).actionButton
					.setOnClickListener(new PayClickListener(this, model));
		} else if (model.getStatus().equals("2")) {
			((OrderViewHolder) holder).actionButton
					.setBackgroundResource(R.drawable.ic_order_cancel);
			((OrderViewHolder) holder).actionButton
					.setText(R.string.order_qx);
			((OrderViewHolder) holder).actionButton.setTextColor(fragment
					.getActivity().getBaseContext().getResources()
					.getColor(R.color.golf_white));
			((OrderViewHolder) holder).actionButton.setEnabled(false);
		} else if (model.getStatus().equals("3")) {
			((OrderViewHolder) holder).actionButton
					.setBackgroundResource(R.drawable.ic_order_yfk);
			((OrderViewHolder) holder).actionButton
					.setText(R.string.order_sh);
			((OrderViewHolder) holder).actionButton.setTextColor(fragment
					.getActivity().getBaseContext().getResources()
					.getColor(R.color.golf_white));
			((OrderViewHolder) holder).actionButton.setEnabled(false);
		} else if (model.getStatus().equals("4")) {
			((OrderViewHolder) holder).actionButton.setEnabled(true);
			((OrderViewHolder) holder).actionButton
					.setBackgroundResource(R.drawable.ic_order_sh);
			((OrderViewHolder) holder).actionButton
					.setText(R.string.order_fh);
			((OrderViewHolder) holder).actionButton.setTextColor(fragment
					.getActivity().getBaseContext().getResources()
					.getColor(R.color.golf_white));
			((OrderViewHolder) holder).actionButton
					.setOnClickListener(new OrderConfirmClickListener(this,
							model));
		} else if (model.getStatus().equals("5")) {
			((OrderViewHolder) holder).actionButton.setEnabled(true);
			((OrderViewHolder) holder).actionButton
					.setBackgroundResource(R.drawable.ic_order_pj);
			((OrderViewHolder) holder).actionButton
					.setText(R.string.order_dpj);
			((OrderViewHolder) holder).actionButton.setTextColor(fragment
					.getActivity().getBaseContext().getResources()
					.getColor(R.color.golf_white));
			((OrderViewHolder) holder).actionButton
					.setOnClickListener(new OrderPopupClickListener2(this,
							model));
		} else if (model.getStatus().equals("6")) {
			((OrderViewHolder) holder).actionButton
					.setBackgroundResource(R.drawable.ic_order_wc);
			((OrderViewHolder) holder).actionButton
					.setText(R.string.order_wc);
			((OrderViewHolder) holder).actionButton.setTextColor(fragment
					.getActivity().getBaseContext().getResources()
					.getColor(R.color.golf_white));
			((OrderViewHolder) holder).actionButton.setEnabled(false);
		}
	}
}
