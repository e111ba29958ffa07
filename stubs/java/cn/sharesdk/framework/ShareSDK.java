// Stand-in for ShareSDK's entry point (an outside SDK): there is nothing to set up here.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}
}
