/*
 * Shows a three-page intro pager with dot indicators and then leaves for the main screen. onCreate
 * sets the layout and calls initViews. initViews inflates the three guide pages in order into a
 * GuidePagerAdapter and attaches GuidePageChangeListener. That listener swaps the dot images to
 * match the selected page, and startbutton opens MainActivity and finishes this one.
 */
package com.android.lovegolf.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {
	
	private ViewPager pager = null;
	/**
	 * Set by the page listener on each selection; it mirrors the pager position from 0 to 2.
	 */
	private int currentPage = 0;// 当前页 
    // 底部小点图片  
    private ImageView page0Indicator;  
    private ImageView page1Indicator;  
    private ImageView page2Indicator;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_guide);
	    
	    initViews();
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	}

	@Override
	protected void onPause() {
	    super.onPause();
	}

	/**
	 * 初始化控件
	 * 
	 */
	private void initViews() {
		pager = (ViewPager) findViewById(R.id.vp_whatsnew);
	    // The listener is attached before the adapter, so selection events from the first page
	    // change are caught.
	    pager.setOnPageChangeListener(new GuidePageChangeListener());
	    page0Indicator = (ImageView) findViewById(R.id.page0);  
        page1Indicator = (ImageView) findViewById(R.id.page1);  
        page2Indicator = (ImageView) findViewById(R.id.page2);
	    
	    LayoutInflater inflater = LayoutInflater.from(this);
	    
	    // With a null parent, the root layout_ attributes of each page are ignored and the pager
	    // sizes the pages itself.
	    View view1 = inflater.inflate(R.layout.item_guide_1, null);
	    View view2 = inflater.inflate(R.layout.item_guide_2, null);
	    View view3 = inflater.inflate(R.layout.item_guide_3, null);
	    
	    // Insertion order is page order: item_guide_1 is page 0 and matches page0Indicator.
	    List<View> list = new ArrayList<View>();
	    list.add(view1);
	    list.add(view2);
	    list.add(view3);
	    
	    GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(this,list);
	    
	    pager.setAdapter(pagerAdapter);   
	}
    
	/*
	 *引导界面按钮点击事件 
	 */
	public void startbutton(View v) {  
        Intent intent = new Intent();  
        intent.setClass(GuideActivity.this, MainActivity.class); 
        startActivity(intent);  
        finish();
	}
    
    
    /** 
     * 页面改变时监听  
     */  
    public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override  
        public void onPageScrollStateChanged(int arg0) {
        	
        }  
        @Override  
        public void onPageSelected(int pos) {

            // Each case focuses the selected dot and resets only its neighbours. Swiping from page
            // 1 to page 2 focuses page2 and resets page1, leaving page0 as it already was.
            switch (pos) {  
            case 0:  
                page0Indicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_focused));  
                page1Indicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_default));  
                break;  
            case 1:  
                page1Indicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_focused));  
                page0Indicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_default));  
                page2Indicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_default));  
                break;  
            case 2:  
                page2Indicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_focused));  
                page1Indicator.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_default));  
                break;  
            }  
            currentPage = pos;  
        }  
  
        @Override  
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        	
        }  
    }
    
}
