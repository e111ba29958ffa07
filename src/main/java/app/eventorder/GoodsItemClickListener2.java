/*
 * Opens the goods detail screen for a tapped row, sending that item as JSON under "DATA" with type
 * "2".
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.SalesGoods;
import com.android.lovegolf.ui.ShopDetailsActivity;

class GoodsItemClickListener2 implements AdapterView.OnItemClickListener {
    final GoodsFragment fragment;

    GoodsItemClickListener2(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Row positions run one ahead of goods indexes. With 5 items, position 5 reads goods[4],
        // while position 6 fails the check and the tap is ignored.
        if (position <= fragment.goods.size()) {// 设置监听总大小一定要小于集合大小,不然报错
            SalesGoods goods = fragment.goods
                    .get(position - 1);
            Intent intent = new Intent(fragment.getActivity(),
                    ShopDetailsActivity.class);
            intent.putExtra("DATA", JSON.toJSONString(goods));
            intent.putExtra("type", "2");
            fragment.startActivity(intent);
        }
    }
}
