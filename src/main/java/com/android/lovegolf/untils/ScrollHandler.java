/*
 * Each message moves a PickerView's moveOffset 2 toward zero and redraws it. Within 2 of zero, the
 * offset becomes 0 and the timer is stopped.
 */
package com.android.lovegolf.untils;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {

	final PickerView pickerView;

	ScrollHandler(PickerView myPickerView) {
		pickerView = myPickerView;
	}

	@Override
	public void handleMessage(Message msg) {
		if (Math.abs(pickerView.moveOffset) < 2f) {
			pickerView.moveOffset = 0;
			if (pickerView.timer != null) {
				pickerView.timer.cancel();
				pickerView.timer = null;
				pickerView.onScrollFinished();
			}
		} else {
			// 这里是控制回滚
			pickerView.moveOffset = pickerView.moveOffset - pickerView.moveOffset / Math.abs(pickerView.moveOffset) * 2; // 回滚速度
		}

		pickerView.invalidate();

	}

}
