package com.android.lovegolf.untils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

public class StrokedShapeDrawable extends ShapeDrawable {

	private static final int STROKE_WIDTH = 2;

	private Paint fillPaint, strokePaint;

	public StrokedShapeDrawable(Context context, Shape s) {
		super(s);
		fillPaint = this.getPaint(); // this paint object is used to fill the
										// inner parts of the shape
		strokePaint = new Paint(fillPaint); // create new paint object for our
											// own personal strokes.

		// Initialise our personal stroke object
		strokePaint.setStyle(Paint.Style.STROKE);
		// The stroke paint is copied from fillPaint, so only its style, width and colour differ.
		// STROKE_WIDTH is in dp.
		strokePaint.setStrokeWidth(DisplayUtils.dipToPx(context,STROKE_WIDTH));
		strokePaint.setARGB(255, 0, 0, 0); // make black
	}

	@Override
	protected void onDraw(Shape s, Canvas c, Paint p) {
		// The fill is drawn first so the outline sits on top of it.
		s.draw(c, p); // this draws the filler object using the fill paint
		s.draw(c, strokePaint); // this draws the outline using the
								// stroke paint
	}

	/**
	 * Affects drawing only while fillPaint is still the drawable's own paint. The stroke stays
	 * black.
	 */
	public void setFillColor(int color) {
		this.fillPaint.setColor(color);
	}

	public Paint getFillPaint() {
		return fillPaint;
	}

	public void setFillPaint(Paint fillPaint) {
		this.fillPaint = fillPaint;
	}

	public Paint getStrokePaint() {
		return strokePaint;
	}

	public void setStrokePaint(Paint strokePaint) {
		this.strokePaint = strokePaint;
	}
}
