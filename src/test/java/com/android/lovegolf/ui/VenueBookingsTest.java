/*
 * Drives the bookings screens under Robolectric against a stubbed backend that serves the venue
 * fixtures, signed in as a player. Both tests reach the course bookings list through
 * courseBookings, then check what its rows show and which parameters each request carries. The
 * first test switches to the unpaid tab, pays, deletes a booking by long press and checks the
 * badges on returning. The second opens the review form from the to-review tab and checks that an
 * empty form sends nothing.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.lovegolf.AppRun;

import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 8 (my bookings) and writing a review of a booking (job 7). */
@RunWith(RobolectricTestRunner.class)
public class VenueBookingsTest {
	/**
	 * Restarting the stub before signing in gives each test an empty request log, so
	 * BackendStub.last only sees calls made by that test.
	 */
	@Before
	public void serve() throws Exception {
		BackendStub.start(AppRun.fixtures("area5-venues"));
		VenueSession.signIn("1");
	}

	/**
	 * Taps the course entry, lets open check that the started intent names OrderClubActivity, then
	 * waits for two laid-out rows; callers index rows 0 and 1 without checking again.
	 */
	private static OrderClubActivity courseBookings(OrderActivity bookings) throws InterruptedException {
		bookings.findViewById(R.id.ll_qc).performClick();
		OrderClubActivity list = VenueSession.open(OrderClubActivity.class, AppRun.nextStarted());
		ListView rows = (ListView) list.findViewById(R.id.listView1);
		// Rows are bound only after the list response arrives, so the child count stays 0 until
		// then.
		AppRun.until(() -> rows.getChildCount() == 2);
		return list;
	}

	@Test
	public void myBookingsListPayDeleteAndBadges() throws Exception {
		OrderActivity bookings = VenueSession.fromMain(R.id.btn_bookings, OrderActivity.class);
		bookings.findViewById(R.id.ll_sc).performClick();
		// Only the started intent is checked; the shop screen is never built, so the bookings
		// screen stays the one under test.
		assertEquals("WeiShopOrderActivity", started(AppRun.nextStarted()));

		OrderClubActivity list = courseBookings(bookings);
		ListView rows = (ListView) list.findViewById(R.id.listView1);
		assertEquals("翠湖球场", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
		assertEquals("2024-05-01    周三    08:00", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
		// The list opened through ll_qc asks for type "1".
		assertEquals("1", BackendStub.last("/api/Membase/memorders").params.get("type"));
		// The list's first badge is expected to read 2, while the second badge stays hidden.
		assertTrue(AppRun.until(() -> "2".equals(text(list, R.id.unread_msg_number))));
		assertEquals(View.GONE, list.findViewById(R.id.unread_msg_number2).getVisibility());

		// unpaid bookings: pay now
		list.findViewById(R.id.rb_order_dfk).performClick();
		// Switching to the unpaid tab sends a new request, and the test checks that it asks with
		// status "0".
		assertTrue(AppRun.until(() -> BackendStub.last("/api/Membase/memstuorders") != null));
		assertEquals("0", BackendStub.last("/api/Membase/memstuorders").params.get("status"));
		// Row 1 is rebound after the tab's response, so its action button is read only once it
		// becomes visible.
		AppRun.until(() -> rows.getChildAt(1).findViewById(R.id.btn_sd).getVisibility() == View.VISIBLE);
		Button payNow = (Button) rows.getChildAt(1).findViewById(R.id.btn_sd);
		assertEquals("立即付款", payNow.getText().toString());
		payNow.performClick();
		// The pay intent carries row 1's order number, id and price, along with order "2".
		Intent pay = AppRun.nextStarted();
		assertEquals("PlatformPayActivity", started(pay));
		assertEquals("NO2", pay.getStringExtra("orderno"));
		assertEquals("12", pay.getStringExtra("id"));
		assertEquals("880", pay.getStringExtra("price"));
		assertEquals("2", pay.getStringExtra("order"));

		// a long press deletes a booking
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
		// Confirming the dialog sends cancelorder with the id of the long-pressed row 0, "o1".
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppRun.until(() -> BackendStub.last("/api/Membase/cancelorder") != null));
		assertEquals("o1", BackendStub.last("/api/Membase/cancelorder").params.get("id"));

		// back on the bookings screen the badges are asked for again
		list.findViewById(R.id.iv_back).performClick();
		// Back finishes the list, and the bookings screen asks for its counts again using gid "g7"
		// from signIn.
		assertTrue(AppRun.until(() -> "2".equals(text(bookings, R.id.unread_msg_number))));
		assertEquals("1", text(bookings, R.id.unread_msg_number1));
		assertEquals("g7", BackendStub.last("/api/Membase/seenoreadordernum").params.get("mid"));
	}

	@Test
	public void reviewABooking() throws Exception {
		OrderActivity bookings = VenueSession.fromMain(R.id.btn_bookings, OrderActivity.class);
		OrderClubActivity list = courseBookings(bookings);
		ListView rows = (ListView) list.findViewById(R.id.listView1);
		list.findViewById(R.id.rb_order_dpl).performClick();
		// Row 0 gets its action button only after the to-review tab's response arrives.
		AppRun.until(() -> rows.getChildAt(0).findViewById(R.id.btn_sd).getVisibility() == View.VISIBLE);
		rows.getChildAt(0).findViewById(R.id.btn_sd).performClick();
		// The review form is a popup window, so it is reached through the application shadow's
		// latest popup.
		View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		form.findViewById(R.id.btn_tj).performClick(); // nothing written: nothing sent
		// settle runs the main looper for a while, so a request, had one been sent, would be
		// logged before assertNull.
		VenueSession.settle();
		assertNull(BackendStub.last("/api/Membase/addeval"));
		((RatingBar) form.findViewById(R.id.room_ratingbar)).setRating(4);
		((EditText) form.findViewById(R.id.ed_pl)).setText("果岭很快");
		form.findViewById(R.id.btn_tj).performClick();
		assertTrue(VenueSession.toastShown("评价成功"));
		BackendStub.Request review = BackendStub.last("/api/Membase/addeval");
		// A 4-star rating goes out doubled as "8.0"; bid "11" is the venue's id and oid "o1" is
		// row 0's order.
		assertEquals("8.0", review.params.get("score"));
		assertEquals("11", review.params.get("bid"));
		assertEquals("o1", review.params.get("oid"));
		assertEquals("果岭很快", review.params.get("evalcont"));
	}
}
