/*
 * Builds a tabbed news screen from a list of categories fetched from the server when the activity
 * starts. buildTabs and setupFragments both read newsTypes, so that list must be filled before
 * either runs. buildTabs adds one clickable text tab per category to a horizontal scroll strip,
 * and setupFragments creates one NewsFragment2 per category and sets up the pager after a short
 * delay. selectTab keeps the strip in step by scrolling the chosen tab to the middle of the screen
 * and marking only that tab as selected.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.eventorder.NewsFragment2;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.model.NewsType;
import com.android.lovegolf.untils.ColumnHorizontalScrollView;
import com.android.lovegolf.untils.ScreenUtils;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsActivity extends BaseActivity implements OnClickListener {
	private int screenWidth = 0;
	private int itemWidth = 0;
	/**
	 * Index of the current tab; buildTabs uses it to preselect a tab and selectTab updates it.
	 */
	private int selectedIndex = 0;
	private ImageView backButton;
	private TextView titleView;
	private ColumnHorizontalScrollView scrollView;
	LinearLayout columnLayout;
	ViewPager viewPager;
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	List<NewsType> newsTypes;
	private AQuery aQuery;
	private LoadingDialog loadingDialog;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_news);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		screenWidth = ScreenUtils.getScreenWidth(this);
		// For example, a 1080 px wide screen gives tabs 270 px wide, so four tabs fit across
		// before the strip scrolls.
		itemWidth = screenWidth / 4;// 一个Item宽度为屏幕的1/4
		scrollView = (ColumnHorizontalScrollView) findViewById(R.id.mColumnHorizontalScrollView);
		columnLayout = (LinearLayout) findViewById(R.id.mRadioGroup_content);
		viewPager = (ViewPager) findViewById(R.id.mViewPager);
		backButton = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.home_tv_five);
		backButton.setOnClickListener(this);
		// 注册广播
		registerAction("com.android.lovegolf.action.ACTION_DATA");
	}

	@Override
	protected void initData() {
		super.initData();
    	Map<String, Object>params = new HashMap<String, Object>();
    	params.put("pages","1");
    	params.put("pagesize","10");
    	// An empty "class" value is sent with the first page of 10 items.
    	params.put("class","");
    	aQuery.progress(loadingDialog).ajax(ApiEndpoints.LOVE_READ_INDEX, params, String.class, 
    			new NewsTypeCallback(NewsActivity.this));
	}

	/**
	 * Appends tabs at indexes 0..count-1 without removing any children already in columnLayout.
	 */
	final void buildTabs() {
		int count = newsTypes.size();
		scrollView.setParam(NewsActivity.this, screenWidth, columnLayout);
		for (int i = 0; i < count; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 5;
			params.rightMargin = 5;
			 TextView columnTextView = new TextView(NewsActivity.this);
			 columnTextView.setTextAppearance(NewsActivity.this,R.style.top_category_scroll_view_item_text);
			 columnTextView.setBackgroundResource(R.drawable.radio_buttong_bg);
			 columnTextView.setGravity(Gravity.CENTER);
			 columnTextView.setPadding(5, 5, 5, 5);
			 // The view id is the tab index, so code given a clicked tab can recover its position
			 // from getId().
			 columnTextView.setId(i);
			 columnTextView.setText(newsTypes.get(i).getClassname());
			 columnTextView.setTextColor(getResources().getColorStateList(
			 R.color.top_category_scroll_text_color_day));
			 if (selectedIndex == i) {
			 columnTextView.setSelected(true);
			 }
			 columnTextView.setOnClickListener(new NewsTabClickListener(this));
			columnLayout.addView(columnTextView, i, params);
		}
	}

	/**
	 * Scrolls so the chosen tab is centred, then marks only that tab as selected.
	 */
	void selectTab(int tab_postion) {
		this.selectedIndex = tab_postion;
		for (int i = 0; i < columnLayout.getChildCount(); i++) {
			View checkView = columnLayout.getChildAt(tab_postion);
			int k = checkView.getMeasuredWidth();
			int l = checkView.getLeft();
			// Offset that centres the tab, e.g. left 540, width 270 and screen 1080 give 540 + 135
			// - 540 = 135.
			int i2 = l + k / 2 - screenWidth / 2;
			scrollView.smoothScrollTo(i2, 0);
		}
		// 判断是否选中
		for (int j = 0; j < columnLayout.getChildCount(); j++) {
			View checkView = columnLayout.getChildAt(j);
			boolean ischeck;
			if (j == tab_postion) {
				ischeck = true;
			} else {
				ischeck = false;
			}
			checkView.setSelected(ischeck);
		}
	}

	/**
	 * Public so the pager setup can attach it; it reacts to swipes between category pages.
	 */
	public ViewPager.OnPageChangeListener pageChangeListener = new NewsPageChangeListener(this);
	
	final void setupFragments() {
		// Clearing first lets a repeat call rebuild the list instead of adding to it.
		fragments.clear();// 清空
		int count = newsTypes.size();
		for (int i = 0; i < count; i++) {
			Bundle data = new Bundle();
			data.putString("type_name", newsTypes.get(i).getClassname());
			data.putString("type_id", newsTypes.get(i).getId());
			data.putString("type_value", newsTypes.get(i).getClassvalue());
			Fragment fragment =  new NewsFragment2();
			fragment.setArguments(data);
			fragments.add(fragment);
		}
		// A Handler built with no arguments uses the calling thread's looper, so the pager setup
		// runs on that thread about 100 ms later.
		new Handler().postDelayed(new NewsPagerSetupRunnable(this), 100L);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		default:
			break;
		}
	}

}
