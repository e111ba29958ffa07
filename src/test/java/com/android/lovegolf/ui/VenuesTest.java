/*
 * Tests the venue list, a venue's page in its course and driving range forms, tee time booking and
 * the owner's additions, against the venue fixtures. venue builds the intent that a list row hands
 * to StadiumDetailsActivity: the tests pass type "1" for a course and "2" for a range, and item
 * "1" for the booking panel or "2" for the details. row turns an adapter position into a visible
 * child. sentSince counts requests to a path after a saved log size, which lets a test wait for
 * the reload that a given click causes.
 */
package com.android.lovegolf.ui;

import static com.android.lovegolf.ui.VenueSession.started;
import static com.android.lovegolf.ui.VenueSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Stadium;
import com.baidu.navisdk.BaiduNaviManager;

import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 3 to 6: the venue list, a venue's page, booking a tee time, the driving range. */
@RunWith(RobolectricTestRunner.class)
public class VenuesTest {
	@Before
	public void serve() throws Exception {
		BackendStub.start(AppRun.fixtures("area5-venues"));
	}

	private static View row(ListView list, int position) {
		// getChildAt takes a visible index, so the first visible position is subtracted: position
		// 3 with row 2 first visible gives child 1.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** What a row of the venue list hands to the venue's page. */
	static Intent venue(String type, String item) {
		// Only the fields these tests depend on are set; price "680" and recoupon "20" come back
		// later as amounts and pay extras.
		Stadium stadium = new Stadium();
		stadium.setId("11");
		stadium.setName("翠湖球场");
		stadium.setDeal("1");
		stadium.setPrice("680");
		stadium.setRecoupon("20");
		// The Stadium goes out as fastjson JSON, the form the list row sends, which is checked
		// later by looking for "id":"11".
		return new Intent(RuntimeEnvironment.getApplication(), StadiumDetailsActivity.class).putExtra("type", type)
				.putExtra("item", item).putExtra("data", JSON.toJSONString(stadium));
	}

	@Test
	public void venueListPagesSearchesCallsAndNavigates() throws Exception {
		VenueSession.signIn("1");
		StadiumActivity venues = VenueSession.fromMain(R.id.btn_course, StadiumActivity.class);
		ListView list = (ListView) venues.findViewById(R.id.listView1);
		assertTrue(AppRun.until(() -> list.getChildCount() == 2));
		assertEquals("翠湖球场", ((TextView) row(list, 0).findViewById(R.id.tv_theme)).getText().toString());
		assertEquals("￥680", ((TextView) row(list, 0).findViewById(R.id.tv_money)).getText().toString());
		assertEquals("返20元", ((TextView) row(list, 0).findViewById(R.id.tv_recoupon)).getText().toString());
		// Row 1, which hides its phone button, is also the venue that does not open when clicked
		// below.
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.btn_phone).getVisibility());
		assertEquals("1", BackendStub.last("/api/Fieldbase/fieldlist").params.get("type"));

		// the end of the list loads the next page
		venues.onScroll(list, 0, 2, 2);
		venues.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(AppRun.until(() -> venues.stadiums.size() == 4));
		assertEquals("2", BackendStub.last("/api/Fieldbase/fieldlist").params.get("pages"));

		// a closed venue does not open; an open one opens on its booking panel, or on its details
		list.performItemClick(row(list, 1), 1, 1);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// An open venue starts its page with item "1" and the Stadium JSON, while tapping the
		// row's details text starts it with item "2".
		list.performItemClick(row(list, 0), 0, 0);
		Intent booking = AppRun.nextStarted();
		assertEquals("StadiumDetailsActivity", started(booking));
		assertEquals("1", booking.getStringExtra("item"));
		assertTrue(booking.getStringExtra("data").contains("\"id\":\"11\""));
		row(list, 0).findViewById(R.id.tv_details).performClick();
		assertEquals("2", AppRun.nextStarted().getStringExtra("item"));

