/*
 * Keeps the crop frame's position and size in four fields that adjustClip recomputes when the view
 * size or the top bar height changes. onDraw only reads them, and callers read them through the
 * getters to map the frame onto the image. onDraw calls the ready listener on each draw while it
 * is set; removeOnClipReadyListener stops further calls.
 */
package com.android.lovegolf.untils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * 裁剪图片时盖在图片上的取景框：框外半透明遮罩，框内透明并描白边。
 * 框宽为视图宽减去两边留白，框高 = 框宽 × scale，在标题栏下方的区域内居中。
 * 尺寸定下后第一次绘制时回调 OnClipReadyListener。
 */
public class ClipView extends View {

	public interface OnClipReadyListener {
		void onClipAdjusted();
	}

	/** 框两边留白占视图宽的比例 */
	private static final float SIDE_MARGIN_RATIO = 0.1f;

	/**
	 * Height-to-width ratio of the frame, fixed at construction.
	 */
	private final double scale;
	/**
	 * Height of the top strip that the mask leaves uncovered; the frame is centred in the space
	 * below it.
	 */
	private int customTopBarHeight;
	private int clipLeftMargin;
	private int clipTopMargin;
	private int clipWidth;
	private int clipHeight;
	private OnClipReadyListener clipReadyListener;
	private final Paint maskPaint = new Paint();
	private final Paint borderPaint = new Paint();

	public ClipView(Context context, double scale) {
		super(context);
		this.scale = scale;
		maskPaint.setColor(0xaa000000);
		borderPaint.setColor(0xffffffff);
		borderPaint.setStyle(Paint.Style.STROKE);
		// Border width is 2dp, converted to pixels with the screen density.
		borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
	}

	public void setCustomTopBarHeight(int height) {
		customTopBarHeight = height;
		// Recomputes at once with the current size; before layout the width and height are 0, and
		// onSizeChanged recomputes when real sizes arrive.
		adjustClip(getWidth(), getHeight());
	}

	public int getCustomTopBarHeight() {
		return customTopBarHeight;
	}

	public void setCropListener(OnClipReadyListener listener) {
		clipReadyListener = listener;
	}

	public void removeOnClipReadyListener() {
		clipReadyListener = null;
	}

	public int getClipWidth() {
		return clipWidth;
	}

	public int getClipHeight() {
		return clipHeight;
	}

	public int getClipLeftMargin() {
		return clipLeftMargin;
	}

	public int getClipTopMargin() {
		return clipTopMargin;
	}

	private void adjustClip(int width, int height) {
		// Example: width 1080, height 1920, top bar 150, scale 1.0 give a left margin of 108, a
		// frame of 864 by 864, and a top margin of 150 + (1920 - 150 - 864) / 2 = 603.
		clipLeftMargin = (int) (width * SIDE_MARGIN_RATIO);
		clipWidth = width - 2 * clipLeftMargin;
		clipHeight = (int) (clipWidth * scale);
		clipTopMargin = customTopBarHeight + (height - customTopBarHeight - clipHeight) / 2;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		adjustClip(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		int right = clipLeftMargin + clipWidth;
		int bottom = clipTopMargin + clipHeight;
		// 标题栏不盖，框外四块遮罩
		canvas.drawRect(0, customTopBarHeight, width, clipTopMargin, maskPaint);
		canvas.drawRect(0, bottom, width, height, maskPaint);
		// The side strips span only the frame's height, so they don't overlap the top and bottom
		// strips and no area gets the mask alpha twice.
		canvas.drawRect(0, clipTopMargin, clipLeftMargin, bottom, maskPaint);
		canvas.drawRect(right, clipTopMargin, width, bottom, maskPaint);
		// The border paint is a stroke, so only the outline is drawn and the frame's interior
		// stays unmasked.
		canvas.drawRect(clipLeftMargin, clipTopMargin, right, bottom, borderPaint);
		if (clipReadyListener != null) {
			clipReadyListener.onClipAdjusted();
		}
	}
}
