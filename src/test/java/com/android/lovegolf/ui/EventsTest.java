/*
 * Checks the competition list screen, the competition record screen and the sign-up flow under
 * Robolectric. The signed-in member 7, phone and token tk-7 are set directly on
 * LoveGolfApplication, and BackendStub serves the area9-events fixtures. The helpers find each
 * tab's ListView through the fragment of a given class, render rows through the adapter, and tap
 * rows to get the started intent. Restarting BackendStub with area9-errors makes the next requests
 * fail so the toasts and the state kept on screen can be checked.
 */
package com.android.lovegolf.ui;

import static com.android.lovegolf.ui.TeamsTest.count;
import static com.android.lovegolf.ui.TeamsTest.sent;
import static com.android.lovegolf.ui.TeamsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;

import app.eventorder.EventFragment;
import app.eventorder.EventHistoryFragment;
import app.eventorder.EventRecordFragment;
import app.eventorder.HomeEventFragment;
import backend.BackendStub;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
	@Before
	public void signIn() throws Exception {
		LoveGolfApplication.setId("7");
		LoveGolfApplication.setTel("13800000001");
		LoveGolfApplication.setToken("tk-7");
		BackendStub.start(AppRun.fixtures("area9-events"));
	}

	/**
	 * Returns the listView1 of the first fragment of the given class, or null when none is
	 * attached yet; the fragment's view must already exist.
	 */
	static ListView list(BaseActivity activity, Class<? extends Fragment> type) {
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return (ListView) fragment.getView().findViewById(R.id.listView1);
			}
		}
		return null;
	}

	static int rows(ListView list) {
		// Maps a missing list to 0 rows, so AppRun.until conditions can be checked before the
		// fragments are attached without throwing.
		return list == null ? 0 : list.getAdapter().getCount();
	}

	static View row(ListView list, int position) {
		// Asks the adapter for a fresh row with no view to recycle, so it renders the current data
		// rather than returning the view on screen.
		return list.getAdapter().getView(position, null, list);
	}

	static Intent tap(ListView list, int position) throws InterruptedException {
		// The position is passed as both position and id; the row tap must start an activity for
		// nextStarted to return.
		list.performItemClick(row(list, position), position, position);
		return AppRun.nextStarted();
	}

	/**
	 * Returns the mid of the first request to route whose type parameter matches, or null; calling
	 * type.equals keeps a request without a type from throwing.
	 */
	static String typeSent(String route, String type) {
		return BackendStub.requests().stream().filter(r -> r.path.equals(route) && type.equals(r.params.get("type")))
				.map(r -> r.params.get("mid")).findFirst().orElse(null);
	}

	@Test
	public void competitionsTwoTabsAndHistory() throws Exception {
		HomeEventActivity events = Robolectric.buildActivity(HomeEventActivity.class).setup().get();
		// Both tabs load separately: EventFragment is fed by the type 1 comlist request and
		// HomeEventFragment by type 0, each with two rows.
		assertTrue(AppRun.until(() -> rows(list(events, EventFragment.class)) == 2 && rows(list(events, HomeEventFragment.class)) == 2));
		assertEquals("7", typeSent("/api/Com/comlist", "1"));
		assertEquals("7", typeSent("/api/Com/comlist", "0"));
		ListView booking = list(events, EventFragment.class);
		View first = row(booking, 0);
		assertEquals("深圳业余公开赛", text(first, R.id.tv_name));
		assertEquals("发起者：飞鹰队", text(first, R.id.tv_address));
		assertEquals("奖金一万", text(first, R.id.tv_money));
		assertEquals("32", text(first, R.id.tv_cs));
		assertEquals("详情", text(first, R.id.tv_details));
		assertEquals("已报名", text(row(booking, 1), R.id.tv_details));
		Intent details = tap(booking, 0);
		assertEquals(HomeEventDetailsActivity.class.getName(), details.getComponent().getClassName());
		// A tap on the first tab gives type 1 and the full row JSON as data, here with id 71; the
		// second tab gives type 2.
		assertEquals("1", details.getStringExtra("type"));
		assertEquals("71", JSON.parseObject(details.getStringExtra("data")).getString("id"));
		assertEquals("2", tap(list(events, HomeEventFragment.class), 1).getStringExtra("type"));

		events.findViewById(R.id.ll_tab_two).performClick();
		assertEquals(1, ((ViewPager) events.findViewById(R.id.id_page_vp)).getCurrentItem());

		// 服务器拒绝时提示原因，列表保持
		BackendStub.start(AppRun.fixtures("area9-errors"));
		// The ACTION_EXTRA_DATA broadcast makes the screen reload; with the error fixtures it
		// toasts 暂无赛事 and keeps the two rows it already had.
		events.sendBroadcast(new Intent(BaseActivity.ACTION_EXTRA_DATA));
		assertTrue(AppRun.until(() -> "暂无赛事".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(2, rows(list(events, EventFragment.class)));

		// 比赛记录：我的比赛和历史比赛
		BackendStub.start(AppRun.fixtures("area9-events"));
		ComreCordActivity history = Robolectric.buildActivity(ComreCordActivity.class).setup().get();
		assertTrue(AppRun.until(() -> rows(list(history, EventRecordFragment.class)) == 2 && rows(list(history, EventHistoryFragment.class)) == 2));
		// The record screen sends comrecord with type 1 for my competitions and type 2 for past
		// ones, both with token tk-7.
		assertEquals("7", typeSent("/api/Com/comrecord", "1"));
		assertEquals("7", typeSent("/api/Com/comrecord", "2"));
		assertEquals("tk-7", sent("/api/Com/comrecord").get("token"));
		ListView past = list(history, EventHistoryFragment.class);
		assertEquals("秋季联赛", text(row(past, 1), R.id.tv_name));
		Intent record = tap(past, 1);
		assertEquals(HomeEventDetailsActivity.class.getName(), record.getComponent().getClassName());
		assertEquals("74", JSON.parseObject(record.getStringExtra("data")).getString("id"));
	}

	@Test
	public void competitionSignUp() throws Exception {
		HomeEventActivity events = Robolectric.buildActivity(HomeEventActivity.class).setup().get();
		assertTrue(AppRun.until(() -> rows(list(events, EventFragment.class)) == 2));
		// The detail screen is built from the intent a row tap produced, so it gets the same type
		// and data as the app passes.
		HomeEventDetailsActivity details = Robolectric.buildActivity(HomeEventDetailsActivity.class,
				tap(list(events, EventFragment.class), 0)).setup().get();
		assertEquals("深圳业余公开赛", text(details, R.id.tv_name));
		assertEquals("32人", text(details, R.id.tv_num));
		assertEquals("报名", text(details, R.id.btn_ok));

		// 报名被拒：提示原因，还可再报
		BackendStub.start(AppRun.fixtures("area9-errors"));
		details.findViewById(R.id.btn_ok).performClick();
		assertTrue(AppRun.until(() -> "报名已截止".equals(ShadowToast.getTextOfLatestToast())));
		// After a refused sign-up the button stays enabled, so the member can try again.
		assertTrue(details.findViewById(R.id.btn_ok).isEnabled());

		BackendStub.start(AppRun.fixtures("area9-events"));
		details.findViewById(R.id.btn_ok).performClick();
		Map<String, String> join = sent("/api/Com/jioncompi");
		assertEquals("71", join.get("id"));
		assertEquals("7", join.get("mid"));
		assertEquals("1", join.get("type"));
		assertEquals("tk-7", join.get("token"));
		// On success the button reads 已报名 and is disabled, and comlist is requested again, making
		// at least two calls counting the first load.
		assertTrue(AppRun.until(() -> text(details, R.id.btn_ok).equals("已报名")));
		assertFalse(details.findViewById(R.id.btn_ok).isEnabled());
		assertTrue(AppRun.until(() -> count("/api/Com/comlist") >= 2));

		// Tapping the participant count opens NumActivity with the competition id 71 and type 2.
		details.findViewById(R.id.tv_num).performClick();
		Intent participants = AppRun.nextStarted();
		assertEquals("com.android.lovegolf.ui.NumActivity", participants.getComponent().getClassName());
		assertEquals("71", participants.getStringExtra("id"));
		assertEquals("2", participants.getStringExtra("type"));
	}
}
