/*
 * Shows a single image whose address arrives in the data extra, loading it through AQuery with a
 * placeholder and a fade-in. initViews also starts a background thread running AlmostImageSaver
 * with this activity. downloadBitmap fetches and decodes an image over HTTP and blocks the calling
 * thread, so it belongs off the main thread.
 */
package com.android.lovegolf.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

//欠卡详细界面页面
public class AlmostImageActivity extends BaseActivity implements View.OnClickListener{

	private ImageView backButton;
	private TextView titleView;
	private TextView hintView;

	private ImageView photoView;
	private BitmapDrawable placeholderDrawable;
	private LoadingDialog loadingDialog; // Dialog used whenever processing data. e.g. submit data/upload photo 
	private AQuery query;
	String photoPath;
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_club_certification);
	}
	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.almost_cdk);
		
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		
		photoView = (ImageView) findViewById(R.id.iv_photo);
		placeholderDrawable = (BitmapDrawable) getResources()
				.getDrawable(R.drawable.bg2);
		
		hintView = (TextView) findViewById(R.id.tv_text);
		hintView.setVisibility(View.VISIBLE);
		hintView.setText("你的文件存放在SD卡的(lovegolf)文件下");
		
		// Null when the intent has no data extra; the image request is then skipped, but the
		// background thread below is still started.
		photoPath = getIntent().getStringExtra("data");
		if (photoPath != null) {
			// Arguments are: no memory cache, no file cache, target width 0 (no downsampling), bg2
			// as the fallback on failure, the placeholder bitmap shown while loading, and a
			// fade-in for network loads.
			query.id(photoView).image(photoPath, false, false, 0,
					R.drawable.bg2, placeholderDrawable.getBitmap(),
					AQuery.FADE_IN_NETWORK);	
		}
		
		//开线程
		new Thread(new AlmostImageSaver(this)).start();
	}		

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		}
	}

	
	/* 下载图片 */
	public Bitmap downloadBitmap(String path) {
		URL url = null;
		Bitmap bitmap = null;
		try {
			// A malformed path leaves url null, so the method skips the connection and returns
			// null.
			url = new URL(path);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		if (url != null) {
			HttpURLConnection httpConnection = null;
			InputStream is = null;
			try {
				httpConnection = (HttpURLConnection) url
						.openConnection();
				httpConnection.setDoInput(true);
				httpConnection.connect();
				is = httpConnection.getInputStream();
				// decodeStream returns null when the bytes are not a decodable image, so callers
				// can get null even after a successful connection.
				bitmap = BitmapFactory.decodeStream(is);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (httpConnection != null) {
					httpConnection.disconnect();
				}
			}

		}

		// Null for a malformed URL, an I/O error or undecodable data; otherwise the decoded
		// bitmap.
		return bitmap;
	}

	

}
