/*
 * Click handler on the address screen that opens NewAddressActivity with the extra "type" set to
 * "1"; it does not wait for a result.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;

/**
 * "新增"：打开空白的地址编辑页(type "1")，保存后地址页收到广播重新加载。
 */
class AddAddressClickListener implements View.OnClickListener {
	final AddressActivity activity;

	AddAddressClickListener(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NewAddressActivity.class);
		intent.putExtra("type", "1");
		activity.startActivity(intent);
	}
}
