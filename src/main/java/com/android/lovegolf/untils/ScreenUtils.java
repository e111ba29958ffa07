/*
 * Returns the default display's width in pixels, which depends on the current orientation.
 */
package com.android.lovegolf.untils;

import android.content.Context;
import android.view.WindowManager;

public class ScreenUtils {

	/** 屏幕宽度(px) */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getWidth();
	}
}
