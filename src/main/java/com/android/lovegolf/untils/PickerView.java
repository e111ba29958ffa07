/*
 * Draws the data as a looping wheel. Each row sits at its distance from the selected index, in
 * rows, times the spacing, plus moveOffset. Dragging adds to moveOffset and moves the selected
 * index each time the offset passes half a row, keeping the offset within half a row of zero. On
 * release a Timer posts a message to ScrollHandler every SCROLL_PERIOD ms, and onScrollFinished
 * reports the selection to the listener.
 */
package com.android.lovegolf.untils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 上下滑动选择的滚轮(循环)。中间一行为选中项，离中间越远字越小越淡。
 * 松手后由 ScrollHandler 把偏移逐步收回到 0，停稳后回调 OnSelectListener。
 */
public class PickerView extends View {

	public interface OnSelectListener {
		void onSelect(String text);
	}

	/** 行距与最大字号之比 */
	private static final float SPACING_RATIO = 2.2f;
	/** 回滚消息的间隔(毫秒) */
	private static final long SCROLL_PERIOD = 10;

	private List<String> data = new ArrayList<String>();
	/**
	 * Index into data of the row drawn at the centre.
	 */
	private int selected;
	private OnSelectListener selectListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * These defaults apply only until onSizeChanged derives the sizes from the view height.
	 */
	private float maxTextSize = 40f;
	private float minTextSize = 20f;
	private float lastDownY;
	/** 手指拖出的偏移，ScrollHandler 把它收回到 0 */
	float moveOffset = 0;
	/** 回滚计时器，停稳后由 ScrollHandler 取消并置空 */
	Timer timer;
	private final Handler scrollHandler = new ScrollHandler(this);

	public PickerView(Context context) {
		this(context, null);
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Align.CENTER);
		paint.setColor(0xff333333);
	}

	public void setOnSelectListener(OnSelectListener listener) {
		selectListener = listener;
	}

	public void setData(List<String> list) {
		data = list;
		// Starts at the middle entry: 5 items select index 2, and 4 select index 2.
		selected = list.size() / 2;
		invalidate();
	}

	public void setSelected(int position) {
		selected = position;
		invalidate();
	}

	/** 回滚结束：报告当前选中项 */
	void onScrollFinished() {
		if (selectListener != null && !data.isEmpty()) {
			selectListener.onSelect(data.get(selected));
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Example: a height of 700 gives a maximum text size of 100, a minimum of 50, and a row
		// spacing of 220.
		maxTextSize = h / 7f;
		minTextSize = maxTextSize / 2f;
	}

	private float spacing() {
		return maxTextSize * SPACING_RATIO;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = data.size();
		if (count == 0) {
			return;
		}
		// 上下各画几行，超出视图的不画
		int rows = (int) (getHeight() / 2f / spacing()) + 1;
		// With a height of 700 and a spacing of 220, rows = (int)(350 / 220) + 1 = 2, so the five
		// rows from -2 to 2 are drawn.
		for (int i = -rows; i <= rows; i++) {
			// The double modulo keeps the index non-negative: selected 0, i -2 and count 5 give
			// ((-2 % 5) + 5) % 5 = 3.
			int index = ((selected + i) % count + count) % count;
			drawRow(canvas, data.get(index), i * spacing() + moveOffset);
		}
	}

	private void drawRow(Canvas canvas, String text, float offset) {
		// 按离中间的距离做抛物线缩放：中间 1，距离达到半个视图高时为 0
		float half = getHeight() / 2f;
		float ratio = Math.max(0f, 1f - (offset / half) * (offset / half));
		paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * ratio);
		// Alpha runs from 120 at the edges to 255 at the centre.
		paint.setAlpha((int) (120 + 135 * ratio));
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Subtracting the mean of the font's top and bottom centres the glyphs vertically on half
		// + offset, rather than placing the baseline there.
		float baseline = half + offset - (fm.bottom + fm.top) / 2f;
		canvas.drawText(text, getWidth() / 2f, baseline, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch cancels any scroll-back so it doesn't fight the drag.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			lastDownY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Adds the change since the previous event, not since touch-down.
			moveOffset += event.getY() - lastDownY;
			lastDownY = event.getY();
			int count = data.size();
			if (count > 0) {
				// 拖过半行就换选中项，偏移减去一行
				while (moveOffset > spacing() / 2) {
					// Dragging down brings the previous item to the centre, wrapping from 0 to the
					// last item: with a spacing of 220, an offset of 150 lowers the index by one
					// and leaves an offset of -70.
					selected = (selected - 1 + count) % count;
					moveOffset -= spacing();
				}
				while (moveOffset < -spacing() / 2) {
					selected = (selected + 1) % count;
					moveOffset += spacing();
				}
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startScrollBack();
			break;
		}
		// Always consumes the event, so the view keeps receiving the move and up events.
		return true;
	}

	private void startScrollBack() {
		// Cancelling the earlier timer keeps only one scroll-back running.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The TimerTask runs on the Timer's own thread, so it only posts a message and the
				// handler does the view work.
				scrollHandler.sendEmptyMessage(0);
			}
		}, 0, SCROLL_PERIOD);
	}
}
