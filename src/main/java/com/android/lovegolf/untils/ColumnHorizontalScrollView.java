/*
 * A HorizontalScrollView for the column tab strip whose constructors pass straight through to the
 * platform ones. setParam records the host activity, the screen width in pixels and the
 * LinearLayout holding the tabs. Until setParam is called, those fields are null or 0.
 */
package com.android.lovegolf.untils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 栏目标签条：横向滚动，内容是一排栏目标签(LinearLayout)。选中栏目时由调用方 smoothScrollTo 居中。
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {
	private Activity activity;
	private int screenWidth;
	private LinearLayout columnLayout;

	public ColumnHorizontalScrollView(Context context) {
		super(context);
	}

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 记下所在界面、屏幕宽度和放栏目标签的布局 */
	public void setParam(Activity activity, int screenWidth, LinearLayout columnLayout) {
		this.activity = activity;
		this.screenWidth = screenWidth;
		this.columnLayout = columnLayout;
	}
}