		// call the club, navigate to it
		row(list, 0).findViewById(R.id.btn_phone).performClick();
		// The phone button shows a popup rather than starting an activity.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		row(list, 0).findViewById(R.id.ll_go).performClick();
		Intent toClub = AppRun.nextStarted();
		assertEquals("BNavigatorActivity", started(toClub));
		// Navigation starts BNavigatorActivity, with the venue's district as END_NAME.
		assertEquals("南山区", toClub.getStringExtra(BaiduNaviManager.END_NAME));

		// search by name
		venues.findViewById(R.id.iv_search).performClick();
		assertTrue(AppRun.until(() -> venues.searchPopup.isShowing()));
		EditText input = (EditText) venues.searchPopup.getContentView().findViewById(R.id.et_search);
		input.setText("翠湖");
		// The send action runs the search, and its results replace the list: stadiums goes from 4
		// back to 2, and the request restarts at page "1".
		input.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertTrue(AppRun.until(() -> venues.stadiums.size() == 2 && "翠湖东球场".equals(venues.stadiums.get(0).getName())));
		assertEquals("翠湖", BackendStub.last("/api/Fieldbase/searchfield").params.get("fieldname"));
		assertEquals("1", BackendStub.last("/api/Fieldbase/searchfield").params.get("pages"));
	}

	@Test
	public void venuePageShowsItsDetailsPhotosAndEntries() throws Exception {
		VenueSession.signIn("1");
		StadiumDetailsActivity page = VenueSession.open(StadiumDetailsActivity.class, venue("1", "2"));
		// tv_address fills only after the details response arrives, so the other fields are read
		// after this wait.
		assertTrue(AppRun.until(() -> text(page, R.id.tv_address).length() > 0));
		assertEquals("翠湖球场", text(page, R.id.tv_title));
		assertEquals("地址：南山区沙河路1号", text(page, R.id.tv_address));
		assertEquals("电话：075500000001", text(page, R.id.tv_phone));
		assertEquals("10", text(page, R.id.tv_score)); // a score of "0" shows as 10
		assertEquals("周一闭场维护", text(page, R.id.tv_gg));
		assertEquals("十八洞标准球场", text(page, R.id.tv_details));
		assertEquals(View.VISIBLE, page.findViewById(R.id.ll_two).getVisibility());
		// The pager holds two images, and the dot layout has one dot for each.
		assertEquals(2, page.imagePager.getAdapter().getCount());
		assertEquals(2, ((ViewGroup) page.findViewById(R.id.ll_dotLayout)).getChildCount());
		assertEquals("11", BackendStub.last("/api/Fieldbase/fieldindex").params.get("id"));
		// signed in: the membership check shows the member buttons, the order count its badge
		assertTrue(AppRun.until(() -> page.findViewById(R.id.ll_rz1).getVisibility() == View.VISIBLE));
		assertEquals("tk-7", BackendStub.last("/api/Fieldmem/checkinsertsite").params.get("token"));
		assertTrue(AppRun.until(() -> "2".equals(text(page, R.id.unread_msg_number))));

		page.findViewById(R.id.btn_save).performClick();
		Intent route = AppRun.nextStarted();
		assertEquals("BNavigatorActivity", started(route));
		assertEquals("南山区", route.getStringExtra(BaiduNaviManager.END_NAME));
		// END_LAT is a double extra, compared with a tolerance of 1e-9.
		assertEquals(22.53, route.getDoubleExtra(BaiduNaviManager.END_LAT, 0), 1e-9);
		page.findViewById(R.id.ll_rz1).performClick();
		Intent member = AppRun.nextStarted();
		assertEquals("MemberYzActivity", started(member));
		assertEquals("11", member.getStringExtra("fid"));
		page.findViewById(R.id.ll_dd).performClick();
		Intent orders = AppRun.nextStarted();
		assertEquals("OrderClubActivity", started(orders));
		// The orders entry opens OrderClubActivity with type "1".
		assertEquals("1", orders.getStringExtra("type"));
	}

	@Test
	public void bookTeeTimeToPayOrToReserve() throws Exception {
		VenueSession.signIn("1");
		StadiumDetailsActivity page = VenueSession.open(StadiumDetailsActivity.class, venue("1", "1"));
		ViewGroup cards = (ViewGroup) page.findViewById(R.id.fl_recommend_layout);
		// Two tee time cards come from seesite, whose first request asks for court "A场" and 18
		// holes.
		assertTrue(AppRun.until(() -> cards.getChildCount() == 2));
		assertEquals(2, page.siteAdapter.getCount());
		BackendStub.Request sites = BackendStub.last("/api/Fieldbase/seesite");
		assertEquals("A场", sites.params.get("screenname"));
		assertEquals("18", sites.params.get("holes"));

		// nine holes, once the venue's details are in: the tee times that follow are for nine holes
		assertTrue(AppRun.until(() -> text(page, R.id.tv_phone).length() > 0));
		int nine = BackendStub.requests().size();
		page.findViewById(R.id.btn_two).performClick();
		// Each hole switch is expected to send seesite twice, so switching to nine holes and back
		// gives four, with two cards shown again.
		assertTrue(AppRun.until(() -> sentSince(nine, "/api/Fieldbase/seesite") == 2));
		assertEquals("9", BackendStub.last("/api/Fieldbase/seesite").params.get("holes"));
		page.findViewById(R.id.btn_one).performClick();
		assertTrue(AppRun.until(() -> sentSince(nine, "/api/Fieldbase/seesite") == 4 && cards.getChildCount() == 2));

		// another day
		page.findViewById(R.id.iv_date).performClick();
		// Confirming the date dialog unchanged keeps today's date, which the page shows and sends
		// without zero padding, hence the "yyyy-M-d" pattern.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		String today = new java.text.SimpleDateFormat("yyyy-M-d").format(new java.util.Date());
		assertTrue(AppRun.until(() -> today.equals(text(page, R.id.tv_time))));
		assertEquals(today, BackendStub.last("/api/Fieldbase/seesite").params.get("sitedate"));
		assertTrue(AppRun.until(() -> cards.getChildCount() == 2));

		// paying at the club without a booking
		assertTrue(AppRun.until(() -> page.findViewById(R.id.ll_jlbzf).getVisibility() == View.VISIBLE));
		// Paying at the club opens PlatformPayClubActivity and passes the venue price "680" under
		// the key qcPrcie as spelled.
		page.findViewById(R.id.ll_jlbzf).performClick();
		Intent atClub = AppRun.nextStarted();
		assertEquals("PlatformPayClubActivity", started(atClub));
		assertEquals("680", atClub.getStringExtra("qcPrcie"));

		// the 08:00 tee time has one seat taken: tapping it does nothing; two more seats are chosen
		cards.getChildAt(0).performClick();
		View booking = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		booking.findViewById(R.id.tv_one).performClick();
		booking.findViewById(R.id.tv_two).performClick();
		booking.findViewById(R.id.tv_three).performClick();
		assertEquals("1360.0", ((TextView) booking.findViewById(R.id.tv_price)).getText().toString());
		// btn_ok shows the pay options in ll_one; btn_jlb then sends createorder with payway "1"
		// and opens payment with 2 seats, the total and the venue's recoupon.
		booking.findViewById(R.id.btn_ok).performClick();
		assertEquals(View.VISIBLE, booking.findViewById(R.id.ll_one).getVisibility());
		booking.findViewById(R.id.btn_jlb).performClick();
		Intent pay = AppRun.nextStarted();
		assertEquals("PlatformPayActivity", started(pay));
		assertEquals("NO20240501", pay.getStringExtra("orderno"));
		assertEquals("2", pay.getStringExtra("nums"));
		assertEquals("1360.0", pay.getStringExtra("price"));
		assertEquals("2", pay.getStringExtra("order"));
		assertEquals("20", pay.getStringExtra("recoupon"));
		BackendStub.Request order = BackendStub.last("/api/Fieldbase/createorder");
		assertEquals("1", order.params.get("payway"));
		assertEquals("s1", order.params.get("sid"));
		assertEquals("翠湖球场", order.params.get("fieldname"));

		// reserve the 08:10 tee time and pay at the club: the tee times reload
		cards.getChildAt(1).performClick();
		booking = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		booking.findViewById(R.id.tv_one).performClick();
		booking.findViewById(R.id.btn_ok).performClick();
		int before = BackendStub.requests().size();
		booking.findViewById(R.id.btn_xf).performClick();
		assertTrue(VenueSession.toastShown("预订成功"));
		assertEquals("2", BackendStub.last("/api/Fieldbase/createorder").params.get("payway"));
		assertTrue(AppRun.until(() -> sentSince(before, "/api/Fieldbase/seesite") == 1));
	}

	@Test
	public void clubAddsTeeTime() throws Exception {
		VenueSession.signIn("2");
		LoveGolfApplication.setId("11");
		// With role "2" and an id that equals the venue's "11", the page shows the owner's add
		// control ll_cr.
		StadiumDetailsActivity page = VenueSession.open(StadiumDetailsActivity.class, venue("1", "1"));
		assertTrue(AppRun.until(() -> page.findViewById(R.id.ll_cr).getVisibility() == View.VISIBLE));
		assertTrue(AppRun.until(() -> ((ViewGroup) page.findViewById(R.id.fl_recommend_layout)).getChildCount() == 2));
		page.findViewById(R.id.ll_cr).performClick();
		// Confirming the add form without changes sends the form's default time "00:30", court
		// "A场" and the venue's price.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok)
				.performClick();
		assertTrue(AppRun.until(() -> BackendStub.last("/api/Fieldbase/addsite") != null));
		BackendStub.Request add = BackendStub.last("/api/Fieldbase/addsite");
		assertEquals("00:30", add.params.get("sitetime"));
		assertEquals("A场", add.params.get("screenname"));
		assertEquals("680", add.params.get("price"));
		// Counting from addsite's own index shows exactly one seesite reload after it, and
		// counting from 0 shows that addsite was sent only once.
		int added = BackendStub.requests().indexOf(add);
		assertTrue(AppRun.until(() -> sentSince(added, "/api/Fieldbase/seesite") == 1));
		assertEquals(1, sentSince(0, "/api/Fieldbase/addsite"));
	}

	@Test
	public void drivingRangeTimesCoachesAndBookingABay() throws Exception {
		VenueSession.signIn("1");
		StadiumDetailsActivity page = VenueSession.open(StadiumDetailsActivity.class, venue("2", "1"));
		// The range form fills tv_time2 once lxindex has answered, so the other range fields are
		// read after this wait.
		assertTrue(AppRun.until(() -> "09:00~10:00".equals(text(page, R.id.tv_time2))));
		assertEquals(View.VISIBLE, page.findViewById(R.id.ll_lxc).getVisibility());
		assertEquals(2, page.lxcAdapter.getCount());
		assertEquals("20", text(page, R.id.tv_lxc_qw));
		assertEquals("60", text(page, R.id.tv_lxc_yx));
		assertEquals("30", text(page, R.id.tv_lxc_hq));
		assertEquals("2", text(page, R.id.tv_lxc_jl_num));
		assertEquals("11", BackendStub.last("/api/Fieldbase/lxindex").params.get("bid"));

		// another hour of the day
		page.findViewById(R.id.tv_time2).performClick();
		ListView hours = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.listView1);
		AppRun.until(() -> hours.getChildCount() == 2);
		// Choosing the second hour in the popup sends lxtime for 10:00 to 11:00.
		hours.performItemClick(hours.getChildAt(1), 1, 1);
		assertTrue(AppRun.until(() -> BackendStub.last("/api/Fieldbase/lxtime") != null));
		assertEquals("10:00", BackendStub.last("/api/Fieldbase/lxtime").params.get("starttime"));
		assertEquals("11:00", BackendStub.last("/api/Fieldbase/lxtime").params.get("endtime"));

		// the coaches here: one opens his page, the other is this user, who can leave
		ViewGroup coaches = (ViewGroup) page.findViewById(R.id.fl_recommend_layouts);
		AppRun.until(() -> coaches.getChildCount() == 2);
		((ViewGroup) coaches.getChildAt(0)).getChildAt(0).performClick();
		// The first child of the first coach card opens that coach's page, with id "c1" and a
		// phone number.
		Intent coach = AppRun.nextStarted();
		assertEquals("CoachDetailsActivity", started(coach));
		assertEquals("c1", coach.getStringExtra("id"));
		assertEquals("13900000001", coach.getStringExtra("tel"));
		((ViewGroup) ((ViewGroup) coaches.getChildAt(1)).getChildAt(2)).getChildAt(1).performClick();
		// A nested button in the second coach card leaves the range as this user, and coachexit
		// sends pubtime "09:00".
		assertTrue(VenueSession.toastShown("已退出"));
		assertEquals("09:00", BackendStub.last("/api/Membase/coachexit").params.get("pubtime"));

		// book three places and pay for them
		page.findViewById(R.id.ll_lxc_sy).performClick();
		View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((EditText) form.findViewById(R.id.ed_qw)).setText("3");
		// Three places are ordered through createlxorder with sid "L1"; the pay intent carries
		// price as an int extra, unlike the string price in the course flow.
		form.findViewById(R.id.btn_jlb).performClick();
		Intent pay = AppRun.nextStarted();
		assertEquals("PlatformPayActivity", started(pay));
		assertEquals(3, pay.getIntExtra("price", 0));
		assertEquals("LX001", pay.getStringExtra("orderno"));
		assertEquals("1", pay.getStringExtra("order"));
		BackendStub.Request order = BackendStub.last("/api/Fieldbase/createlxorder");
		assertEquals("3", order.params.get("num"));
		assertEquals("L1", order.params.get("sid"));
		// once ordered, the button goes straight to paying
		AppRun.until(() -> BackendStub.last("/api/Fieldbase/lxtime").params.get("starttime").equals("09:00"));
		// Once the slot reloads after the order, with lxtime asking for 09:00 again, the same
		// button opens payment without showing the form.
		page.findViewById(R.id.ll_lxc_sy).performClick();
		assertEquals("PlatformPayActivity", started(AppRun.nextStarted()));
	}

	@Test
	public void rangeOwnerAddsBays() throws Exception {
		VenueSession.signIn("2");
		LoveGolfApplication.setId("11");
		StadiumDetailsActivity page = VenueSession.open(StadiumDetailsActivity.class, venue("2", "1"));
		assertTrue(AppRun.until(() -> page.findViewById(R.id.btn_lxc_cr).getVisibility() == View.VISIBLE));
		page.findViewById(R.id.btn_lxc_cr).performClick();
		View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		form.findViewById(R.id.btn_ok).performClick(); // nothing typed: nothing sent
		// The settle wait gives an empty form time to send, so the assertNull below means nothing
		// was sent.
		VenueSession.settle();
		assertNull(BackendStub.last("/api/Fieldbase/addlxsite"));
		((EditText) form.findViewById(R.id.edseeion)).setText("5");
		// With 5 typed, addlxsite carries the range's "L1" and num "5", and an lxscreen request
		// follows it.
		form.findViewById(R.id.btn_ok).performClick();
		assertTrue(VenueSession.toastShown("添加成功"));
		assertEquals("L1", BackendStub.last("/api/Fieldbase/addlxsite").params.get("id"));
		assertEquals("5", BackendStub.last("/api/Fieldbase/addlxsite").params.get("num"));
		assertTrue(AppRun.until(() -> BackendStub.last("/api/Fieldbase/lxscreen") != null));
	}

	/** How many requests to the path came after the first {@code from} requests. */
	static long sentSince(int from, String path) {
		// subList skips the first from entries: with from 10 in a log of 13, only entries 10 to 12
		// are counted, and a from larger than the log makes subList throw.
		java.util.List<BackendStub.Request> all = BackendStub.requests();
		return all.subList(from, all.size()).stream().filter(r -> r.path.equals(path)).count();
	}
}
