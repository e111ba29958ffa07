/*
 * Sends the shop search text when the keyboard send action or Enter fires. A non-empty query
 * closes the popup and is broadcast with the ACTION_DATA action under the "data_inf" extra. Empty
 * input sends nothing, but the event still counts as handled.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ShopSearchEditorListener implements TextView.OnEditorActionListener {

	final ShopActivity		activity;
	
	ShopSearchEditorListener(ShopActivity activity) {
		this.activity = activity;
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		
		boolean handled = false;
		// Enter is checked only when a KeyEvent is present, since event can be null for IME
		// actions.
		if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() ==KeyEvent.KEYCODE_ENTER)) {
			
			if (v.length() > 0) {
				
				activity.dismissSearchPopup();
				
				Intent intent = new Intent();
				intent.putExtra("data_inf", v.getText().toString());
				intent.setAction("com.android.lovegolf.action.ACTION_DATA");
				activity.sendBroadcast(intent);
			}
			
			// handled is true for send or Enter even when the text is empty, so the editor takes
			// no default action.
			handled = true;
			
		}
		
		return handled;
	}

}
