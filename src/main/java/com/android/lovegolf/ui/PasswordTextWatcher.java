/*
 * Shows the password clear button while the password field has text and hides it when the field is
 * empty.
 */
package com.android.lovegolf.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PasswordTextWatcher implements TextWatcher {

	final LoginActivity activity;
	PasswordTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
		// One or more characters make the button VISIBLE. Length 0 makes it INVISIBLE, which keeps
		// its layout space.
		if (s.length() > 0) {
			activity.passwordClear.setVisibility(View.VISIBLE);
		} else {
			activity.passwordClear.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
