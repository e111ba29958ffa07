/*
 * Fits the activity's bitmap into the clip box once the clip view reports its geometry, and shows
 * it through the image matrix. The scale matches the bitmap's width to the clip width, or its
 * height to the clip height when the bitmap is wider than tall. The translation then moves the
 * scaled bitmap's centre, offset by the top bar height, onto the clip box centre.
 */
package com.android.lovegolf.ui;

import android.widget.ImageView;

import com.android.lovegolf.untils.ClipView;

class ClipCropListener implements ClipView.OnClipReadyListener {
    final ClipPictureActivity activity;

    ClipCropListener(final ClipPictureActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClipAdjusted() {
        // Unregistered first, so a later clip report cannot post another scale onto the same
        // shared matrix.
        this.activity.clipView.removeOnClipReadyListener();
        final int clipHeight = this.activity.clipView.getClipHeight();
        final int clipWidth = this.activity.clipView.getClipWidth();
        final int left = this.activity.clipView.getClipLeftMargin() + clipWidth / 2;
        final int right = this.activity.clipView.getClipTopMargin() + clipHeight / 2;
        final int width = this.activity.bitmap.getWidth();
        final int height = this.activity.bitmap.getHeight();
        // Example: an 800x600 bitmap and a 300x300 clip take the height branch, so the scale is
        // 0.5, giving 400x300 with x 200 and y equal to the top bar height plus 150.
        float scaledFactor = clipWidth * 1.0f / width;
        if (width > height) {
            scaledFactor = clipHeight * 1.0f / height;
        }
        final float x = width * scaledFactor / 2.0f;
        final float y = this.activity.clipView.getCustomTopBarHeight() + height * scaledFactor / 2.0f;
        this.activity.srcImage.setScaleType(ImageView.ScaleType.MATRIX);
        this.activity.matrix.postScale(scaledFactor, scaledFactor);
        this.activity.matrix.postTranslate(left - x, right - y);
        this.activity.srcImage.setImageMatrix(this.activity.matrix);
        this.activity.srcImage.setImageBitmap(this.activity.bitmap);
    }
}
