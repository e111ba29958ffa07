/*
 * Click listener that keeps an ImageTextFragment reference; its onClick does nothing.
 */
package app.eventorder;

import android.view.View;

class ImageTextClickListener implements View.OnClickListener {
	final ImageTextFragment fragment;

	ImageTextClickListener(ImageTextFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
	}
}
