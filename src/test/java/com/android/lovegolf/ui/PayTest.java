/*
 * Robolectric tests of the payment screens, opened the way the booking, event, venue, range and
 * wallet screens open them. They pay from the member's balance, with a coupon, or through a
 * third-party route. Each test starts from the session set in signedIn, builds the screen from
 * extras, picks a payment method and confirms. Switching BackendStub between the area6-refused and
 * area6-pay fixtures between clicks makes the same confirm fail first and then succeed. Assertions
 * read recorded requests, toasts, dialogs, the latest popup window and the stored balance;
 * third-party routes are checked to stop short of a confirmed payment.
 */
package com.android.lovegolf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.PopupWindow;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


/** Paying: a booking, an event fee, at a venue, a recharge; balance and coupons. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
	@Before
	public void signedIn() throws Exception {
		// Every test starts signed in with a balance of 300; the coupon and payment requests below
		// send the gid, not the id, as mid.
		BackendStub.start(AppRun.fixtures("area6-pay"));
		LoveGolfApplication.setToken("tk-7");
		LoveGolfApplication.setTel("13800000001");
		LoveGolfApplication.setId("7");
		LoveGolfApplication.setGid("g7");
		LoveGolfApplication.setBalance("300");
	}

	static <T extends Activity> T open(Class<T> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		// Extras come as key and value pairs, so an odd count would make extras[i + 1] go out of
		// bounds.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static PopupWindow popup() {
		// Returns the latest popup window the application has shown, or null when none has been
		// shown.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void bookingPaidFromBalanceWithCoupon() throws Exception {
		// as the tee-time booking (OrderCreateCallback) opens it: 2 seats, 200 in all
		PlatformPayActivity pay = open(PlatformPayActivity.class, "type", "1", "id", "12", "order", "2", "nums", "2",
				"orderno", "A100", "price", "200.0", "recoupon", "5");
		// The coupon box shows only after the coupon reply arrives; its text gives the coupon of
		// 20 and the part usable on this order.
		CheckBox coupon = (CheckBox) pay.findViewById(R.id.CheckBox);
		assertTrue(AppRun.until(() -> coupon.isShown()));
		assertEquals("您的优惠券为20,本次可以使用20.0", coupon.getText().toString());
		assertEquals("g7", BackendStub.last("/api/Index/returncoupon").params.get("mid"));
		coupon.performClick();
		// Checking the coupon takes 20 off the 200 total, giving 180.0.
		assertEquals("180.0", text(pay, R.id.tv_moneys));
		// ll_pt picks paying from the balance, later sent as paytype 1.
		pay.findViewById(R.id.ll_pt).performClick();

		// With the refused fixtures, the confirm only toasts the server's reason and opens no
		// popup.
		BackendStub.start(AppRun.fixtures("area6-refused"));
		pay.findViewById(R.id.btn_ok).performClick();
		assertTrue(AppRun.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(null, popup());

		// Switching back to the paying fixtures lets the same confirm succeed.
		BackendStub.start(AppRun.fixtures("area6-pay"));
		pay.findViewById(R.id.btn_ok).performClick();
		// Success shows the result popup and also sends the booking SMS request for the same order
		// number.
		assertTrue(AppRun.until(() -> popup() != null && BackendStub.last("/api/Index/ordersmsinfo") != null));
		BackendStub.Request paid = BackendStub.last("/api/Membase/mempay");
		assertEquals("180.0", paid.params.get("price"));
		assertEquals("1", paid.params.get("iscoupon"));
		assertEquals("1", paid.params.get("paytype"));
		assertEquals("A100", paid.params.get("orderno"));
		// The stored balance ends at 120, which is 300 less the 180 paid.
		assertEquals("120", LoveGolfApplication.getBalance());
		assertEquals("A100", BackendStub.last("/api/Index/ordersmsinfo").params.get("orderno"));
		PopupWindow done = popup();
		// The popup text is filled in after the popup opens, so the test polls for it.
		assertTrue(AppRun.until(() -> text(done.getContentView(), R.id.tv_content).startsWith("已预定")));
		done.getContentView().findViewById(R.id.btn_ok).performClick();
		// Confirming the popup finishes the pay screen.
		assertTrue(AppRun.until(() -> pay.isFinishing()));
	}

	@Test
	public void eventFeePaidFromBalanceShowsFee() throws Exception {
		// as an activity's page (DetailsPayClickListener) opens it: the id under a blank key
		PayingPlatformPayActivity pay = open(PayingPlatformPayActivity.class, "", "31", "price", "50",
				"time", "2024-05-02~2024-05-03", "type", "2");
		// The fee is shown as passed in, with no coupon applied.
		assertEquals("50", text(pay, R.id.tv_moneys));
		pay.findViewById(R.id.ll_pt).performClick();
		BackendStub.start(AppRun.fixtures("area6-refused"));
		pay.findViewById(R.id.btn_ok).performClick();
		assertTrue(AppRun.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(null, popup());

		BackendStub.start(AppRun.fixtures("area6-pay"));
		pay.findViewById(R.id.btn_ok).performClick();
		assertTrue(AppRun.until(() -> popup() != null));
		BackendStub.Request paid = BackendStub.last("/api/Membase/mempay");
		// The event id given under the blank key is sent as id.
		assertEquals("31", paid.params.get("id"));
		assertEquals("g7", paid.params.get("mid"));
		assertEquals("1", paid.params.get("paytype"));
		// The popup shows the fee with the currency character appended, and the event time as
		// passed in.
		assertEquals("50\u5143", text(popup().getContentView(), R.id.tv_fy1));
		assertEquals("2024-05-02~2024-05-03", text(popup().getContentView(), R.id.tv_sj1));
	}

	@Test
	public void venuePaidWithoutBookingFromBalance() throws Exception {
		// as a course's page (ll_jlbzf) opens it
		PlatformPayClubActivity pay = open(PlatformPayClubActivity.class, "type", "1", "id", "12", "order", "1",
				"price", "0", "recoupon", "8", "qcPrcie", "100");
		CheckBox coupon = (CheckBox) pay.findViewById(R.id.CheckBox);
		// The coupon text is awaited before the quantity is typed.
		assertTrue(AppRun.until(() -> coupon.getText().length() > 0));
		assertEquals("12", BackendStub.last("/api/Index/returncoupon").params.get("id"));
		((TextView) pay.findViewById(R.id.ed_num)).setText("2");
		// The amount is the 100 unit price times the 2 typed, giving 200; the coupon then takes 20
		// off.
		assertEquals("200", text(pay, R.id.tv_moneys));
		coupon.performClick();
		assertEquals("180", text(pay, R.id.tv_moneys));
		pay.findViewById(R.id.ll_pt).performClick();
		BackendStub.start(AppRun.fixtures("area6-refused"));
		pay.findViewById(R.id.btn_ok).performClick();
		assertTrue(AppRun.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));

		BackendStub.start(AppRun.fixtures("area6-pay"));
		pay.findViewById(R.id.btn_ok).performClick();
		assertTrue(AppRun.until(() -> popup() != null));
		// Venue payment uses its own path and sends the quantity as sites.
		BackendStub.Request paid = BackendStub.last("/api/Membase/weiorderpay");
		assertEquals("180", paid.params.get("price"));
		assertEquals("1", paid.params.get("iscoupon"));
		assertEquals("2", paid.params.get("sites"));
		assertEquals("g7", paid.params.get("mid"));
		assertEquals("120", LoveGolfApplication.getBalance());
		// a cleared quantity while the coupon is switched, or an amount of just "." while the
		// quantity is typed, leaves the price as it is
		((TextView) pay.findViewById(R.id.ed_num)).setText("");
		// Two clicks leave the coupon checked as before, so the expected amount stays 180.
		coupon.performClick();
		coupon.performClick();
		((TextView) pay.findViewById(R.id.ed_money)).setText(".");
		((TextView) pay.findViewById(R.id.ed_num)).setText("2");
		assertEquals("180", text(pay, R.id.tv_moneys));
	}

	@Test
	public void alipayLeavesEventFeeUnpaid() throws Exception {
		PayingPlatformPayActivity pay = open(PayingPlatformPayActivity.class, "", "31", "price", "50",
				"time", "2024-05-02~2024-05-03", "type", "2");
		// ll_zfb picks the third-party route under test here.
		pay.findViewById(R.id.ll_zfb).performClick();
		pay.findViewById(R.id.btn_ok).performClick();
		assertTrue(AppRun.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
		// The order is created with paytype 2, yet no paid notice is sent and no result popup
		// opens.
		assertEquals("2", BackendStub.last("/api/Com/createtwoorder").params.get("paytype"));
		assertEquals(null, BackendStub.last("/api/Com/orderPaySuccess"));
		assertEquals(null, popup());
	}

	@Test
	public void unionPayLeavesRangeBookingUnpaid() throws Exception {
		// as the range booking (LxcOrderCallback) opens it: the price extra is an int
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatformPayActivity.class)
				.putExtra("type", "2").putExtra("id", "12").putExtra("nums", "3").putExtra("order", "1")
				.putExtra("price", 3).putExtra("orderno", "L200").putExtra("recoupon", "8");
		PlatformPayActivity pay = Robolectric.buildActivity(PlatformPayActivity.class, intent).setup().get();
		// the amount due is worked out from the 3 places once the range's per-box price is in
		assertTrue(AppRun.until(() -> "72".equals(text(pay, R.id.tv_moneys))));
		pay.findViewById(R.id.ll_yl).performClick();
		pay.findViewById(R.id.btn_ok).performClick();
		// The pay screen starts the card-payment activity with the transaction number from the
		// order-info reply.
		Intent unionPay = AppRun.nextStarted();
		assertEquals("72", BackendStub.last("/api/Membase/mempay").params.get("price"));
		assertEquals("72", BackendStub.last("/pay/unionpay/getUnionOrderInfo.php").params.get("money"));
		assertEquals("TN-8801", unionPay.getStringExtra("tn"));
		// Building that payment activity from the intent, then feeding its result code and data
		// back to the pay screen, plays out the return from it.
		Activity answer = Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, unionPay).setup().get();
		shadowOf(pay).receiveResult(unionPay, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
		// A failure dialog appears and no result popup opens.
		assertEquals("支付失败！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(null, popup());
	}

	@Test
	public void weChatPayWithoutWeChatSaysSoAndIsNotPaid() throws Exception {
		PlatformPayClubActivity pay = open(PlatformPayClubActivity.class, "type", "1", "id", "12", "order", "1",
				"price", "0", "recoupon", "8", "qcPrcie", "100");
		// The ll_wx route ends in the unsupported message; its order is created at 100 first, and
		// the unified order is never requested.
		pay.findViewById(R.id.ll_wx).performClick();
		pay.findViewById(R.id.btn_ok).performClick();
		assertTrue(AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertEquals(pay.getString(R.string.errcode_unsupported),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("100", BackendStub.last("/api/Membase/threecreateorder").params.get("price"));
		assertEquals(null, BackendStub.last("/pay/unifiedorder"));
		// The dialog's negative button closes the pay screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(AppRun.until(() -> pay.isFinishing()));
	}

	@Test
	public void rechargeGoesToAlipayAndStaysUnpaid() throws Exception {
		// as the wallet (AplyActivity btn_cz) opens it
		AplyDetailsActivity recharge = open(AplyDetailsActivity.class, "type", "1");
		((TextView) recharge.findViewById(R.id.ed_money)).setText("100");
		// With the refused fixtures, the first confirm toasts the server's reason.
		BackendStub.start(AppRun.fixtures("area6-refused"));
		recharge.findViewById(R.id.btn_ok).performClick();
		assertTrue(AppRun.until(() -> "充值金额有误".equals(ShadowToast.getTextOfLatestToast())));

		BackendStub.start(AppRun.fixtures("area6-pay"));
		recharge.findViewById(R.id.btn_ok).performClick();
		assertTrue(AppRun.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
		// The recharge order carries the typed amount and the gid as user_id; it is never reported
		// paid, and the screen stays open.
		BackendStub.Request order = BackendStub.last("/api/Goods/saveRechargeOrder");
		assertEquals("100", order.params.get("money"));
		assertEquals("g7", order.params.get("user_id"));
		assertEquals(null, BackendStub.last("/api/Goods/orderPaySuccess"));
		assertTrue(!recharge.isFinishing());
	}

	/**
	 * Works like the Activity overload, but for views such as a popup's content.
	 */
	static String text(android.view.View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
