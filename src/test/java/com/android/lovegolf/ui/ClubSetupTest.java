/*
 * Drives the club centre's order list, course setup and driving range setup under Robolectric,
 * entering each screen through helpers shared with ClubTest and answering requests from the
 * area7-club fixtures. The date and site strips are HorizontalListView instances, so tap presses
 * them with real touch events, while vertical lists are clicked through performItemClick. Loads
 * are awaited with AppRun.until on the activities' list fields or on request counts, and settle
 * lets time pass before checking that a request did not come.
 */
package com.android.lovegolf.ui;

import static com.android.lovegolf.ui.ClubTest.centre;
import static com.android.lovegolf.ui.ClubTest.click;
import static com.android.lovegolf.ui.ClubTest.count;
import static com.android.lovegolf.ui.ClubTest.text;
import static com.android.lovegolf.ui.ClubTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.content.DialogInterface;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.AppRun;
import com.android.lovegolf.untils.HorizontalListView;

import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

/** 球场中心的订单、球场设置和练习场设置 */
@RunWith(RobolectricTestRunner.class)
public class ClubSetupTest {
	@Before
	public void serve() throws Exception {
		// Restarted before each test, so every test starts from the fixtures' first replies.
		BackendStub.start(AppRun.fixtures("area7-club"));
	}

	/** 点列表的第 position 项 */
	static View clickItem(AdapterView<?> list, int position) {
		// A new row is built from the adapter rather than taken from the screen, so this works
		// even before the list is laid out; the position also serves as the item id.
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
		return row;
	}

