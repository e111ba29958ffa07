/*
 * Shows a single club certification photo; tapping it opens ImagePagerActivity on that one image.
 * initData reads the "pic" extra. "-1" means ask BALL_CHECK for the club identified by getGid and
 * leave the reply to ClubPhotoCallback. Any other value is loaded directly as the image URL and
 * the title changes. initData relies on aQuery, photoView and placeholderDrawable, which initViews
 * creates.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

public class CertificationActivity extends BaseActivity implements View.OnClickListener{
	
	//UI组件
	ImageView photoView;
	
	BitmapDrawable placeholderDrawable;
	
	private Bitmap bitmap;
	
	private ImageView backButton;
	private TextView titleText;
	
	AQuery aQuery;
	//Loading加载层
	private LoadingDialog loadingDialog;


	/**
	 * A one-element array handed to the viewer. In the "-1" branch this code leaves its slot null.
	 */
	String[] imageUrls;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_club_certification);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		
		titleText = (TextView)findViewById(R.id.tv_title);
		titleText.setText(R.string.club_account_rz);
		
		backButton = (ImageView)findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		
		photoView = (ImageView)findViewById(R.id.iv_photo);
		
		placeholderDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.bg2);
		
		photoView.setOnClickListener(this);
	}
	
	@Override 
	public void onClick(View v) { 
		switch (v.getId()) {
		case R.id.iv_photo:
			
			// Index 0, because the array holds only one image.
			openImageViewer(0, imageUrls);
			
			break;
		case R.id.iv_back:
			
			finish();
			
			break;
		default:
			break;
		}
		
	}
    
    /**
     * 打开大图模式
     * @param position
     * @param urls_
     */
	private void openImageViewer(int position, String[] urls_) {
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls_);
		intent.putExtra("image_index", position);
		startActivity(intent);
	}

	@Override
	protected void initData() {
		super.initData();
		
		imageUrls = new String[1];
		
		// The caller must supply the "pic" extra, because equals is called on it directly.
		if(getIntent().getStringExtra("pic").equals("-1")){
			
			//参数Map
			Map<String, String> params = new HashMap<String,String>();
			params.put("id", LoveGolfApplication.getGid());
			aQuery.progress(loadingDialog).ajax(ApiEndpoints.BALL_CHECK, params, String.class,
					new ClubPhotoCallback(this));
		}else{
			
			imageUrls[0] = getIntent().getStringExtra("pic");
			// Skips the memory cache but uses the file cache, shows the bg2 bitmap while loading
			// and the bg2 resource if loading fails.
			aQuery.id(photoView).image(getIntent().getStringExtra("pic"), false,
					true, 0, R.drawable.bg2,
					placeholderDrawable.getBitmap(), -2);
			
			titleText.setText(R.string.members_jl);
		}
	}
 
}
