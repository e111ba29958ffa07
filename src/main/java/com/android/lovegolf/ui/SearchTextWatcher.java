/*
 * Watches a text field on ClubDrivingRangeActivity and blanks boxPriceField and extraField
 * whenever that field holds any text.
 */
package com.android.lovegolf.ui;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

	final ClubDrivingRangeActivity activity;

	SearchTextWatcher(ClubDrivingRangeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Empty text, as after the field is cleared, leaves the other two fields unchanged.
		if(s.toString().length() > 0){
			activity.boxPriceField.setText("");
			activity.extraField.setText("");
		}
	}
}