	/** 让后台请求和主线程跑完一会儿（等一个不该来的请求时用） */
	static void settle() throws InterruptedException {
		// Five rounds of 100 ms looper time plus 100 ms of real sleep, half a second of each, so
		// work on background threads can finish and post back.
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}
	}

	/** 在横向列表的第 index 个子视图上点一下（longPress 时按住不放） */
	static View tap(HorizontalListView list, int index, boolean longPress) throws Exception {
		// The strip adds its children during layout, so the tap first waits, up to AppRun.until's
		// limit, for the child at index to exist.
		AppRun.until(() -> list.getChildCount() > index);
		View child = list.getChildAt(index);
		int[] at = new int[2];
		child.getLocationOnScreen(at);
		// The touch point is the child's centre: its on-screen position plus half its size.
		float x = at[0] + child.getWidth() / 2f;
		float y = at[1] + child.getHeight() / 2f;
		long time = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		// A 1000 ms hold is well past the platform's default long-press timeout, while 10 ms is a
		// plain tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(longPress ? 1000 : 10));
		// The UP event keeps the DOWN event's down time, so both belong to one gesture.
		list.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		// Idling after the release lets click and long-click callbacks posted to the looper run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return child;
	}

	@Test
	public void ordersByDateArePagedAndSplitByTab() throws Exception {
		ClubOrderActivity orders = click(centre(), R.id.ll_dd, ClubOrderActivity.class);
		ListView list = (ListView) orders.findViewById(R.id.listView1);
		// The first load for today's date gives two rows, and the date strip holds two periods.
		assertTrue(AppRun.until(() -> list.getCount() == 2));
		assertEquals(2, orders.periods.size());
		BackendStub.Request first = BackendStub.last("/api/Fieldbase/checkorders");
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), first.params.get("subdate"));
		// payway starts at 1 and pages counts from 1.
		assertEquals("1", first.params.get("payway"));
		assertEquals("1", first.params.get("pages"));
		View row = list.getAdapter().getView(0, null, list);
		// The row shows the phone masked to its last four digits.
		assertEquals("****1234", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
		assertEquals("A场", ((TextView) row.findViewById(R.id.tv_cd)).getText().toString());

		// 滚到底加载第 2 页；已是最后一页时不再请求
		orders.onScroll(list, 0, 2, 2);
		orders.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(AppRun.until(() -> list.getCount() == 4));
		assertEquals("2", BackendStub.last("/api/Fieldbase/checkorders").params.get("pages"));
		// At the bottom again, but page 2 was the last, so after settle the request count is still
		// 2.
		orders.onScroll(list, 2, 2, 4);
		orders.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle();
		assertEquals(2, count("/api/Fieldbase/checkorders"));

		// 日期：第一天有 2 个未读，选中后角标消失，按该日期重新加载
		View day = tap((HorizontalListView) orders.findViewById(R.id.listview), 0, false);
		assertEquals(View.GONE, day.findViewById(R.id.unread_msg_number).getVisibility());
		assertEquals("0", orders.periods.get(0).getNum());
		assertTrue(AppRun.until(() -> count("/api/Fieldbase/checkorders") == 3));
		// The new subdate is the tapped period's date from the fixture.
		assertTrue(BackendStub.last("/api/Fieldbase/checkorders").params.get("subdate").endsWith("-06-01"));
		// the new date pages on from its own first page
		assertTrue(AppRun.until(() -> list.getCount() == 2));
		orders.onScroll(list, 0, 2, 2);
		orders.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(AppRun.until(() -> list.getCount() == 4));
		assertEquals("2", BackendStub.last("/api/Fieldbase/checkorders").params.get("pages"));

		// btn_qc is labelled with golf_lxc; pressing it switches payway to 2 and starts again from
		// page 1.
		assertEquals(orders.getString(R.string.golf_lxc), ((TextView) orders.findViewById(R.id.btn_qc)).getText().toString());
		orders.findViewById(R.id.btn_qc).performClick();
		assertTrue(AppRun.until(() -> "2".equals(BackendStub.last("/api/Fieldbase/checkorders").params.get("payway"))));
		assertEquals("1", BackendStub.last("/api/Fieldbase/checkorders").params.get("pages"));
		assertTrue(AppRun.until(() -> list.getCount() == 2));

		clickItem(list, 1);
		// A row click opens a popup, found through the application's shadow.
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
	}

	/** 开始、结束时间：点开时间选择，直接确定（00:30） */
	static void pickTimes(Activity screen) throws Exception {
		// Each pass waits for its own field before opening the next picker, because popup reads
		// only the latest window.
		for (int id : new int[] {R.id.ed_start_time, R.id.ed_end_time}) {
			screen.findViewById(id).performClick();
			// Confirming without moving the picker keeps its default value, which is expected to
			// read 00:30.
			popup().findViewById(R.id.btn_ok).performClick();
			assertTrue(AppRun.until(() -> text(screen, id).equals("00:30")));
		}
	}

	static View popup() {
		// Returns the content of the most recently shown PopupWindow; if none has been shown, this
		// throws.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	@Test
	public void courseSitesAndTeeTimesAreAddedAndDeleted() throws Exception {
		ClubReservationActivity course = click(centre(), R.id.ll_qc, ClubReservationActivity.class);
		assertTrue(AppRun.until(() -> course.sites.size() == 2));
		// The course screen sends type 1, where the range screen sends 2.
		assertEquals("1", BackendStub.last("/api/Fieldbase/editcourt").params.get("type"));
		assertEquals("f9", BackendStub.last("/api/Fieldbase/getst").params.get("did"));
		HorizontalListView sites = (HorizontalListView) course.findViewById(R.id.listview1);
		tap(sites, 1, false);
		// 两个场地的时段都已读回（每次读回再查一次 getnowss）
		assertTrue(AppRun.until(() -> "s2".equals(BackendStub.last("/api/Fieldbase/gett").params.get("sid"))
				&& count("/api/Fieldbase/getnowss") == 2));
		BackendStub.Request times = BackendStub.last("/api/Fieldbase/gett");
		assertEquals("s2", times.params.get("sid"));
		assertEquals("B场", times.params.get("screenname"));
		// A fresh row for the first time slot, built from the adapter; its delete button is used
		// further down.
		View row = course.sessionListView.getAdapter().getView(0, null, course.sessionListView);
		assertEquals("07:00~09:00", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
		// Interval and price are joined by four spaces.
		assertEquals("8分钟/场    600", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());

		// 开球时段：没填全不提交；填全后提交并重新读取
		course.findViewById(R.id.btn_add).performClick();
		// The empty form is rejected at once, with no request.
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		pickTimes(course);
		type(course, R.id.ed_ge_time, "8");
		type(course, R.id.ed_money, "600");
		course.findViewById(R.id.btn_add).performClick();
		// The add is followed by a reload of the times, the third gett request.
		assertTrue(AppRun.until(() -> count("/api/Fieldbase/gett") == 3));
		assertEquals(1, count("/api/Fieldbase/edittime"));
		BackendStub.Request slot = BackendStub.last("/api/Fieldbase/edittime");
		assertEquals("s2", slot.params.get("sid"));
		assertEquals("00:30", slot.params.get("begintime"));
		assertEquals("600", slot.params.get("price"));
		assertTrue(AppRun.until(() -> course.sessionListView.getCount() == 2));

		// The detached row's delete button still removes slot t1, after which both sites and times
		// are read again.
		row.findViewById(R.id.iv_del).performClick();
		assertTrue(AppRun.until(() -> count("/api/Fieldbase/getst") == 2 && count("/api/Fieldbase/gett") == 5));
		assertEquals("t1", BackendStub.last("/api/Fieldbase/deltime").params.get("tid"));

		// 场地：弹窗添加，长按删除
		course.findViewById(R.id.ll_addsession).performClick();
		View dialog = popup();
		((android.widget.EditText) dialog.findViewById(R.id.edseeion)).setText("C场");
		// btn_one and btn_four are the choices expected back as screentype 18 and servetype 同发.
		dialog.findViewById(R.id.btn_one).performClick();
		dialog.findViewById(R.id.btn_four).performClick();
		dialog.findViewById(R.id.btn_ok).performClick();
		assertTrue(AppRun.until(() -> count("/api/Fieldbase/getst") == 3));
		BackendStub.Request screen = BackendStub.last("/api/Fieldbase/editscreen");
		assertEquals("f9", screen.params.get("did"));
		assertEquals("C场", screen.params.get("name"));
		assertEquals("18", screen.params.get("screentype"));
		assertEquals("同发", screen.params.get("servetype"));

		// The fixture returns the same two sites after the reload.
		assertTrue(AppRun.until(() -> course.sites.size() == 2));
		tap(sites, 1, true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppRun.until(() -> count("/api/Fieldbase/getst") == 4));
		BackendStub.Request delete = BackendStub.last("/api/Fieldbase/delscreen");
		assertEquals("s2", delete.params.get("sid"));
		// bid b5 comes from a fixture reply, not from anything typed.
		assertEquals("b5", delete.params.get("bid"));

		// Saving sends the current site A场 with period f9, stores id s9 in setting and closes the
		// screen.
		course.findViewById(R.id.btn_save).performClick();
		assertTrue(AppRun.until(() -> course.isFinishing()));
		assertEquals("f9", BackendStub.last("/api/Fieldbase/createsite").params.get("did"));
		assertEquals("A场", BackendStub.last("/api/Fieldbase/createsite").params.get("name"));
		assertEquals("s9", course.getSharedPreferences("setting", 0).getString("id", null));
	}

	/** 日期条显示各时段；点哪个日期都读它的场地；长按删的是长按的日期和场地 */
	@Test
	public void longPressDeletesThePressedDateAndSite() throws Exception {
		ClubReservationActivity course = click(centre(), R.id.ll_qc, ClubReservationActivity.class);
		assertTrue(AppRun.until(() -> course.sites.size() == 2));
		HorizontalListView dates = (HorizontalListView) course.findViewById(R.id.listview);
		View third = tap(dates, 2, false);
		// The third date's range as the fixture gives it.
		assertEquals("2025-08-01~2025-08-31", ((TextView) third.findViewById(R.id.tv_date)).getText().toString());
		// Reading the tapped date's sites under f11 also reloads their times.
		assertTrue(AppRun.until(() -> "f11".equals(BackendStub.last("/api/Fieldbase/getst").params.get("did")) && count("/api/Fieldbase/gett") == 2));

		// The long press deletes f10, the second date, rather than the date selected just before.
		tap(dates, 1, true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppRun.until(() -> count("/api/Fieldbase/editcourt") == 2 && count("/api/Fieldbase/gett") == 3));
		assertEquals("f10", BackendStub.last("/api/Fieldbase/deldate").params.get("id"));

		// A long press on the second site then deletes s2.
		tap((HorizontalListView) course.findViewById(R.id.listview1), 1, true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppRun.until(() -> BackendStub.last("/api/Fieldbase/delscreen") != null));
		assertEquals("s2", BackendStub.last("/api/Fieldbase/delscreen").params.get("sid"));
	}

	/** 日历默认选中的范围：3 天后到 8 天后 */
	static String inDays(int days) {
		// Calendar.add rolls over into the next month or year, so on the 30th of a 31-day month
		// inDays(3) gives the 2nd of the following month.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
	}

	@Test
	public void courseDateRangeNowSitesAndOptionsAreSaved() throws Exception {
		ClubReservationActivity course = click(centre(), R.id.ll_qc, ClubReservationActivity.class);
		assertTrue(AppRun.until(() -> course.sites.size() == 2));
		course.findViewById(R.id.ll_addtime).performClick();
		// Confirming the calendar dialog unchanged sends its default range.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppRun.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())));
		BackendStub.Request range = BackendStub.last("/api/Fieldbase/editdate");
		assertEquals(inDays(3), range.params.get("startdate"));
		assertEquals(inDays(8), range.params.get("enddate"));
		assertEquals("1", range.params.get("type"));
		// After the new range is saved, the periods reload and there are three.
		assertTrue(AppRun.until(() -> count("/api/Fieldbase/editcourt") == 2 && course.periods.size() == 3));

		// 点日期条：查看场地当前时段的预定情况
		tap((HorizontalListView) course.findViewById(R.id.listview), 0, false);
		ViewGroup now = (ViewGroup) course.findViewById(R.id.fl_recommend_layout);
		// The current-status view for the tapped date fills with two children.
		assertTrue(AppRun.until(() -> now.getChildCount() == 2));
		assertEquals("A场", BackendStub.last("/api/Fieldbase/getnowss").params.get("screenname"));

		// 选项：9 洞须先选顺发；选顺发后保存，页面留着
		tap((HorizontalListView) course.findViewById(R.id.listview1), 0, false);
		// btn_two on its own is refused with the toast; btn_three is accepted and sent as one key
		// and value.
		course.findViewById(R.id.btn_two).performClick();
		assertEquals("9洞只可顺发，同发只可选18洞", ShadowToast.getTextOfLatestToast());
		course.findViewById(R.id.btn_three).performClick();
		assertTrue(AppRun.until(() -> count("/api/Fieldbase/editstype") == 1));
		// settle confirms that the page stays open after the option is saved.
		settle();
		assertFalse(course.isFinishing());
		BackendStub.Request option = BackendStub.last("/api/Fieldbase/editstype");
		assertEquals("s1", option.params.get("id"));
		assertEquals("servetype", option.params.get("key"));
		assertEquals("顺发", option.params.get("value"));
	}

	/** 从球场中心进入练习场设置，等时段、场地、时间都读好 */
	static ClubDrivingRangeActivity range() throws Exception {
		// Opens the range screen; in the fixture, each of its three lists has two entries.
		ClubDrivingRangeActivity range = click(centre(), R.id.ll_lxc, ClubDrivingRangeActivity.class);
		assertTrue(AppRun.until(() -> range.periodList.size() == 2 && range.siteList.size() == 2 && range.courtList.size() == 2));
		return range;
	}

	@Test
	public void rangeSlotsArePricedAddedDeletedAndSaved() throws Exception {
		ClubDrivingRangeActivity range = range();
		// The range screen sends type 2.
		assertEquals("2", BackendStub.last("/api/Fieldbase/editlxcourt").params.get("type"));
		assertEquals("d1", BackendStub.last("/api/Fieldbase/getlxst").params.get("did"));
		assertEquals("x1", BackendStub.last("/api/Fieldbase/getlxt").params.get("sid"));
		ListView slots = (ListView) range.findViewById(R.id.listView2);
		// The second row of the slot list, kept for its delete button.
		View row = slots.getAdapter().getView(1, null, slots);
		assertEquals("18:00~22:00", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
		assertEquals("80", ((TextView) row.findViewById(R.id.tv_yx)).getText().toString());

		// 按小时和按箱的价格互斥
		type(range, R.id.ed_money1, "50");
		// Entering a box count clears the hourly price.
		type(range, R.id.ed_li, "5");
		assertEquals("", text(range, R.id.ed_money1));
		type(range, R.id.ed_money2, "30");
		// Entering an hourly price clears both the per-box price and the count.
		type(range, R.id.ed_money1, "60");
		assertEquals("", text(range, R.id.ed_money2));
		assertEquals("", text(range, R.id.ed_li));

		range.findViewById(R.id.btn_add).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		pickTimes(range);
		type(range, R.id.ed_money3, "10");
		// ">=" allows for further loads of the times beyond the one that follows this add.
		range.findViewById(R.id.btn_add).performClick();
		assertTrue(AppRun.until(() -> count("/api/Fieldbase/addlxtime") == 1 && count("/api/Fieldbase/getlxt") >= 2));
		BackendStub.Request added = BackendStub.last("/api/Fieldbase/addlxtime");
		assertEquals("x1", added.params.get("sid"));
		assertEquals("00:30", added.params.get("starttime"));
		// perhour carries the 60 still held in ed_money1.
		assertEquals("60", added.params.get("perhour"));
		assertEquals("10", added.params.get("sitenum"));

		// Row 1 deletes lt2 on site x1.
		row.findViewById(R.id.iv_del).performClick();
		assertTrue(AppRun.until(() -> count("/api/Fieldbase/dellxtime") == 1 && count("/api/Fieldbase/getlxt") >= 3));
		BackendStub.Request deleted = BackendStub.last("/api/Fieldbase/dellxtime");
		assertEquals("lt2", deleted.params.get("tid"));
		assertEquals("x1", deleted.params.get("sid"));

		range.findViewById(R.id.btn_save).performClick();
		assertTrue(AppRun.until(() -> BackendStub.last("/api/Fieldbase/createlxsite") != null));
		// Saved with the first site's name 一层 and period d1.
		assertEquals("一层", BackendStub.last("/api/Fieldbase/createlxsite").params.get("screenname"));
		assertEquals("d1", BackendStub.last("/api/Fieldbase/createlxsite").params.get("did"));
	}

	@Test
	public void rangePeriodsAndSitesAreChosenAddedAndDeleted() throws Exception {
		ClubDrivingRangeActivity range = range();
		HorizontalListView periods = (HorizontalListView) range.findViewById(R.id.listview);
		// Tapping the second period reads its sites under d2.
		tap(periods, 1, false);
		assertTrue(AppRun.until(() -> "d2".equals(BackendStub.last("/api/Fieldbase/getlxst").params.get("did"))));

		range.findViewById(R.id.ll_addtime).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppRun.until(() -> count("/api/Fieldbase/editlxcourt") == 2));
		BackendStub.Request dates = BackendStub.last("/api/Fieldbase/editdate");
		assertEquals(inDays(3), dates.params.get("startdate"));
		assertEquals(inDays(8), dates.params.get("enddate"));
		assertEquals("2", dates.params.get("type"));
		// After the new range, the periods reload to two.
		assertTrue(AppRun.until(() -> range.periodList.size() == 2));

		// A long press on the first period deletes d1, with bid b5 from the fixture.
		tap(periods, 0, true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppRun.until(() -> count("/api/Fieldbase/editlxcourt") == 3));
		assertEquals("d1", BackendStub.last("/api/Fieldbase/deldate").params.get("id"));
		assertEquals("b5", BackendStub.last("/api/Fieldbase/deldate").params.get("bid"));
		// settle lets the reloads after the delete finish before the next step.
		settle();

		range.findViewById(R.id.ll_addsession).performClick();
		View dialog = popup();
		// The range's add-site popup hides ll_one, and its add sends no screentype.
		assertEquals(View.GONE, dialog.findViewById(R.id.ll_one).getVisibility());
		// OK with an empty name sends nothing, as the single editscreen request below shows.
		dialog.findViewById(R.id.btn_ok).performClick();
		((android.widget.EditText) dialog.findViewById(R.id.edseeion)).setText("三层");
		// Taken before the click, so the wait below needs a reload that follows this add.
		int loads = count("/api/Fieldbase/getlxst") + 1;
		dialog.findViewById(R.id.btn_ok).performClick();
		assertTrue(AppRun.until(() -> BackendStub.last("/api/Fieldbase/editscreen") != null));
		assertEquals(1, count("/api/Fieldbase/editscreen"));
		assertEquals("三层", BackendStub.last("/api/Fieldbase/editscreen").params.get("name"));
		assertNull(BackendStub.last("/api/Fieldbase/editscreen").params.get("screentype"));
		assertTrue(AppRun.until(() -> count("/api/Fieldbase/getlxst") >= loads && range.siteList.size() == 2));

		// A long press on the second site deletes x2.
		tap((HorizontalListView) range.findViewById(R.id.listview1), 1, true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppRun.until(() -> BackendStub.last("/api/Fieldbase/delscreen") != null));
		assertEquals("x2", BackendStub.last("/api/Fieldbase/delscreen").params.get("sid"));
	}
}
