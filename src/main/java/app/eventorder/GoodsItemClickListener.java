/*
 * Opens the shop details screen for a tapped goods row, passing the item as JSON under DATA and
 * type 1.
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.Goods;
import com.android.lovegolf.ui.ShopDetailsActivity;

// 商品列表单项点击监听器类
class GoodsItemClickListener implements AdapterView.OnItemClickListener {
	final GoodsListFragment owner;

	GoodsItemClickListener(GoodsListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position <= owner.goodsList.size()) {
			// Positions are offset by one: position 1 maps to goodsList index 0, so the last row
			// has position equal to the list size.
			Goods goods = owner.goodsList.get(position-1);
			Intent intent = new Intent(owner.getActivity(), ShopDetailsActivity.class);

			intent.putExtra("DATA", JSON.toJSONString(goods));
			intent.putExtra("type", "1");
			owner.startActivity(intent);
		}
	}
}
