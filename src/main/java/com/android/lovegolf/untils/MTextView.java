/*
 * A TextView whose setMText forwards any CharSequence to setText, so spans passed in keep their
 * styling.
 */
package com.android.lovegolf.untils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示带样式文字(SpannableString)的 TextView。
 */
public class MTextView extends TextView {

	public MTextView(Context context) {
		super(context);
	}

	public MTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMText(CharSequence text) {
		setText(text);
	}
}
