/*
 * Exercises the mall itself: its category tabs, sorting and search, paged goods lists, and goods
 * pages with pictures, styles and comments. It also covers chat with a second-hand seller and the
 * login prompt for signed-out users. openMall reaches the mall the way a user does, through the
 * main screen's shop button, and waits for the ViewPager's adapter before touching any tab. The
 * goods-list helpers switch pages and wait for each fragment's XListView to fill, while
 * goodsListWith waits for the latest list call to carry a given parameter.
 */
package com.android.lovegolf.ui;

import static com.android.lovegolf.ui.ShopScreens.open;
import static com.android.lovegolf.ui.ShopScreens.request;
import static com.android.lovegolf.ui.ShopScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.widget.xlist.XListView;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.activity.Main2Activity;

import backend.BackendStub;

import app.eventorder.GoodsFragment;
import app.eventorder.GoodsListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	@Before
	public void serve() throws Exception {
		ShopScreens.signedIn();
	}

	private ShopActivity openMall() throws Exception {
		// MainActivity is built without an Intent, so only the shop screen it starts goes through
		// open's target check.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_shop).performClick();
		ShopActivity shop = open(ShopActivity.class, shadowOf(main).getNextStartedActivity());
		ViewPager pager = (ViewPager) shop.findViewById(R.id.mViewPager);
		// Waits for the pager's adapter, which the tab clicks and fragment lookups below rely on.
		AppRun.until(() -> pager.getAdapter() != null);
		return shop;
	}

	@Test
	public void mallShowsCategoriesSortsAndOpensOrdersAndService() throws Exception {
		ShopActivity shop = openMall();
		LinearLayout tabs = (LinearLayout) shop.findViewById(R.id.mRadioGroup_content);
		// Three category tabs are built into mRadioGroup_content; page 0 holds a goods list and
		// page 2 the second-hand GoodsFragment.
		assertEquals(3, tabs.getChildCount());
		assertEquals("球杆", ((android.widget.TextView) tabs.getChildAt(1)).getText().toString());
		assertTrue(shop.shopNewsFragments.get(0) instanceof GoodsListFragment);
		assertTrue(shop.shopNewsFragments.get(2) instanceof GoodsFragment);
		// The unread order count is fetched with the gid as mid and shown as 2 on the badge.
		assertEquals("g4", request("/api/Membase/seenoreadordernum").params.get("mid"));
		AppRun.until(() -> shop.findViewById(R.id.unread_msg_number).getVisibility() == View.VISIBLE);
		assertEquals("2", text(shop, R.id.unread_msg_number));

		// Clicking a tab moves the pager to the same index and marks that tab selected.
		tabs.getChildAt(1).performClick();
		assertEquals(1, ((ViewPager) shop.findViewById(R.id.mViewPager)).getCurrentItem());
		assertTrue(tabs.getChildAt(1).isSelected());
		// ll_price requests the list again with order_type 3, and the search popup pwSearch then
		// requests it with goods_name.
		shop.findViewById(R.id.ll_price).performClick();
		assertEquals("3", goodsListWith("order_type", "3").params.get("order_type"));
		((EditText) shop.pwSearch.getContentView().findViewById(R.id.popup_window_et_search)).setText("Putter");
		shop.pwSearch.getContentView().findViewById(R.id.popup_window_tv_ok).performClick();
		assertEquals("Putter", goodsListWith("goods_name", "Putter").params.get("goods_name"));

		// ll_order opens the order screen, and ll_kf opens the service chat screen.
		shop.findViewById(R.id.ll_order).performClick();
		assertEquals(WeiShopOrderActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
		shop.findViewById(R.id.ll_kf).performClick();
		assertEquals(Main2Activity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * getGoodsList is called again on every sort, search and page, so a plain request() would
	 * already be satisfied by an earlier call.
	 */
	private static BackendStub.Request goodsListWith(String key, String value) throws InterruptedException {
		AppRun.until(() -> BackendStub.last("/api/Goods/getGoodsList") != null
				&& value.equals(BackendStub.last("/api/Goods/getGoodsList").params.get(key)));
		return BackendStub.last("/api/Goods/getGoodsList");
	}

	/**
	 * Switches the pager, waits for that page's fragment view, then waits for at least four rows
	 * in its XListView's adapter.
	 */
	private static XListView goodsList(ShopActivity shop, int page) throws InterruptedException {
		((ViewPager) shop.findViewById(R.id.mViewPager)).setCurrentItem(page);
		AppRun.until(() -> shop.shopNewsFragments.get(page).getView() != null);
		XListView list = (XListView) shop.shopNewsFragments.get(page).getView().findViewById(R.id.xListView);
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 4);
		return list;
	}

	@Test
	public void goodsListLoadsTheNextPageOnScroll() throws Exception {
		XListView list = goodsList(openMall(), 0);
		// rows is the count after the first load, page 0.
		int rows = list.getAdapter().getCount();
		assertEquals("0", BackendStub.last("/api/Goods/getGoodsList").params.get("page"));
		// Up to ten drags from near the bottom to near the top, stopping once the last row is
		// visible. The list must then ask for page 1 and grow past rows.
		for (int i = 0; i < 10 && list.getLastVisiblePosition() < rows - 1; i++) {
			AppRun.drag(list, list.getHeight() - 5, 5);
		}
		assertTrue(AppRun.until(() -> "1".equals(BackendStub.last("/api/Goods/getGoodsList").params.get("page"))));
		assertTrue(AppRun.until(() -> list.getAdapter().getCount() > rows));
	}

	@Test
	public void goodsPageShowsPicturesStylesAndComments() throws Exception {
		ShopActivity shop = openMall();
		XListView list = goodsList(shop, 0);
		assertEquals("1", BackendStub.last("/api/Goods/getGoodsList").params.get("cate_id"));
		// Position 2 opens goods 12 with type 1, a mall item, and the page shows its price,
		// postage and sold count.
		list.performItemClick(null, 2, 0);
		Intent toDetails = shadowOf(shop).getNextStartedActivity();
		assertEquals("1", toDetails.getStringExtra("type"));
		ShopDetailsActivity details = open(ShopDetailsActivity.class, toDetails);
		assertEquals("12", request("/api/Goods/getGoodsInfo").params.get("goods_id"));
		AppRun.until(() -> text(details, R.id.tv_name).length() > 0);
		assertEquals("Driver X", text(details, R.id.tv_name));
		assertEquals("¥100", text(details, R.id.tv_price));
		assertEquals("邮费：10", text(details, R.id.tv_postage));
		assertEquals("已售12件", text(details, R.id.tv_count));

		// The main picture opens the image pager with the picture URLs.
		details.findViewById(R.id.iv_photo).performClick();
		Intent photo = shadowOf(details).getNextStartedActivity();
		assertEquals(ImagePagerActivity.class.getName(), photo.getComponent().getClassName());
		assertEquals("http://127.0.0.1:9/d.jpg", photo.getStringArrayExtra("image_urls")[0]);

		details.findViewById(R.id.ll_ck).performClick();
		GoodsDetailsListActivity styles = open(GoodsDetailsListActivity.class, shadowOf(details).getNextStartedActivity());
		assertEquals("12", request("/api/Goods/getGoodsPic").params.get("goods_id"));
		ListView styleList = (ListView) styles.findViewById(R.id.listView1);
		AppRun.until(() -> styleList.getCount() == 2);
		// Row 0 is built before row 1's picture is tapped; the pager then opens at index 1, with
		// blue.jpg second in image_urls.
		styleList.getAdapter().getView(0, null, styleList);
		styleList.getAdapter().getView(1, null, styleList).findViewById(R.id.iv_image).performClick();
		Intent stylePhoto = shadowOf(styles).getNextStartedActivity();
		assertEquals(1, stylePhoto.getIntExtra("image_index", -1));
		assertEquals("http://127.0.0.1:9/blue.jpg", stylePhoto.getStringArrayExtra("image_urls")[1]);

		details.findViewById(R.id.ll_pl).performClick();
		GoodsCommentActivity comments = open(GoodsCommentActivity.class, shadowOf(details).getNextStartedActivity());
		ListView commentList = (ListView) comments.findViewById(R.id.listView1);
		AppRun.until(() -> commentList.getCount() == 2);
		// Once the two comments load, the comment page shows the good-rate percentage and the
		// good-review count.
		assertEquals("95%", text(comments, R.id.tv_hpl));
		assertEquals("好评(19)", text(comments, R.id.tv_hp));
	}

	@Test
	public void secondHandSellerIsReachedByChatButNotOneself() throws Exception {
		ShopActivity shop = openMall();
		XListView list = goodsList(shop, 2);
		assertEquals("2", BackendStub.last("/api/Goods/getGoodsList").params.get("cate_id"));
		View market = shop.shopNewsFragments.get(2).getView();
		// On the second-hand page, ll_fb opens publishing and ll_jl the seller's own goods.
		market.findViewById(R.id.ll_fb).performClick();
		assertEquals(ShopReleaseActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
		market.findViewById(R.id.ll_jl).performClick();
		assertEquals(SaleGoodsActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
		list.performItemClick(null, 1, 0);
		Intent toDetails = shadowOf(shop).getNextStartedActivity();
		// Second-hand goods open with type 2, and their page shows the ll_zx contact bar.
		assertEquals("2", toDetails.getStringExtra("type"));
		ShopDetailsActivity details = open(ShopDetailsActivity.class, toDetails);
		assertEquals(View.VISIBLE, details.findViewById(R.id.ll_zx).getVisibility());
		AppRun.until(() -> text(details, R.id.tv_name).length() > 0);

		// Setting the session tel to the number the chat later uses as the seller's userId makes
		// the goods one's own, so pressing contact only toasts and starts nothing.
		LoveGolfApplication.setTel("13900000009");
		details.findViewById(R.id.btn_zx).performClick();
		assertTrue(ShopScreens.toasted("这是您自己的商品"));
		assertNull(shadowOf(details).getNextStartedActivity());

		LoveGolfApplication.setTel("13800000004");
		// With the buyer's tel restored, contact starts a chat with the seller's number as userId
		// and their name, and stores session id 11.
		details.findViewById(R.id.btn_zx).performClick();
		Intent chat = shadowOf(details).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("13900000009", chat.getStringExtra("userId"));
		assertEquals("Bob", chat.getStringExtra("userName"));
		assertEquals("11", LoveGolfApplication.getSessionId());
	}

	@Test
	public void signedOutUserIsAskedToLogInForOrders() throws Exception {
		// A null token counts as signed out: the orders button shows a dialog instead of starting
		// the order screen.
		LoveGolfApplication.setToken(null);
		ShopActivity shop = openMall();
		shop.findViewById(R.id.ll_order).performClick();
		assertNull(shadowOf(shop).getNextStartedActivity());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
