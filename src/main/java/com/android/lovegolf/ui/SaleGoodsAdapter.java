/*
 * Supplies the rows of SaleGoodsActivity's goods list through BaseListAdapter's hooks. getItems
 * reads activity.goodsList, createItemView inflates a row, createViewHolder looks up its views,
 * and bindView fills them for one goods item. Every bound row also gets edit, delete and shelf
 * listeners, each holding this adapter and that row's goods.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.R;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.SalesGoods;

import java.util.List;

class SaleGoodsAdapter extends BaseListAdapter<SalesGoods> {
    final SaleGoodsActivity activity;

    SaleGoodsAdapter(SaleGoodsActivity saleGoodsActivity) {
        activity = saleGoodsActivity;
    }

    @Override
    protected List<SalesGoods> getItems() {
        // Returns the activity's own list, so whatever goodsList holds when the list asks is what
        // gets shown.
        return activity.goodsList;
    }

    @Override
    protected View createItemView(int index, ViewGroup viewgroup) {
        // Returns null when the activity has no inflater.
        View view = null;
        if (activity.inflater != null) {
            view = activity.inflater.inflate(R.layout.item_sales_goods, null);
        }
        return view;
    }

    @Override
    protected com.android.lovegolf.adtaper.BaseListAdapter.ViewHolder createViewHolder(View view) {
        // GoodsViewHolder is an inner class of SaleGoodsActivity, so it must be created through
        // the activity instance.
        SaleGoodsActivity.GoodsViewHolder goodsholder = activity.new GoodsViewHolder();
        // Holder field names do not match what they show. stock shows the price, price the
        // inventory, area the p_dep_price value and distance the new_degree value, while time,
        // category and seller act as buttons.
        goodsholder.photo = (ImageView) view.findViewById(R.id.iv_photo);
        goodsholder.area = (TextView) view.findViewById(R.id.tv_upcount);
        goodsholder.title = (TextView) view.findViewById(R.id.tv_name);
        goodsholder.stock = (TextView) view.findViewById(R.id.tv_price);
        goodsholder.price = (TextView) view.findViewById(R.id.tv_count);
        goodsholder.distance = (TextView) view.findViewById(R.id.tv_sj);
        goodsholder.time = (TextView) view.findViewById(R.id.tv_xg);
        goodsholder.seller = (TextView) view.findViewById(R.id.tv_xj);
        goodsholder.category = (TextView) view.findViewById(R.id.tv_sc);
        return goodsholder;
    }

    @Override
    protected void bindView(View view, com.android.lovegolf.adtaper.BaseListAdapter.ViewHolder viewholder, SalesGoods goods) {
        // recycle points aQuery at this row view, so the image call below targets the row now
        // being bound.
        activity.aQuery.recycle(view);
        SaleGoodsActivity.GoodsViewHolder holder = (SaleGoodsActivity.GoodsViewHolder) viewholder;
        holder.title.setText(goods.getTitle());
        holder.stock.setText("¥" + goods.getPrice());
        holder.area.setText((new StringBuilder()).append(activity.getResources().getString(R.string.shop_jj)).append(goods.getP_dep_price()).toString());
        holder.price.setText(goods.getInventory());
        // Loads goods.getPic() with memory and file caching. The activity's placeholder bitmap
        // shows until the image arrives, and corners_ng is the fallback.
        activity.aQuery.id(holder.photo).image(goods.getPic(), true, true, 0, R.drawable.corners_ng, activity.placeholderIcon.getBitmap(), -2, 0.5f);
        // Listeners are replaced on every bind, so a reused row never acts on the goods it showed
        // before.
        holder.time.setOnClickListener(new SaleGoodsItemClickListener(this, goods));
        holder.category.setOnClickListener(new GoodsDeleteClickListener(this, goods));
        holder.distance.setText((new StringBuilder()).append(goods.getNew_degree()).append(activity.getBaseContext().getResources().getString(R.string.shop_cx)).toString());
        // Status "1" shows the off-shelf action in red. Any other status shows the on-shelf action
        // in the other color.
        if (goods.getStatus().equals("1")) {
            holder.seller.setText(R.string.shop_xjsp);
            holder.seller.setTextColor(activity.getBaseContext().getResources().getColor(R.color.golf_red));
            holder.seller.setOnClickListener(new GoodsOffShelfClickListener(this, goods));
        } else {
            holder.seller.setText(R.string.shop_sjsp);
            holder.seller.setTextColor(activity.getBaseContext().getResources().getColor(R.color.golf_3a9a));
            holder.seller.setOnClickListener(new GoodsOnShelfClickListener(this, goods));
        }
    }
}
