/*
 * Closes SaleOrderFragment's delete dialog when its negative button is pressed, without sending
 * any request.
 */
package app.eventorder;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final SaleOrderFragment fragment;
	DialogCancelListener(SaleOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
