/*
 * Drives the shop's buying path through Robolectric against the backend stub: goods page to order
 * form, order submission, payment from balance, Alipay and UnionPay, and the address book with its
 * region picker. Each test starts from ShopScreens.signedIn and opens each screen from the Intent
 * the previous screen started. It then checks the calls BackendStub recorded and the text the
 * views show. Network replies arrive asynchronously, so every assertion on loaded data is preceded
 * by an AppRun.until wait.
 */
package com.android.lovegolf.ui;

import static com.android.lovegolf.ui.ShopScreens.open;
import static com.android.lovegolf.ui.ShopScreens.request;
import static com.android.lovegolf.ui.ShopScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.LoveGolfApplication;
import com.unionpay.uppay.PayActivity;

import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopBuyTest {
	@Before
	public void serve() throws Exception {
		// Restarts the stub with the shop fixtures and sets token tk-4, tel, gid g4 and balance
		// 120, so every test begins signed in with the same session values.
		ShopScreens.signedIn();
	}

	/**
	 * Builds the Intent the order form hands to the payment screen, for order o100 at 210.0, so a
	 * test can start directly at payment.
	 */
	private static Intent toPay() {
		return new Intent(RuntimeEnvironment.getApplication(), ShopPlatformPayActivity.class)
				.putExtra("order_id", "o100").putExtra("name", "Driver X").putExtra("price", "210.0");
	}

	@Test
	public void orderWithinStockThenPayFromBalance() throws Exception {
		// The goods JSON carries only id and title; the wait on tv_name covers the reply that
		// fills the rest of the page.
		Intent fromList = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class)
				.putExtra("DATA", "{\"id\":\"11\",\"title\":\"Driver X\"}").putExtra("type", "1");
		ShopDetailsActivity details = open(ShopDetailsActivity.class, fromList);
		AppRun.until(() -> text(details, R.id.tv_name).length() > 0);
		details.findViewById(R.id.btn_buy).performClick();
		// The order form asks for the default address of the signed-in gid g4, not of an id from
		// the goods data.
		ShopOrderActivity order = open(ShopOrderActivity.class, shadowOf(details).getNextStartedActivity());
		assertEquals("g4", request("/api/Goods/getUserDefaultAddress").params.get("user_id"));
		AppRun.until(() -> text(order, R.id.tv_name).length() > 0);
		assertEquals("Ann  13800000004", text(order, R.id.tv_name));
		assertEquals("广东深圳南山科技园1号", text(order, R.id.tv_address));
		// One piece costs 110.0 and two cost 210.0, which fits a unit price of 100 with postage 10
		// charged once, the figures ShopTest reads on the same goods page.
		assertEquals("110.0", text(order, R.id.tv_money));
		// 数量清空后点减、点加：从 0 算起
		((EditText) order.findViewById(R.id.ed_num)).setText("");
		order.findViewById(R.id.iv_del).performClick();
		order.findViewById(R.id.iv_add).performClick();
		assertEquals("1", text(order, R.id.ed_num));
		// The second plus gives 2, and the money is recomputed from the new count to 210.0.
		order.findViewById(R.id.iv_add).performClick();
		assertEquals("2", text(order, R.id.ed_num));
		assertEquals("210.0", text(order, R.id.tv_money));

		// Submitting sends the count, address id a1 and the total; its user_id u9 differs from the
		// signed-in gid g4.
		order.findViewById(R.id.btn_tj).performClick();
		BackendStub.Request saved = request("/api/Goods/saveGoodsOrder");
		assertEquals("u9", saved.params.get("user_id"));
		assertEquals("2", saved.params.get("goods_num"));
		assertEquals("a1", saved.params.get("address"));
		assertEquals("210.0", saved.params.get("total_price"));
		// The form both starts the payment screen with the order id the save returned and finishes
		// itself.
		Intent toPay = AppRun.nextStarted();
		assertEquals("o100", toPay.getStringExtra("order_id"));
		assertTrue(order.isFinishing());

		ShopPlatformPayActivity pay = open(ShopPlatformPayActivity.class, toPay);
		// ll_pt selects payment from balance, and btn_ok then posts the price to
		// paySuccessByBanlace.
		pay.findViewById(R.id.ll_pt).performClick();
		pay.findViewById(R.id.btn_ok).performClick();
		assertEquals("210.0", request("/api/Goods/paySuccessByBanlace").params.get("price"));
		// The stored balance moves from the 120 set at sign-in to 80 only once the reply is
		// handled, so the wait is on the stored value rather than on the request.
		AppRun.until(() -> "80".equals(LoveGolfApplication.getBalance()));
		PopupWindow paid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The success popup fills in its order number asynchronously; pressing its OK button
		// closes the payment screen.
		AppRun.until(() -> text(paid.getContentView(), R.id.tv_order).endsWith("o100"));
		paid.getContentView().findViewById(R.id.btn_ok).performClick();
		AppRun.until(pay::isFinishing);
		assertTrue(pay.isFinishing());
	}

	@Test
	public void alipayAndUnionPayComeBackUnpaid() throws Exception {
		ShopPlatformPayActivity pay = open(ShopPlatformPayActivity.class, toPay());
		// ll_zfb selects Alipay, and the only check on that attempt is that some toast appears.
		pay.findViewById(R.id.ll_zfb).performClick();
		pay.findViewById(R.id.btn_ok).performClick();
		AppRun.until(() -> ShadowToast.getLatestToast() != null);
		assertNotNull(ShadowToast.getLatestToast());

		// ll_yl selects UnionPay: the screen first fetches a transaction number with type 4, then
		// starts the plugin's PayActivity carrying it as tn.
		pay.findViewById(R.id.ll_yl).performClick();
		pay.findViewById(R.id.btn_ok).performClick();
		assertEquals("4", request("/pay/unionpay/getUnionOrderInfo.php").params.get("type"));
		Intent plugin = AppRun.nextStarted();
		assertEquals("tn-7", plugin.getStringExtra("tn"));
		Activity unionPay = open(PayActivity.class, plugin);
		// Whatever result the plugin screen holds after setup is fed back into the payment screen,
		// which treats it as a failure: a dialog saying 支付失败 and no orderPaySuccess call.
		shadowOf(pay).receiveResult(plugin, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("支付失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(BackendStub.last("/api/Goods/orderPaySuccess"));
	}

	/**
	 * request() returns as soon as any call to the path exists, so this waits for the latest call
	 * to carry the wanted value instead. It is needed where a path is hit repeatedly, as getRegion
	 * is.
	 */
	private static BackendStub.Request requestWith(String path, String key, String value) throws InterruptedException {
		AppRun.until(() -> BackendStub.last(path) != null && value.equals(BackendStub.last(path).params.get(key)));
		return BackendStub.last(path);
	}

	@Test
	public void orderAddressIsPickedEditedAndDeleted() throws Exception {
		// Opens the order form directly with goods data, a count of 2 and an empty style list,
		// skipping the goods page.
		Intent toOrder = new Intent(RuntimeEnvironment.getApplication(), ShopOrderActivity.class)
				.putExtra("data", "{\"id\":\"11\",\"title\":\"Driver X\",\"dep_price\":\"100\",\"postage\":\"10\","
						+ "\"is_postage\":\"0\",\"inventory\":\"2\",\"user_id\":\"u9\"}")
				.putExtra("type", "1").putExtra("goods_num", "2").putExtra("style_name", "[]");
		ShopOrderActivity order = open(ShopOrderActivity.class, toOrder);
		order.findViewById(R.id.ll_address).performClick();
		// The address book loads with the session token tk-4 and must list two entries.
		AddressActivity addresses = open(AddressActivity.class, shadowOf(order).getNextStartedActivity());
		assertEquals("tk-4", request("/api/Goods/getUserAddress").params.get("token"));
		ListView list = (ListView) addresses.findViewById(R.id.listView1);
		AppRun.until(() -> list.getCount() == 2);

		// Row 1 is built before row 0 is deleted, so it still holds the second address for the
		// edit and pick steps below.
		View second = list.getAdapter().getView(1, null, list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.btn_del).performClick();
		// Deleting row 0 sends its id a1.
		assertEquals("a1", request("/api/Goods/delUserAddress").params.get("address_id"));
		// btn_xg opens the editor already filled from that row.
		second.findViewById(R.id.btn_xg).performClick();
		NewAddressActivity edit = open(NewAddressActivity.class, shadowOf(addresses).getNextStartedActivity());
		assertEquals("Bob", text(edit, R.id.ed_name));
		assertEquals("广东广州天河", text(edit, R.id.tv_address));

		// Tapping a row closes the book and hands the address back to the order form, which shows
		// its name and full address; the next order then uses id a2.
		list.performItemClick(second, 1, 1);
		assertTrue(addresses.isFinishing());
		AppRun.until(() -> text(order, R.id.tv_name).startsWith("Bob"));
		assertEquals("广东广州天河体育西路2号", text(order, R.id.tv_address));
		order.findViewById(R.id.btn_tj).performClick();
		assertEquals("a2", request("/api/Goods/saveGoodsOrder").params.get("address"));
	}

	@Test
	public void newAddressNeedsANameAndTakesThePickedRegion() throws Exception {
		AddressActivity addresses = open(AddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class));
		// btn_save on the address book opens a blank editor, and saving it empty only toasts.
		addresses.findViewById(R.id.btn_save).performClick();
		NewAddressActivity add = open(NewAddressActivity.class, shadowOf(addresses).getNextStartedActivity());
		add.findViewById(R.id.btn_save).performClick();
		assertTrue(ShopScreens.toasted("内容不能为空"));

		add.findViewById(R.id.ll_dq).performClick();
		// The picker starts at region_id 1, and each pick loads the next list by the picked id.
		NewsAddressActivity regions = open(NewsAddressActivity.class, shadowOf(add).getNextStartedActivity());
		ListView list = (ListView) regions.findViewById(R.id.listView1);
		assertEquals("1", request("/api/Goods/getRegion").params.get("region_id"));
		AppRun.until(() -> list.getCount() == 2);
		// The first pick requests region 6. Waiting for parentRegionId to change makes sure the
		// screen has moved on before the next pick.
		list.performItemClick(null, 0, 0);
		requestWith("/api/Goods/getRegion", "region_id", "6");
		AppRun.until(() -> "2".equals(regions.parentRegionId));
		list.performItemClick(null, 1, 1);
		requestWith("/api/Goods/getRegion", "region_id", "7");
		AppRun.until(() -> "3".equals(regions.parentRegionId));
		// The third pick ends the chain: the picker closes and returns its three names, shown
		// separated by four spaces.
		list.performItemClick(null, 0, 0);
		assertTrue(regions.isFinishing());
		AppRun.until(() -> text(add, R.id.tv_address).length() > 0);
		assertEquals("广东    广西    广东", text(add, R.id.tv_address));

		((EditText) add.findViewById(R.id.ed_name)).setText("Dan");
		((EditText) add.findViewById(R.id.ed_phone)).setText("13700000007");
		((EditText) add.findViewById(R.id.ed_address)).setText("1 Golf Rd");
		add.findViewById(R.id.btn_save).performClick();
		// The saved address carries the ids of the three picks: 6, 7 and 6 again, from row 0 of
		// the third list.
		BackendStub.Request saved = request("/api/Goods/saveUserAddress");
		assertEquals("Dan", saved.params.get("acceptor"));
		assertEquals("6", saved.params.get("sheng"));
		assertEquals("7", saved.params.get("shi"));
		assertEquals("6", saved.params.get("xian"));
		AppRun.until(add::isFinishing);
		assertTrue(add.isFinishing());
	}
}
