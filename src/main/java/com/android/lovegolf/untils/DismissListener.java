/*
 * Closes the dialog on any button press, whichever button it was.
 */
package com.android.lovegolf.untils;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
