/*
 * Handler tied to LoginActivity. handleMessage reads the "value" string from each message's data
 * bundle.
 */
package com.android.lovegolf.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {

	final LoginActivity activity;
	  LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	  public void handleMessage(Message msg) {
	    super.handleMessage(msg);
	    Bundle data = msg.getData();
	    // getString returns null when the bundle has no "value" key.
	    String val = data.getString("value");
	  }
}
