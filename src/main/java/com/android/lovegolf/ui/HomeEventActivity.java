/*
 * Switches between two fragment tabs in a ViewPager with a sliding indicator line. initViews
 * builds EventFragment and HomeEventFragment in that order and hands them to EventPagerAdapter. It
 * sizes the indicator to half the screen width and shows currentTab. Clicking either tab layout
 * sets currentTab to 0 or 1 and calls showCurrentTab again. Page swipes are passed to
 * EventPageChangeListener.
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
import app.eventorder.EventFragment;
import app.eventorder.HomeEventFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页预约约定
 *
 */
public class HomeEventActivity extends BaseActivity implements View.OnClickListener{
	private ImageView backButton;
	//预约类
	private LinearLayout tabOneLayout;
	//约定类
	private LinearLayout tabTwoLayout;
	private ViewPager pager;
	// 预约
	private EventFragment tabOneFragment;
	// 约定
	private HomeEventFragment tabTwoFragment;
	private EventPagerAdapter pagerAdapter;
	/**
	 * List position is the tab index: 0 is EventFragment and 1 is HomeEventFragment.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	// 底部切换标签的滚动线
	View indicatorLine;
	int pendingTab;
	/**
	 * Screen width in pixels, set in setupIndicatorWidth.
	 */
	int screenWidth;
	/**
	 * Only 0 or 1; the tab clicks set it, and showCurrentTab reads it.
	 */
	private int currentTab = 0;// 所选中的标签
	private TextView titleView;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_home_event);
	}

	@Override
	protected void initViews() {
		super.initViews();
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(new CloseEventClickListener(this));
		titleView =(TextView)findViewById(R.id.tv_title);
		titleView.setText(R.string.home_event);
		tabOneLayout = (LinearLayout) findViewById(R.id.ll_tab_one);
		tabTwoLayout = (LinearLayout) findViewById(R.id.ll_tab_two);

		tabOneLayout.setOnClickListener(this);
		tabTwoLayout.setOnClickListener(this);

		indicatorLine = findViewById(R.id.id_tab_line_iv);

		pager = (ViewPager) findViewById(R.id.id_page_vp);

		tabOneFragment = new EventFragment();
		tabTwoFragment = new HomeEventFragment();

		fragments.add(tabOneFragment);
		fragments.add(tabTwoFragment);

		// The support fragment manager matches the support Fragment instances in the list.
		pagerAdapter = new EventPagerAdapter(getSupportFragmentManager(), fragments);

		pager.setAdapter(pagerAdapter);
	    //切换tab滚动线长度
	    setupIndicatorWidth();

	    // Runs after the adapter is set, so setCurrentItem has pages to select.
	    showCurrentTab();
	}
	/**
	 * 根据currentTab值设定当前要显示的标签
	 */
	private void showCurrentTab(){
		// The page is set before the listener is attached, and each call replaces the listener
		// with a new instance.
		pager.setCurrentItem(currentTab);
	    // 监听页面切换事件
	    pager.setOnPageChangeListener(new EventPageChangeListener(this));
	}
	/**
	 * 初始化滚动线条的宽度
	 */
	private void setupIndicatorWidth(){
		// 获取手机屏幕大小
		DisplayMetrics dm = new DisplayMetrics();
		// The full display width is used, so each tab is assumed to span half of it.
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		LinearLayout.LayoutParams cursor_Params = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
		// 把屏幕宽度分为两份
		cursor_Params.width = screenWidth / 2;
		indicatorLine.setLayoutParams(cursor_Params);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Tab one maps to page 0 and tab two to page 1.
		case R.id.ll_tab_one:
			currentTab = 0;
			showCurrentTab();
			break;
		case R.id.ll_tab_two:
			currentTab = 1;
			showCurrentTab();
			break;
		}
	}
}
