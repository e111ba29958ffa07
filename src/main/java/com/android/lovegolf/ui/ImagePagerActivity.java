package com.android.lovegolf.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.androidquery.AQuery;

/**
 * 看大图：显示 image_urls 中第 image_index 张和“第几张/共几张”，点图片关闭
 */
public class ImagePagerActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void initLayout() {
		setContentView(R.layout.image_detail_pager);
	}

	@Override
	protected void initViews() {
		String[] urls = getIntent().getStringArrayExtra("image_urls");
		int index = getIntent().getIntExtra("image_index", 0);
		ImageView image = (ImageView) findViewById(R.id.image);
		image.setOnClickListener(this);
		if (urls != null && index < urls.length) {
			new AQuery(this).id(image).image(urls[index]);
			((TextView) findViewById(R.id.indicator)).setText(getString(R.string.viewpager_indicator, index + 1, urls.length));
		}
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
