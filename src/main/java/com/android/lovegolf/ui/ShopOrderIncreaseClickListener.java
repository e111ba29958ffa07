/*
 * Raises the quantity in numEdit by one, up to activity.inventory, and recomputes totalView as
 * price times count plus postage. When the count reaches that cap, the plus button switches to its
 * default image.
 */
package com.android.lovegolf.ui;

import android.view.View;

class ShopOrderIncreaseClickListener implements View.OnClickListener {
	final ShopOrderActivity activity;

	ShopOrderIncreaseClickListener(ShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.numEdit.getText().toString();
		int count = text.length() > 0 ? Integer.parseInt(text) : 0;
		// With inventory 3 and text "3", nothing is added and only the plus button image changes.
		// An empty field starts from 0, and text that is not a number makes parseInt throw.
		if (count < activity.inventory) {
			count++;
			activity.numEdit.setText(String.valueOf(count));
			activity.totalView.setText(String.valueOf(activity.price * count
					+ Double.valueOf(activity.goods.getPostage())));
			activity.addButton.setBackgroundResource(R.drawable.ic_goods_add);
			activity.minusButton.setBackgroundResource(R.drawable.ic_goods_del);
			if (count == activity.inventory) {
				activity.addButton
						.setBackgroundResource(R.drawable.ic_goods_add_default);
			}
		} else {
			activity.addButton
					.setBackgroundResource(R.drawable.ic_goods_add_default);
		}
	}
}
