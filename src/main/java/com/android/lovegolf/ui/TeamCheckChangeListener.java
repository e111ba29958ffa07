/*
 * Maps the join-verification switch to checkValue, which the create-team submit sends as the check
 * parameter: checked gives "0", unchecked gives "1".
 */
package com.android.lovegolf.ui;

import android.widget.CompoundButton;

class TeamCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final MyTeamCreateActivity activity;

	TeamCheckChangeListener(MyTeamCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.checkValue = "0";// 开启
		} else {
			activity.checkValue = "1";// 关闭
		}
	}

}
