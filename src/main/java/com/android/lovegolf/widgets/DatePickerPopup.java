/*
 * Builds a popup holding a calendar that ends one year after construction time. The calendar is
 * set up twice, and the second setup replaces the first: it becomes a range picker from today with
 * two dates preselected. onClick turns a click on one of four scope views into an
 * "com.android.golf.ACTION_DATA" broadcast. The broadcast carries the value "20", "50", "100" or
 * "500" under "DATA", and the popup then dismisses.
 */
package com.android.lovegolf.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.android.lovegolf.ui.R;
import com.android.lovegolf.untils.DayNumberDecorator;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerPopup extends PopupWindow implements View.OnClickListener {

	private View layout;
	private Activity activity;
	private CalendarPickerView calendarView;
	
    /**
     * Both bounds are computed from the moment of construction: maxDate is one year ahead and
     * minDate one year back.
     */
    private Calendar maxDate;
	private Calendar minDate;

	
	public DatePickerPopup(Activity aty) {
		super(aty);
		this.activity = aty;
		LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.dialog_time, null);
		
	    maxDate = Calendar.getInstance();
	    maxDate.add(Calendar.YEAR, 1);
	    minDate = Calendar.getInstance();
	    minDate.add(Calendar.YEAR, -1);
	    
	    calendarView = (CalendarPickerView) layout.findViewById(R.id.calendar_view);
	    List<CalendarCellDecorator> decor = new ArrayList<CalendarCellDecorator>();
	    decor.add(new DayNumberDecorator());
	    calendarView.setDecorators(decor);
	    
	    // The first setup is single-selection over the past and next year, with today selected. It
	    // is overwritten by the setup below.
	    calendarView.init(minDate.getTime(), maxDate.getTime()) //
	        .inMode(CalendarPickerView.SelectionMode.SINGLE) //
	        .withSelectedDate(new Date());
	    
	    // c starts at now, moves 3 days ahead and then 5 more. A popup built on the 1st of a month
	    // therefore preselects the 4th and the 9th.
	    Calendar c = Calendar.getInstance();
	    ArrayList<Date> dates = new ArrayList<Date>();
	    c.add(Calendar.DATE, 3);
	    dates.add(c.getTime());
	    c.add(Calendar.DATE, 5);
	    dates.add(c.getTime());
	    
	    // 重新初始化为从今天开始的区间选择模式
	    calendarView.init(new Date(), maxDate.getTime()) //
	        .inMode(CalendarPickerView.SelectionMode.RANGE) //
	        .withSelectedDates(dates);
		
		setContentView(layout);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// A background is set next because, on older platform versions, PopupWindow only closes on
		// outside touches when it has one.
		this.setOutsideTouchable(true);
		// 实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
		
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		// Each setSoftInputMode call replaces the whole mode, so only ADJUST_RESIZE remains in
		// effect.
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
	}

	@Override
	public void onClick(View v) {
	    // One Intent is reused by every case. Only the "DATA" value differs between cases, and ids
	    // not listed here do nothing.
	    Intent intent=new Intent();
		switch (v.getId()) {
		case R.id.tv_scope_20:
			intent.putExtra("DATA", "20");
			intent.setAction("com.android.golf.ACTION_DATA");
			activity.sendBroadcast(intent);
			dismiss();
			break;
			
		case R.id.tv_scope_50:
		    intent.putExtra("DATA", "50");
		    intent.setAction("com.android.golf.ACTION_DATA");
		    activity.sendBroadcast(intent);
		    dismiss();
		    break;	
		    
		case R.id.tv_scope_100:
		    intent.putExtra("DATA", "100");
		    intent.setAction("com.android.golf.ACTION_DATA");
		    activity.sendBroadcast(intent);
		    dismiss();
		    break;	
		    
		case R.id.tv_scope_500:
		    intent.putExtra("DATA", "500");
		    intent.setAction("com.android.golf.ACTION_DATA");
		    activity.sendBroadcast(intent);
		    dismiss();
		    break;	
		}
	}

}
