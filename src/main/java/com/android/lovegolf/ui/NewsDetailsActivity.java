/*
 * Shows HTML passed in the "content" extra inside a WebView with JavaScript turned on, and handles
 * full-screen video. When a page asks for full screen, the chrome client moves the video view into
 * videoContainer, hides the WebView and title bar, and forces landscape. Hiding full screen
 * reverses each of these steps and tells the WebView through the saved callback. The lifecycle
 * methods pause and resume the WebView and its timers, and onDestroy tears the view down.
 */
package com.android.lovegolf.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebChromeClient.CustomViewCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;

@SuppressLint("SetJavaScriptEnabled")
public class NewsDetailsActivity extends BaseActivity {
	public static final String DATA_KEY10 = "data";
	private ImageView backButton;
	private TextView titleView;
	private RelativeLayout titleBar;
	private WebView contentWebView;
	private FullScreenChromeClient chromeClient;
	private FrameLayout videoContainer;
	private View customView;
	private CustomViewCallback customViewCallback;
	private ProgressDialog progressDialog = null;

	protected WebView webView;// WEB视图

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_news_details);
	}

	@Override
	protected void initViews() {
		super.initViews();
		titleBar = (RelativeLayout) findViewById(R.id.rl_title);
		backButton = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		backButton.setOnClickListener(new NewsDetailsFinishListener(NewsDetailsActivity.this));
		Intent intent = getIntent();
		// The title is set only when there is content to show.
		if (!TextUtils.isEmpty(intent.getStringExtra("content"))) {
			titleView.setText(intent.getStringExtra("title"));
		}

		contentWebView = (WebView) findViewById(R.id.webView1);
		contentWebView.setWebChromeClient(new NewsDetailsChromeClient(this));

		videoContainer = (FrameLayout) findViewById(R.id.video_fullView);
		// 该方法使得WebView启动javascript脚本
		contentWebView.getSettings().setJavaScriptEnabled(true);
		// A WebView keeps only the last chrome client set, so this instance is the one that gets
		// the full-screen callbacks. The field lets exitFullScreen reach it.
		chromeClient = new FullScreenChromeClient();
		contentWebView.setWebChromeClient(chromeClient);
		contentWebView.setWebViewClient(new DetailWebViewClient());
		// The HTML is loaded with no base URL, so it is decoded as UTF-8 text rather than fetched
		// from a server.
		contentWebView.loadDataWithBaseURL(null,intent.getStringExtra("content"),"text/html", "utf-8", null);
		setProgressBarIndeterminate(true);
	}

	public class DetailWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url); // 使用当前WebView处理跳转
			return false; // true表示事件已处理，false表示调用系统默认的处理方式
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

		}
	};

	public class FullScreenChromeClient extends WebChromeClient {
		private View loadingView;

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// Orientation and visibility change before the duplicate check, so they apply even
			// when a second view is refused.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			contentWebView.setVisibility(View.INVISIBLE);
			titleBar.setVisibility(View.INVISIBLE);
			// 如果已有全屏视图，直接通知隐藏新的视图
			if (customView != null) {
				callback.onCustomViewHidden();
				return;
			}
			videoContainer.addView(view);
			customView = view;
			// The callback is kept so that onHideCustomView can tell the WebView when full screen
			// has ended.
			customViewCallback = callback;
			videoContainer.setVisibility(View.VISIBLE);
		}

		@Override
		public void onHideCustomView() {
			if (customView == null)// 不是全屏播放状态
				return;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			customView.setVisibility(View.GONE);
			titleBar.setVisibility(View.VISIBLE);
			videoContainer.removeView(customView);
			// Clearing customView before notifying means a repeated hide call returns early.
			customView = null;
			videoContainer.setVisibility(View.GONE);
			customViewCallback.onCustomViewHidden();
			contentWebView.setVisibility(View.VISIBLE);
		}

		@Override
		public View getVideoLoadingProgressView() {
			// Inflated on first request and reused afterwards.
			if (loadingView == null) {
				loadingView = LayoutInflater.from(NewsDetailsActivity.this).inflate(R.layout.video_loading_progress, null);
			}
			return loadingView;
		}
	}

	/**
	 * True while a full-screen video view is attached.
	 */
	public boolean isCustomViewShowing() {
		return customView != null;
	}

	/**
	 * Forces portrait even when nothing was full screen, because onHideCustomView then returns
	 * early.
	 */
	public void exitFullScreen() {
		chromeClient.onHideCustomView();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	protected void onResume() {
		super.onResume();
		contentWebView.onResume();
		contentWebView.resumeTimers();
		// Keeps landscape if it was requested, for full-screen video; otherwise it forces
		// portrait.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
	
	@Override
	protected void onPause() {
        super.onPause();
        // The page is reloaded before the view and the JavaScript timers are paused; pauseTimers
        // acts on every WebView in the process, which is why onResume calls resumeTimers.
        contentWebView.reload();
        contentWebView.onPause();
        contentWebView.pauseTimers();
    }
	@Override
    protected void onDestroy() {
        super.onDestroy();
        videoContainer.removeAllViews();
        // The view loads a blank page and stops loading before it is destroyed, and the field is
        // then set to null.
        contentWebView.loadUrl("about:blank");
        contentWebView.stopLoading();
        contentWebView.destroy();
        contentWebView = null;
    }


}
