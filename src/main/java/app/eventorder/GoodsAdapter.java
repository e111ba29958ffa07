/*
 * Adapts a goods fragment's list of items for sale to rows, reading the fragment's goods,
 * inflater, AQuery and fallback bitmap directly. Each row is inflated once and its views are held
 * in a holder. Binding fills the title, prices, stock and a condition label, and starts an async
 * image load.
 */
package app.eventorder;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.SalesGoods;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.List;

class GoodsAdapter extends BaseListAdapter<SalesGoods> {
    final GoodsFragment fragment;

    GoodsAdapter(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<SalesGoods> getItems() {
        return fragment.goods;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return fragment.inflater != null ? fragment.inflater.inflate(
                R.layout.item_happy_friday, null) : null;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        GoodsFragment.GoodsHolder holder = fragment.new GoodsHolder();
        holder.image = (ImageView) view.findViewById(R.id.iv_photo);
        holder.upCount = (TextView) view.findViewById(R.id.tv_upcount);
        holder.title = (TextView) view.findViewById(R.id.tv_name);
        holder.price = (TextView) view.findViewById(R.id.tv_price);
        holder.count = (TextView) view.findViewById(R.id.tv_count);
        holder.newDegree = (TextView) view.findViewById(R.id.tv_sj);
        holder.originalPrice = (TextView) view.findViewById(R.id.tv_yj);
        // setFlags replaces every paint flag with strike-through alone, so the original price
        // shows crossed out; this is set once per holder because the holder is reused.
        holder.originalPrice.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        return holder;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void bindView(View view, ViewHolder holder,
                            final SalesGoods model) {
        // Drops pending image work on a recycled row so an earlier item's picture does not appear.
        fragment.aQuery.recycle(view);
        GoodsFragment.GoodsHolder finalHolder = (GoodsFragment.GoodsHolder) holder;
        finalHolder.title.setText(model.getTitle());
        finalHolder.price.setText("¥" + model.getDep_price());
        finalHolder.upCount.setText(fragment.getResources().getString(
                R.string.shop_jj)
                + model.getP_dep_price());
        finalHolder.count.setText(model.getInventory());// 商品库存
        finalHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        // A target width of 0 asks for no downsampling. The preset bitmap shows while loading, the
        // resource id is the fallback on failure, and images fade in only when fetched from the
        // network.
        fragment.aQuery.id(finalHolder.image).image(model.getPic(), true, true, 0,
                com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s,
                fragment.defaultBitmap.getBitmap(), AQuery.FADE_IN_NETWORK, 1.0f);
        // A null condition skips the label, leaving whatever text the recycled row last had.
        if (model.getNew_degree() != null) {
            // "10" gets its own whole string; any other value, for example "9", is shown as the
            // value followed by the shop_cx string.
            if (model.getNew_degree().equals("10")) {
                finalHolder.newDegree.setText(fragment.getActivity()
                        .getBaseContext().getResources()
                        .getString(R.string.shop_xj_10));
            } else {
                finalHolder.newDegree.setText(model.getNew_degree()
                        + fragment.getActivity().getBaseContext().getResources()
                        .getString(R.string.shop_cx));
            }
        }
        finalHolder.originalPrice.setText("¥" + model.getPrice());
    }
}
