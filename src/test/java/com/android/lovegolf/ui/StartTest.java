/*
 * Covers app start: the splash screen reads the "version" preferences to choose between the guide
 * and the main screen. When "setting" holds a saved phone and password, the splash logs in and
 * stores the reply in the application's session fields. Each test starts the splash under
 * Robolectric and follows the intent it started through AppRun.nextStarted, against stub fixtures
 * chosen per test.
 */
package com.android.lovegolf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.LoveGolfApplication;

import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void serve() throws Exception {
		// Every test starts with the stub on the "start" fixtures; one test restarts it on another
		// set after this.
		BackendStub.start(AppRun.fixtures("start"));
	}

	/**
	 * Stores version_code 1 in the "version" preferences. The tests that call this expect the
	 * splash to go straight to the main screen, and the one that doesn't expects the guide.
	 */
	private void seenThisVersion() {
		RuntimeEnvironment.getApplication().getSharedPreferences("version", 0).edit().putInt("version_code", 1).commit();
	}

	@Test
	public void startShowsMainScreenWithCity() throws Exception {
		seenThisVersion();
		Robolectric.buildActivity(SplashActivity.class).setup();
		Intent next = AppRun.nextStarted();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The city lookup carries lat and lng; the name from its reply must show in the main
		// screen's tv_city.
		BackendStub.Request city = BackendStub.last("/api/Index/getcity");
		assertEquals("22.54", city.params.get("lat"));
		assertEquals("114.06", city.params.get("lng"));
		// The main screen is built from the exact intent the splash started, so any extras it
		// passed reach it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals("深圳市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
		// screenWidth is a static that the main screen fills during setup, so a positive value
		// shows setup measured the display.
		assertTrue(MainActivity.screenWidth > 0);
	}

	@Test
	public void firstRunShowsGuideThenMainScreen() throws Exception {
		Robolectric.buildActivity(SplashActivity.class).setup();
		Intent next = AppRun.nextStarted();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_whatsnew);
		// The guide has three pages. After moving to the last one, the start button exists and the
		// third indicator shows the focused drawable.
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		AppRun.until(() -> guide.findViewById(R.id.btn_start) != null);
		// Drawables are compared by the resource they were created from, because two loads of the
		// same resource are different objects.
		assertEquals(shadowOf(guide.getResources().getDrawable(R.drawable.ic_indicator_focused)).getCreatedFromResId(),
				shadowOf(((android.widget.ImageView) guide.findViewById(R.id.page2)).getDrawable()).getCreatedFromResId());
		guide.findViewById(R.id.btn_start).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		// Starting from the guide also finishes it, so going back does not return to the guide.
		assertTrue(guide.isFinishing());
	}

	@Test
	public void savedAccountLogsInAndKeepsSession() throws Exception {
		seenThisVersion();
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit()
				.putString("user_phone", "13800000001").putString("user_pwd", "secret").commit();
		Robolectric.buildActivity(SplashActivity.class).setup();
		Intent next = AppRun.nextStarted();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The login carries the phone and password saved in "setting", plus the device latitude.
		BackendStub.Request login = BackendStub.last("/api/Membase/login");
		assertEquals("13800000001", login.params.get("tel"));
		assertEquals("secret", login.params.get("password"));
		assertEquals("22.54", login.params.get("lat"));
		// Each field of the login reply is copied into a static field of the application; these
		// asserts read them back one by one.
		assertEquals("tk-7", LoveGolfApplication.getToken());
		assertEquals("13800000001", LoveGolfApplication.getTel());
		assertEquals("7", LoveGolfApplication.getId());
		assertEquals("g7", LoveGolfApplication.getGid());
		assertEquals("1", LoveGolfApplication.getRole());
		assertEquals("120", LoveGolfApplication.getBalance());
		assertEquals("30", LoveGolfApplication.getLove());
		assertEquals("50", LoveGolfApplication.getDistance());
		assertEquals("grp-1", LoveGolfApplication.getHxlt());
		// The chat id is taken from the phone number used to log in.
		assertEquals("13800000001", LoveGolfApplication.getInstance().getHxId());
	}

	@Test
	public void loginReplyWithoutAccountStillLeavesSplash() throws Exception {
		seenThisVersion();
		// Restarts the stub after the @Before step so that this test's login reply lacks the
		// account fields.
		BackendStub.start(AppRun.fixtures("start-noinfo"));
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit()
				.putString("user_phone", "13800000001").putString("user_pwd", "secret").commit();
		Robolectric.buildActivity(SplashActivity.class).setup();
		Intent next = AppRun.nextStarted();
		// The ternary turns a missing started intent into a failed comparison rather than a
		// NullPointerException, so the message shows what was expected.
		assertEquals(MainActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
		assertEquals("13800000001", BackendStub.last("/api/Membase/login").params.get("tel"));
	}
}
