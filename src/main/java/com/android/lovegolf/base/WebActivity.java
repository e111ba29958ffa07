/*
 * Shows a URL passed in the starting Intent inside a WebView, with a title bar and back button,
 * and keeps web links inside the view. initViews loads the URL and sets the title text. initData,
 * which BaseActivity.onCreate runs afterwards, enables JavaScript and zoom, turns off caching and
 * installs PageViewClient and JsChromeClient. PageViewClient routes each link by its scheme.
 * JsChromeClient shows JavaScript alerts as dialogs, and both clients update the window progress.
 */
package com.android.lovegolf.base;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.ui.R;
import com.android.lovegolf.untils.DismissListener;

import java.util.Locale;

/**
 * 页面_普通WebView页面
 * 
 */
public class WebActivity extends BaseActivity
{
	public static final String EXTRA_URL = "url";
	public static final String EXTRA_TITLE = "title";
	protected WebView webView;
	private ImageView backButton;
	private TextView titleView;

	private PageViewClient pageClient = new PageViewClient();
	private JsChromeClient chromeClient = new JsChromeClient();

	@Override
	protected void initLayout()
	{
		setContentView(R.layout.activity_web);
	}

	@Override
	protected void initViews()
	{
		super.initViews();
		final String title = getIntent().getStringExtra(EXTRA_TITLE);
		webView = (WebView) findViewById(R.id.webView1);
		if (webView != null)
		{
			// 进度条
			webView.setWebChromeClient(new ProgressChromeClient(WebActivity.this));
			final String url = getIntent().getStringExtra(EXTRA_URL);
			// With no url extra, or an empty one, nothing is loaded and the view stays blank.
			if (!TextUtils.isEmpty(url))
			{
				webView.loadUrl(url);
				setProgressBarIndeterminate(true);
			}
		}
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(title);
		backButton = (ImageView)findViewById(R.id.iv_back);
		backButton.setOnClickListener(new BackClickListener(this));
	}
	
	@Override
	public void initData() {
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(pageClient);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
	    webSettings.setSupportZoom(true);
	    webSettings.setBuiltInZoomControls(true);
	    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	    webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	}

	class PageViewClient extends WebViewClient
	{
		@Override
		public void onPageFinished(final WebView view, final String url)
		{
			super.onPageFinished(view, url);
			if (!TextUtils.isEmpty(view.getTitle()))
			{
				// setTitle changes the Activity title, not titleView, which keeps the title passed
				// in the Intent.
				setTitle(view.getTitle());
			}
			// 10000 is the top of the Activity progress range, so the bar shows as complete.
			setProgress(10000);
		}

		@Override
		public void onPageStarted(final WebView view, final String url, final Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
			if (!TextUtils.isEmpty(view.getTitle()))
			{
				setTitle(view.getTitle());
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url)
		{
			// 应用内跳转网页
			if (!TextUtils.isEmpty(url))
			{
				final Uri uri = Uri.parse(url);
				if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
				{
					view.loadUrl(url);
				}
				else
				{
					// 电话
					if (url.toLowerCase(Locale.getDefault()).startsWith("tel:"))
					{
						final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
						WebActivity.this.startActivity(intent);
					}
					// 短信
					else if (url.toLowerCase(Locale.getDefault()).startsWith("smsto:"))
					{
						final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
						WebActivity.this.startActivity(intent);
					}
					else
					{
						final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						try
						{
							WebActivity.this.startActivity(intent);
						}
						catch (ActivityNotFoundException e)
						{
							// 没有可处理该链接的应用
						}
					}
				}
			}
			// Returning true for every URL, empty ones included, means the WebView never navigates
			// on its own; only the loadUrl call above moves it. Example: tel:123 opens the dialer,
			// and the page stays where it is.
			return true;
		}
	}

	class JsChromeClient extends WebChromeClient
	{
		// 用对话框显示JS Alert
		@Override
		public boolean onJsAlert(WebView view, String url, final String message, JsResult result)
		{
			new AlertDialog.Builder(WebActivity.this).setTitle(com.baidu.navisdk.R.string.nsdk_string_rp_start_or_dest_invalid)
					.setMessage(message).setPositiveButton(android.R.string.ok, new DismissListener())
					.create().show();
			// The alert is confirmed at once, so the page's script continues without waiting for
			// the dialog to be dismissed.
			result.confirm();
			return true;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			super.onProgressChanged(view, newProgress);
			setProgress(newProgress * 100);
		}
	}

}
