/*
 * Two-wheel time picker popup. The constructor fills the hour wheel with "00" to "23" and the
 * minute wheel with "00" to "59". The select listeners write each choice into hour and minute.
 * TimePickerConfirmListener reads those fields, together with mode, to build its broadcast.
 * TimePickerTouchListener dismisses on touches outside pop_layout.
 */
package com.android.lovegolf.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.lovegolf.ui.R;
import com.android.lovegolf.untils.PickerView;

import java.util.ArrayList;
import java.util.List;

public class TimePickerPopup extends PopupWindow {
	View contentView;
	Activity activity;
	private PickerView hourPicker;
	private PickerView minutePicker;
	private Button okButton;
	private LayoutInflater layoutInflater;
	/**
	 * Null until the matching wheel reports a selection; read and defaulted by
	 * TimePickerConfirmListener.
	 */
	String hour;
	String minute;
	/**
	 * "1", "2" or "3" selects the extra key used on confirm.
	 */
	String mode;
	private ImageView unusedImage;
	private int unusedCount = 0;

	public TimePickerPopup(Activity activity, String mode) {
		super(activity);
		this.activity = activity;
		this.mode = mode;
		layoutInflater = (LayoutInflater) this.activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		contentView = layoutInflater.inflate(R.layout.dialog_select_time, null);

		// The layout view with id minute_pv serves as the hour wheel, and the one with id
		// second_pv as the minute wheel.
		hourPicker = (PickerView) contentView.findViewById(R.id.minute_pv);
		minutePicker = (PickerView) contentView.findViewById(R.id.second_pv);

		final List<String> hours = new ArrayList<String>();
		final List<String> minutes = new ArrayList<String>();

		// Values are zero-padded to two digits: 5 becomes "05" and 14 stays "14".
		for (int i = 0; i < 24; i++) {
			if (i < 10) {
				hours.add("0" + i);
			} else {
				hours.add("" + i);
			}
		}
		for (int i = 0; i < 60; i++) {
			if (i < 10) {
				minutes.add("0" + i);
			} else {
				minutes.add("" + i);
			}
		}

		hourPicker.setData(hours);

		hourPicker.setOnSelectListener(new HourSelectListener(this));

		minutePicker.setData(minutes);
		minutePicker.setOnSelectListener(new MinuteSelectListener(this));

		hourPicker.setSelected(0);

		okButton = (Button) contentView.findViewById(R.id.btn_ok);

		// Confirmation is the only path that broadcasts a time; outside touches close the popup
		// without one.
		okButton.setOnClickListener(new TimePickerConfirmListener(this));
		this.setContentView(contentView);
		this.setWidth(android.view.ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(android.view.ViewGroup.LayoutParams.FILL_PARENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(this.activity.getResources().getDrawable(R.color.golf_b000));

		this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		contentView.setOnTouchListener(new TimePickerTouchListener(this));
	}
}
