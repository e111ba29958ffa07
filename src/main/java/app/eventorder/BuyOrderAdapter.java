/*
 * Binds the buyer's order rows. Each row shows the title, price and picture, and its one action
 * button is restyled for each order status, with a click listener only for the statuses that lead
 * on to another step. The list and the shared AQuery, placeholder and inflater all come from
 * BuyOrderFragment, so rows can only be built after that fragment has run createView and
 * bindViews.
 */
package app.eventorder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.GmOrder;
import com.android.lovegolf.ui.R;

import java.util.List;

class BuyOrderAdapter extends BaseListAdapter<GmOrder> {
	final BuyOrderFragment fragment;

	BuyOrderAdapter(BuyOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected List<GmOrder> getItems() {
		// Returns the fragment's own list rather than a copy, so callbacks that change it and then
		// call notifyDataSetChanged redraw the rows.
		return fragment.orders;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		// Yields null while the fragment has not yet stored its inflater in createView.
		return fragment.inflater != null ? fragment.inflater.inflate(R.layout.item_shop_order, null)
				: null;
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		// BuyOrderHolder is an inner class of the fragment, so it has to be created through the
		// fragment instance.
		BuyOrderFragment.BuyOrderHolder holder = fragment.new BuyOrderHolder();
		holder.image = (ImageView) view.findViewById(R.id.iv_photo);
		holder.title = (TextView) view.findViewById(R.id.tv_name);
		holder.price = (TextView) view.findViewById(R.id.tv_price);
		holder.details = (TextView) view.findViewById(R.id.tv_details);
		holder.actionButton = (Button) view.findViewById(R.id.btn_ok);
		return holder;
	}

	@Override
	protected void bindView(View view, ViewHolder viewHolder, GmOrder order) {
		// Points aQuery at this recycled row before the image request below.
		fragment.aQuery.recycle(view);
		BuyOrderFragment.BuyOrderHolder holder = (BuyOrderFragment.BuyOrderHolder) viewHolder;
		holder.title.setText(order.getTitle());

		// Example: a total price of 128.00 shows as ¥128.00.
		holder.price.setText("¥" + order.getTotal_price());
	
		// Loads the picture with memory and file caching on, showing the fragment's placeholder
		// bitmap until it arrives.
		fragment.aQuery
				.id(holder.image)
				.image(order.getPic(), true, true, 0,com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s,fragment.placeholder.getBitmap(), -2, 1.0f);
		
		// Each status from "1" to "6" sets a background, a label and white text. Statuses "2", "3"
		// and "6" disable the button and attach no listener, so a listener left from an earlier
		// binding of this recycled row cannot fire.
		if(order.getStatus().equals("1"))
		{
			holder.actionButton.setEnabled(true);
			
			holder.actionButton.setBackgroundResource(R.drawable.ic_order_fk);
			holder.actionButton.setText(R.string.order_dfk);
			holder.actionButton.setTextColor(fragment.getActivity().getBaseContext().getResources()
					.getColor(R.color.golf_white));
			holder.actionButton.setOnClickListener(new PayOrderClickListener(this, order));
		}
		else if(order.getStatus().equals("2"))
		{
			holder.actionButton.setBackgroundResource(R.drawable.ic_order_cancel);
			holder.actionButton.setText(R.string.order_qx);
			holder.actionButton.setTextColor(fragment.getActivity().getBaseContext().getResources()
					.getColor(R.color.golf_white));
			holder.actionButton.setEnabled(false);
		}
		else if(order.getStatus().equals("3"))
		{
			holder.actionButton.setBackgroundResource(R.drawable.ic_order_yfk);
			holder.actionButton.setText(R.string.order_sh);
			holder.actionButton.setTextColor(fragment.getActivity().getBaseContext().getResources()
					.getColor(R.color.golf_white));
			holder.actionButton.setEnabled(false);
		}
		else if(order.getStatus().equals("4"))
		{
			holder.actionButton.setEnabled(true);
			holder.actionButton.setBackgroundResource(R.drawable.ic_order_sh);
			holder.actionButton.setText(R.string.order_fh);
			holder.actionButton.setTextColor(fragment.getActivity().getBaseContext().getResources()
					.getColor(R.color.golf_white));
			holder.actionButton.setOnClickListener(new ConfirmReceiptClickListener(this, order));
		}
		else if(order.getStatus().equals("5"))
		{
			holder.actionButton.setEnabled(true);
			holder.actionButton.setBackgroundResource(R.drawable.ic_order_pj);
			holder.actionButton.setText(R.string.order_dpj);
			holder.actionButton.setTextColor(fragment.getActivity().getBaseContext().getResources()
					.getColor(R.color.golf_white));
			holder.actionButton.setOnClickListener(new OrderPopupClickListener(this, order));
		}
		else if(order.getStatus().equals("6"))
		{
			holder.actionButton.setBackgroundResource(R.drawable.ic_order_wc);
			holder.actionButton.setText(R.string.order_wc);
			holder.actionButton.setTextColor(fragment.getActivity().getBaseContext().getResources()
					.getColor(R.color.golf_white));
			holder.actionButton.setEnabled(false);
		}
	
	}

}
