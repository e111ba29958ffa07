/*
 * Converts dp values to pixels using the display density.
 */
package com.android.lovegolf.untils;

import android.content.Context;

public class DisplayUtils {

	/** dp 换成 px，四舍五入到整像素 */
	public static int dipToPx(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 11dp at density 1.5 gives 16.5
		// + 0.5, so 17.
		return (int) (dipValue * scale + 0.5f);
	}
}
