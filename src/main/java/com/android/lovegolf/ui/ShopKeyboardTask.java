/*
 * Timer task that toggles the soft keyboard from the shop screen.
 */
package com.android.lovegolf.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShopKeyboardTask extends TimerTask {

	final ShopActivity activity;
	
	ShopKeyboardTask(ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		
		InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

		// toggleSoftInput flips the keyboard, showing it if hidden and hiding it if shown. The
		// call only reads as "show" when the keyboard is currently down.
		inputMgr.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS); 
		
	}

}
