/*
 * Shows event records in two swipeable pages, an EventRecordFragment and an EventHistoryFragment,
 * held by an EventPagerAdapter. Tapping either tab header sets currentTab and calls switchTab,
 * which moves the ViewPager to that page. initCursor sizes the indicator line to half the screen
 * so it can cover one tab.
 */
package com.android.lovegolf.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lovegolf.adtaper.EventPagerAdapter;
import com.android.lovegolf.base.BaseActivity;

import app.eventorder.EventHistoryFragment;
import app.eventorder.EventRecordFragment;

import java.util.ArrayList;
import java.util.List;

/***
 * 比赛历史
 */
public class ComreCordActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;
	private TextView titleView;
	private LinearLayout tabOne, tabTwo;
	private ViewPager viewPager;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	View tabLine;
	/**
	 * Index of the page to show: 0 for the record fragment and 1 for the history fragment, in the
	 * order they are added to fragments.
	 */
	private int currentTab = 0;
	int cursorOffset;
	int screenWidth;
	private EventPagerAdapter pagerAdapter;
	private EventRecordFragment firstFragment;
	private EventHistoryFragment secondFragment;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_comre_cord);
	}

	@Override
	protected void initViews() {
		super.initViews();
		tabOne = (LinearLayout) findViewById(R.id.ll_tab_one);
		tabTwo = (LinearLayout) findViewById(R.id.ll_tab_two);
		tabOne.setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.members_ss);

		currentTab=0;
		cursorOffset=0;
		
		tabLine = (View) findViewById(R.id.id_tab_line_iv);
		viewPager = (ViewPager) findViewById(R.id.id_page_vp);
		firstFragment = new EventRecordFragment();
		secondFragment= new EventHistoryFragment();
		// The order of these adds fixes the page indices that currentTab and the tab clicks rely
		// on.
		fragments.add(firstFragment);
		fragments.add(secondFragment);
		pagerAdapter = new EventPagerAdapter(getSupportFragmentManager(),fragments);
		viewPager.setAdapter(pagerAdapter);
		initCursor();
		switchTab();
	}

	private void switchTab() {
		// Switches the visible page, then attaches a new ComreCordPageChangeListener, which
		// replaces any listener set before.
		viewPager.setCurrentItem(currentTab);
		viewPager.setOnPageChangeListener(new ComreCordPageChangeListener(this));
		
	}
	// Sizes the tab indicator line to half the screen width
	private void initCursor(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLine
				.getLayoutParams();
		// Two tabs share the width, so a 1080 px screen gives a 540 px line.
		layoutParams.width = screenWidth / 2;
		tabLine.setLayoutParams(layoutParams);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_tab_one:
			currentTab=0;
			switchTab();
			break;
		case R.id.ll_tab_two:
			currentTab=1;
			switchTab();
			break;
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}
	}

}
