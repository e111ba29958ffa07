/*
 * Closes the hosting activity whenever the photo in ImageDetailFragment is tapped, at any point.
 */
package app.eventorder;

import android.view.View;

class ImageTapListener implements
		uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
	final ImageDetailFragment fragment;

	ImageTapListener(ImageDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		fragment.getActivity().finish();
	}
}
