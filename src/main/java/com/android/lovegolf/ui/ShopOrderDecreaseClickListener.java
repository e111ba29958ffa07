/*
 * Lowers the quantity in numEdit by one, stopping at zero, and recomputes totalView as price times
 * count plus the goods' postage. It also updates the minus and plus button images so they show the
 * limits.
 */
package com.android.lovegolf.ui;

import android.view.View;

class ShopOrderDecreaseClickListener implements View.OnClickListener {
	final ShopOrderActivity activity;

	ShopOrderDecreaseClickListener(ShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.numEdit.getText().toString();
		// An empty field counts as zero, and text that is not a number makes parseInt throw
		// NumberFormatException.
		int count = text.length() > 0 ? Integer.parseInt(text) : 0;
		if (count > 0) {
			count--;
			activity.numEdit.setText(String.valueOf(count));
			activity.totalView.setText(String.valueOf(activity.price * count
					+ Double.valueOf(activity.goods.getPostage())));
			activity.minusButton.setBackgroundResource(R.drawable.ic_goods_del);
			activity.addButton.setBackgroundResource(R.drawable.ic_goods_add);
			// At zero the total is forced to "0" rather than left at postage alone. For example,
			// with price 50 and postage 10 the line above would otherwise show "10.0".
			if (count == 0) {
				activity.totalView.setText("0");
				activity.minusButton
						.setBackgroundResource(R.drawable.ic_goods_del_default);
			}
		} else {
			activity.minusButton
					.setBackgroundResource(R.drawable.ic_goods_del_default);
		}
	}
}
