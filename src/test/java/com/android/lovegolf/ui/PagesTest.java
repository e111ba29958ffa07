/*
 * Robolectric tests of WebActivity, opened with a title and URL, and of ImagePagerActivity, the
 * swipeable picture viewer. The web tests drive the page's WebViewClient directly, then read what
 * the shadowed WebView loaded or which intent the activity started. The viewer test checks the
 * starting page, the position indicator, a failed picture load and closing on a tap.
 */
package com.android.lovegolf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import app.endpoints.ApiEndpoints;

import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.WebActivity;

import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Web pages (as the settings and registration screens open them) and the picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	@Before
	public void serve() throws Exception {
		// Started before each test so the viewer's picture request below reaches BackendStub and
		// is recorded.
		BackendStub.start(AppRun.fixtures("area11-news"));
	}

	private WebActivity openWeb(String title, String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
	}

	@Test
	public void webPageShowsTitleAndFollowsLinks() throws Exception {
		WebActivity web = openWeb("关于爱高尔夫", ApiEndpoints.ABOUT_PAGE);
		assertEquals("关于爱高尔夫", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
		WebView page = (WebView) web.findViewById(R.id.webView1);
		// ABOUT_PAGE resolves against the lovegolf.base.url system property, the same base the
		// other tests use.
		assertEquals(System.getProperty("lovegolf.base.url") + "/download/about/index.html", shadowOf(page).getLastLoadedUrl());
		WebViewClient client = shadowOf(page).getWebViewClient();
		// An http link loads in the same WebView instead of being handed to another app.
		client.shouldOverrideUrlLoading(page, ApiEndpoints.AGREEMENT_PAGE);
		assertEquals(ApiEndpoints.AGREEMENT_PAGE, shadowOf(page).getLastLoadedUrl());
		// Phone, SMS and mail links each start an outside activity: dial for tel, send-to for
		// smsto, view for mailto.
		client.shouldOverrideUrlLoading(page, "tel:4000000000");
		assertEquals(Intent.ACTION_DIAL, shadowOf(web).getNextStartedActivity().getAction());
		client.shouldOverrideUrlLoading(page, "smsto:4000000000");
		assertEquals(Intent.ACTION_SENDTO, shadowOf(web).getNextStartedActivity().getAction());
		client.shouldOverrideUrlLoading(page, "mailto:golf@example.com");
		assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());
		// a link that no installed app opens leaves the page as it is
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		client.shouldOverrideUrlLoading(page, "weixin://dl/chat");
		assertNull(shadowOf(web).getNextStartedActivity());
		web.findViewById(R.id.iv_back).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void webPageWithoutUrlLoadsNothing() {
		WebActivity web = openWeb("关于爱高尔夫", null);
		// With a null url the WebView is never asked to load anything.
		assertNull(shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void picturesOpenAtTheChosenOneTurnAndCloseOnTap() throws Exception {
		String base = System.getProperty("lovegolf.base.url") + "/Uploads/";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class);
		intent.putExtra("image_urls", new String[] { base + "a.jpg", base + "b.jpg", base + "c.jpg" });
		// Index 1 opens the viewer on the second of three pictures.
		intent.putExtra("image_index", 1);
		ImagePagerActivity viewer = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.vp_image);
		TextView indicator = (TextView) viewer.findViewById(R.id.tv_title);
		assertEquals(1, pager.getCurrentItem());
		// The indicator shows the position counted from one, over the total.
		assertEquals("2/3", indicator.getText().toString());
		pager.setCurrentItem(2);
		assertEquals("3/3", indicator.getText().toString());
		// the picture is asked of the stand-in, which has none: the spinner goes and the fail picture shows
		View page = null;
		// Each picture page is a fragment holding its URL in its arguments; the page for the third
		// picture is found by that URL.
		for (Fragment f : viewer.getSupportFragmentManager().getFragments()) {
			if ((base + "c.jpg").equals(f.getArguments().getString("url"))) {
				page = f.getView();
			}
		}
		View photo = page.findViewById(R.id.image);
		View spinner = page.findViewById(R.id.loading);
		// Once loading ends, the request for c.jpg is recorded and the spinner is hidden.
		assertTrue(AppRun.until(() -> BackendStub.last("/Uploads/c.jpg") != null && spinner.getVisibility() == View.GONE));
		// The failure picture is the empty_photo drawable.
		assertEquals(R.drawable.empty_photo, shadowOf(((ImageView) photo).getDrawable()).getCreatedFromResId());
		// A down and an up at the picture's centre, 50 ms apart, form a tap, which closes the
		// viewer.
		long t = SystemClock.uptimeMillis();
		float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
		photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		assertTrue(AppRun.until(viewer::isFinishing));
	}
}
