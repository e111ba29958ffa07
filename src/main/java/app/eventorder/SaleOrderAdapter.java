/*
 * Binds the seller's order rows from SaleOrderFragment's shared list. Each row shows the title,
 * price and picture as on the buyer side, plus a buyer status label, the buyer's name and a
 * tappable address area. The action button is shown only for status "3". Taps on a row's button or
 * address area go to listeners that start another activity through the fragment.
 */
package app.eventorder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.GmOrder;
import com.android.lovegolf.ui.R;

import java.util.List;

class SaleOrderAdapter extends BaseListAdapter<GmOrder> {
	final SaleOrderFragment fragment;

	SaleOrderAdapter(SaleOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected List<GmOrder> getItems() {
		return fragment.orders;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		// Yields null until the fragment's createView has stored the inflater.
		return fragment.inflater != null ? fragment.inflater.inflate(R.layout.item_shop_order, null)
				: null;
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		SaleOrderFragment.SaleOrderHolder holder = fragment.new SaleOrderHolder();
		holder.image = (ImageView) view.findViewById(R.id.iv_photo);
		holder.title = (TextView) view.findViewById(R.id.tv_name);
		holder.price = (TextView) view.findViewById(R.id.tv_price);
		holder.details = (TextView) view.findViewById(R.id.tv_details);
		holder.actionButton = (Button) view.findViewById(R.id.btn_ok);
		holder.buyerName = (TextView) view.findViewById(R.id.tv_user_name);
		holder.buyerStatus = (TextView) view.findViewById(R.id.tv_user_sta);
		holder.addressLayout = (LinearLayout) view.findViewById(R.id.ll_address);
		holder.userAddressLayout = (LinearLayout) view.findViewById(R.id.ll_user_address);
		return holder;
	}

	@Override
	protected void bindView(View view, ViewHolder viewHolder, GmOrder order) {
		// Rebinds aQuery to this recycled row before loading its picture.
		fragment.aQuery.recycle(view);
		SaleOrderFragment.SaleOrderHolder holder = (SaleOrderFragment.SaleOrderHolder) viewHolder;
		holder.title.setText(order.getTitle());
		

		holder.price.setText("¥" + order.getTotal_price());
	
		fragment.aQuery
				.id(holder.image)
				.image(order.getPic(), true, true, 0,com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s,fragment.placeholder.getBitmap(), -2, 1.0f);
		
		// Every status from "1" to "6" sets the buyer status text. The button is hidden for all
		// statuses but "3", and setting it VISIBLE there undoes a GONE left by an earlier binding
		// of the same recycled view.
		if(order.getStatus().equals("1"))
		{
			holder.actionButton.setVisibility(View.GONE);
			holder.buyerStatus.setText(R.string.order_wfk);
		}
		else if(order.getStatus().equals("2"))
		{
			holder.actionButton.setVisibility(View.GONE);
			holder.buyerStatus.setText(R.string.order_qx);
		}
		else if(order.getStatus().equals("3"))
		{
			holder.actionButton.setVisibility(View.VISIBLE);
			holder.actionButton.setBackgroundResource(R.drawable.ic_order_yfk);
			holder.actionButton.setText(R.string.order_qrfh);
			holder.actionButton.setTextColor(fragment.getActivity().getBaseContext().getResources()
					.getColor(R.color.golf_white));
			holder.buyerStatus.setText(R.string.order_qfh);
		}
		else if(order.getStatus().equals("4"))
		{
			holder.actionButton.setVisibility(View.GONE);
			holder.buyerStatus.setText(R.string.order_yjfh);
		}
		else if(order.getStatus().equals("5"))
		{
			holder.actionButton.setVisibility(View.GONE);
			holder.buyerStatus.setText(R.string.order_dpj);
		}
		else if(order.getStatus().equals("6"))
		{
			holder.actionButton.setVisibility(View.GONE);
			holder.buyerStatus.setText(R.string.order_wc);
		}
		// Attached whatever the status, but it can only be tapped while the button is visible.
		holder.actionButton.setOnClickListener(new LogisticsClickListener(this, order));


		holder.addressLayout.setVisibility(View.VISIBLE);
		// The buyer's name follows a fixed string resource used as a prefix.
		holder.buyerName.setText(fragment.getActivity().getBaseContext().getResources()
				.getString(R.string.shop_gmz)+order.getBuy_user_name());
		// Tapping the address area opens the buyer's address screen through AddressClickListener.
		holder.userAddressLayout.setOnClickListener(new AddressClickListener(this, order));
	
	}

}
