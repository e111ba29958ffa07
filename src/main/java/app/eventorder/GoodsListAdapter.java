/*
 * Adapter that draws the rows of the owning fragment's goodsList. BaseListAdapter drives it in
 * order: get the items, inflate a row, build a holder, then bind an item. Rows read the inflater,
 * AQuery and placeholder bitmap from GoodsListFragment, so those must be set before the list
 * draws.
 */
package app.eventorder;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Goods;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.List;

class GoodsListAdapter extends BaseListAdapter<Goods> {

	final GoodsListFragment owner;

	GoodsListAdapter(GoodsListFragment owner) {
		this.owner = owner;
	}

	@Override
	protected List<Goods> getItems() {
		return owner.goodsList;
	}

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		// Returns null while the fragment has no inflater yet.
		return owner.inflater != null ? owner.inflater.inflate(R.layout.item_goods, null) : null;
	}

	@Override
	protected ViewHolder createViewHolder(View v) {
		GoodsListFragment.GoodsViewHolder holder = owner.new GoodsViewHolder();
		holder.photoView = (ImageView) v.findViewById(R.id.iv_photo);
		holder.salesView = (TextView) v.findViewById(R.id.tv_upcount);
		holder.titleView = (TextView) v.findViewById(R.id.tv_name);
		holder.priceView = (TextView) v.findViewById(R.id.tv_price);
		holder.inventoryView = (TextView) v.findViewById(R.id.tv_count);
		holder.originalPriceView = (TextView) v.findViewById(R.id.tv_yj);
		// Strikes through the original price so it reads as the old price beside the real price.
		holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		return holder;
	}

	@Override
	protected void bindView(View view, ViewHolder holder, Goods t) {
		AQuery aQuery = this.owner.aQuery;
		// Points this shared AQuery at the row's view so the id() lookup below works within this
		// row.
		aQuery.recycle(view);
		GoodsListFragment.GoodsViewHolder vh = (GoodsListFragment.GoodsViewHolder) holder;
		vh.titleView.setText(t.getTitle());
		vh.priceView.setText("¥" + t.getReal_price());
		// Sales text is the sales count placed between two string resources, prefix first, then
		// suffix.
		vh.salesView.setText(owner.getResources().getString(R.string.nsdk_string_dl_pause_all) + t.getSales()
				+ owner.getResources().getString(R.string.nsdk_string_dl_delete));
		vh.inventoryView.setText(t.getInventory() );
		// Same cache, width, fallback and -2 animation arguments as elsewhere, with the fragment's
		// placeholder as preview and an aspect ratio of 1.0.
		aQuery.id(vh.photoView).image(t.getPic(), true, true, 0, R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s, owner.placeholder.getBitmap(),
				-2, 1.0f);
		vh.originalPriceView.setText("¥" + t.getPrice());

	}
}
