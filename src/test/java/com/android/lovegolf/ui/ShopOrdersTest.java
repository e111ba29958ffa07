/*
 * Checks the shop's order screens: the three-tab order list with its unread badges, paging and
 * deletion; the single order page; and the seller's shipping flow. Tabs are found by fragment type
 * in the support FragmentManager and polled until their view and list exist, then the list helpers
 * wait for four rows. The request helpers scan everything the backend stub recorded, telling the
 * tabs' order-list calls apart by cate_id and sale_user_id. Each test starts signed in as gid g4.
 */
package com.android.lovegolf.ui;

import static com.android.lovegolf.ui.ShopScreens.open;
import static com.android.lovegolf.ui.ShopScreens.request;
import static com.android.lovegolf.ui.ShopScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.android.lovegolf.AppRun;

import app.eventorder.BuyOrderFragment;
import app.eventorder.OrderFragment;
import app.eventorder.SaleOrderFragment;
import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopOrdersTest {
	@Before
	public void serve() throws Exception {
		ShopScreens.signedIn();
	}

	private static WeiShopOrderActivity openOrders() {
		return open(WeiShopOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), WeiShopOrderActivity.class));
	}

	/** The order list of the tab whose fragment is of the given type, once it shows the four orders. */
	private static ListView orders(WeiShopOrderActivity screen, Class<? extends Fragment> type) throws InterruptedException {
		// A one-slot array lets the polling lambda store the list it finds, since a lambda can't
		// assign a local variable.
		ListView[] found = new ListView[1];
		AppRun.until(() -> {
			Fragment f = tab(screen, type);
			// On an early poll the tab's fragment or its view may not exist yet; the check then
			// just tries again.
			if (f != null && f.getView() != null) {
				found[0] = (ListView) f.getView().findViewById(R.id.listView);
			}
			// Succeeds only when the list shows exactly four orders, so callers start from a fully
			// loaded first page.
			return found[0] != null && found[0].getCount() == 4;
		});
		return found[0];
	}

	/**
	 * Returns the first fragment of the given type, or null while none has been added.
	 */
	private static <T extends Fragment> T tab(WeiShopOrderActivity screen, Class<T> type) {
		for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		return null;
	}

	/**
	 * Loads the tab's second page, deletes its second order, and sees the list reload from the first
	 * page. The tab's requests are told apart by their cate_id and sale_user_id.
	 */
	private static void deleteAfterASecondPage(AbsListView.OnScrollListener tab, ListView list, String cateId,
			String saleUserId) throws InterruptedException {
		// onScroll with first visible 0, 4 visible and 4 in total puts the last row on screen. The
		// idle state change then makes the tab load page 1, doubling the list to 8.
		tab.onScroll(list, 0, 4, 4);
		tab.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(AppRun.until(() -> list.getCount() == 8));
		assertEquals("1", lastOrderList(cateId, saleUserId).params.get("page"));
		// Long-pressing row 1 opens a confirm dialog, and its positive button deletes that order,
		// o3 here.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("o3", request("/api/Goods/delOrder").params.get("order_id"));
		// After the delete, the list reloads to 4 rows from page 0 rather than keeping the 8
		// already loaded.
		assertTrue(AppRun.until(() -> list.getCount() == 4));
		assertEquals("0", lastOrderList(cateId, saleUserId).params.get("page"));
	}

	/**
	 * Scans every recorded call and keeps the last matching order-list call. A missing cate_id or
	 * sale_user_id never matches, not even an empty string.
	 */
	private static BackendStub.Request lastOrderList(String cateId, String saleUserId) {
		BackendStub.Request found = null;
		for (BackendStub.Request r : BackendStub.requests()) {
			if (r.path.equals("/api/Goods/getUserOrderList") && cateId.equals(r.params.get("cate_id"))
					&& saleUserId.equals(r.params.get("sale_user_id"))) {
				found = r;
			}
		}
		return found;
	}

	/**
	 * Unlike lastOrderList, returns the first order-list call whose key holds the value, or null
	 * if there is none.
	 */
	private static BackendStub.Request orderListFor(String key, String value) {
		for (BackendStub.Request r : BackendStub.requests()) {
			if (r.path.equals("/api/Goods/getUserOrderList") && value.equals(r.params.get(key))) {
				return r;
			}
		}
		return null;
	}

	@Test
	public void mallOrdersShowBadgesAndPayConfirmReviewAndDelete() throws Exception {
		WeiShopOrderActivity screen = openOrders();
		// The unread check posts the signed-in gid. Of the three badges, the first shows 1, the
		// second stays hidden and the third shows 2.
		assertEquals("g4", request("/api/Goods/isExistRead").params.get("user_id"));
		AppRun.until(() -> screen.findViewById(R.id.unread_msg_number2).getVisibility() == View.VISIBLE);
		assertEquals("1", text(screen, R.id.unread_msg_number));
		assertEquals(View.GONE, screen.findViewById(R.id.unread_msg_number1).getVisibility());
		assertEquals("2", text(screen, R.id.unread_msg_number2));
		ListView list = orders(screen, OrderFragment.class);
		assertEquals("g4", orderListFor("cate_id", "1").params.get("buy_user_id"));

		// These rows are built before the page-2 load and the delete below, and are still clicked
		// afterwards: row 0 is unpaid, row 2 sent and row 3 received.
		View unpaid = list.getAdapter().getView(0, null, list);
		View sent = list.getAdapter().getView(2, null, list);
		View received = list.getAdapter().getView(3, null, list);
		assertEquals("待付款", text(unpaid, R.id.btn_ok));
		// The unpaid row's button opens the payment screen with the order id and its price.
		unpaid.findViewById(R.id.btn_ok).performClick();
		Intent pay = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShopPlatformPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("o1", pay.getStringExtra("order_id"));
		assertEquals("110", pay.getStringExtra("price"));
		// Tapping the row itself opens the order page with the id in the order extra.
		list.performItemClick(null, 0, 0);
		Intent details = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShopOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("o1", details.getStringExtra("order"));

		deleteAfterASecondPage(tab(screen, OrderFragment.class), list, "1", "");

		// The sent row's button confirms receipt of o4, while the received row's button opens a
		// review popup.
		sent.findViewById(R.id.btn_ok).performClick();
		assertEquals("o4", request("/api/Goods/confirmTakeOver").params.get("order_id"));

		received.findViewById(R.id.btn_ok).performClick();
		PopupWindow review = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Submitting the review with no rating or text must send nothing; settle gives the screen
		// time to send if it were going to.
		review.getContentView().findViewById(R.id.btn_tj).performClick();
		ShopScreens.settle();
		assertNull(BackendStub.last("/api/Goods/addGoodsComment"));
		((RatingBar) review.getContentView().findViewById(R.id.room_ratingbar)).setRating(4);
		((EditText) review.getContentView().findViewById(R.id.ed_pl)).setText("fits well");
		review.getContentView().findViewById(R.id.btn_tj).performClick();
		BackendStub.Request comment = request("/api/Goods/addGoodsComment");
		assertEquals("o5", comment.params.get("order_id"));
		// A rating of 4 stars is sent as score 8.0, twice the stars.
		assertEquals("8.0", comment.params.get("score"));
	}

	@Test
	public void orderPageConfirmsTracksAndCancels() throws Exception {
		// With type 2, this page shows the confirm-receipt action for o100 and a total of 210.
		Intent toDetails = new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailsActivity.class)
				.putExtra("order", "o100").putExtra("type", "2");
		ShopOrderDetailsActivity page = open(ShopOrderDetailsActivity.class, toDetails);
		assertEquals("o100", request("/api/Goods/getOrderDetail").params.get("order_id"));
		AppRun.until(() -> text(page, R.id.tv_dfk).length() > 0);
		assertEquals("确认收货", text(page, R.id.tv_dfk));
		assertEquals("210", text(page, R.id.tv_zj));
		// btn_zf acts on the order's state: here it confirms receipt, while for the unpaid order
		// below it starts payment.
		page.findViewById(R.id.btn_zf).performClick();
		assertEquals("o100", request("/api/Goods/confirmTakeOver").params.get("order_id"));

		// ll_wl opens tracking, where row 1 of the two steps shows the delivered state.
		page.findViewById(R.id.ll_wl).performClick();
		LogisticsDetailsActivity tracking = open(LogisticsDetailsActivity.class, shadowOf(page).getNextStartedActivity());
		assertEquals("o100", request("/api/Goods/showLogistics").params.get("order_id"));
		ListView steps = (ListView) tracking.findViewById(R.id.listView1);
		AppRun.until(() -> steps.getCount() == 2);
		assertEquals("已签收", text(steps.getAdapter().getView(1, null, steps), R.id.tv_address));

		// Cancelling posts cancelOrder and closes the page.
		page.findViewById(R.id.btn_del).performClick();
		assertEquals("o100", request("/api/Goods/cancelOrder").params.get("order_id"));
		AppRun.until(page::isFinishing);
		assertTrue(page.isFinishing());

		// an unpaid order pays the total the page shows
		BackendStub.start(AppRun.fixtures("shop-unpaid"));
		// The stub is restarted with the shop-unpaid fixtures, and a copy of the same Intent opens
		// a fresh page with total 665. Its payment Intent carries that same 665 as price.
		ShopOrderDetailsActivity unpaid = open(ShopOrderDetailsActivity.class, new Intent(toDetails));
		assertTrue(AppRun.until(() -> text(unpaid, R.id.tv_zj).equals("665")));
		unpaid.findViewById(R.id.btn_zf).performClick();
		assertEquals("665", shadowOf(unpaid).getNextStartedActivity().getStringExtra("price"));
	}

	@Test
	public void boughtOrdersTabDeletesAnOrder() throws Exception {
		WeiShopOrderActivity screen = openOrders();
		// ll_tab_two switches to the bought tab, whose order-list calls carry cate_id 2 and an
		// empty sale_user_id.
		screen.findViewById(R.id.ll_tab_two).performClick();
		deleteAfterASecondPage(tab(screen, BuyOrderFragment.class), orders(screen, BuyOrderFragment.class), "2", "");
	}

	@Test
	public void sellerShipsWithATrackingNumberAndSeesTheBuyersAddress() throws Exception {
		WeiShopOrderActivity screen = openOrders();
		// The sold tab asks for orders with sale_user_id set to the signed-in gid g4.
		screen.findViewById(R.id.ll_tab_three).performClick();
		ListView list = orders(screen, SaleOrderFragment.class);
		assertEquals("g4", orderListFor("sale_user_id", "g4").params.get("sale_user_id"));
		deleteAfterASecondPage(tab(screen, SaleOrderFragment.class), list, "2", "g4");
		// After the reload, row 1 shows the buyer's name and a visible ship button.
		View paid = list.getAdapter().getView(1, null, list);
		assertEquals(View.VISIBLE, paid.findViewById(R.id.btn_ok).getVisibility());
		assertEquals("购买者：Cid", text(paid, R.id.tv_user_name));

		// The buyer's address opens in the address editor, loaded by the buyer's id g5. The test
		// waits until ed_name is disabled, so the address is shown but can't be edited.
		paid.findViewById(R.id.ll_user_address).performClick();
		NewAddressActivity buyer = open(NewAddressActivity.class, shadowOf(screen).getNextStartedActivity());
		assertEquals("g5", request("/api/Goods/getUserDefaultAddress").params.get("user_id"));
		AppRun.until(() -> !buyer.findViewById(R.id.ed_name).isEnabled());
		assertEquals("Ann", text(buyer, R.id.ed_name));

		paid.findViewById(R.id.btn_ok).performClick();
		LogisticsActivity ship = open(LogisticsActivity.class, shadowOf(screen).getNextStartedActivity());
		Spinner express = (Spinner) ship.findViewById(R.id.sp_express);
		AppRun.until(() -> express.getAdapter() != null && express.getAdapter().getCount() == 2);
		// Shipping without a tracking number sends no confirmDeliver.
		ship.findViewById(R.id.btn_ok).performClick();
		ShopScreens.settle();
		assertNull(BackendStub.last("/api/Goods/confirmDeliver"));

		express.setSelection(1);
		((EditText) ship.findViewById(R.id.ed_order)).setText("YT123");
		// The spinner's choice reaches selectedExpress asynchronously, so the test waits for YTO
		// before shipping. con then carries that code, along with the number and order o3.
		AppRun.until(() -> "YTO".equals(ship.selectedExpress));
		ship.findViewById(R.id.btn_ok).performClick();
		BackendStub.Request shipped = request("/api/Goods/confirmDeliver");
		assertEquals("YTO", shipped.params.get("con"));
		assertEquals("YT123", shipped.params.get("out_order_num"));
		assertEquals("o3", shipped.params.get("order_id"));
		AppRun.until(ship::isFinishing);
		assertTrue(ship.isFinishing());
	}
}
