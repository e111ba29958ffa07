/*
 * Dialog button handler that only cancels the dialog whose button was pressed and leaves the
 * fragment untouched.
 */
package app.eventorder;

import android.content.DialogInterface;

// 关闭对话框
class CancelDialogListener implements DialogInterface.OnClickListener {
	final BuyOrderFragment owner;

	CancelDialogListener(BuyOrderFragment buyOrderFragment) {
		this.owner = buyOrderFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
