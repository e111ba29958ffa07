/*
 * Shows each calendar cell's day of month as plain digits, wrapped in a size span of factor 1.0
 * that leaves the text size unchanged.
 */
package com.android.lovegolf.untils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import java.util.Date;

public class DayNumberDecorator implements CalendarCellDecorator {

	public DayNumberDecorator() {
	}

	@Override
	public void decorate(CalendarCellView cellView, Date date) {
		// getDate gives the day of month, 1 to 31, in the default time zone.
		String dateStr = Integer.toString(date.getDate());
		SpannableString ss = new SpannableString(dateStr);
		ss.setSpan(new RelativeSizeSpan(1.0f), 0, dateStr.length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		cellView.getDayOfMonthTextView().setText(ss);
	}
}
