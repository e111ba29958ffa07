// Stand-in for the Easemob SDK's logger.
package com.easemob.util;

import android.util.Log;

public class EMLog {
	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
}
