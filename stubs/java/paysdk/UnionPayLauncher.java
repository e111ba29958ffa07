// Stand-in for the UnionPay plugin launcher (a billing service that cannot be had): startPay opens
// the plugin's pay screen for a result, and that screen answers unpaid.
package paysdk;

import android.app.Activity;
import android.content.Intent;

public class UnionPayLauncher {
	public static final int PLUGIN_VALID = 0;
	public static final int REQUEST_CODE = 10;

	public static int startPay(Activity activity, Class<?> payActivity, String spId, String sysProvider, String tn,
			String mode) {
		Intent intent = new Intent(activity, payActivity);
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, REQUEST_CODE);
		return PLUGIN_VALID;
	}
}
