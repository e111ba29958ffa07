/*
 * Cancels the dialog whose button was pressed and does nothing else, so no request is sent.
 */
package app.eventorder;

import android.content.DialogInterface;

class OrderDeleteCancelListener implements DialogInterface.OnClickListener {

    OrderDeleteCancelListener(final OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

    }

	final OrderFragment orderFragment;

}
