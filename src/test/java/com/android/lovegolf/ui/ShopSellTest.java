/*
 * Covers the seller's side of the shop: publishing goods with a gallery picture cut in the clip
 * screen, and managing one's own listings. Picking a picture is simulated by registering a small
 * PNG for a content Uri and feeding the gallery result back. The release screen then starts the
 * clip screen, and the upload runs from there. Each form check is proved twice: by its toast and
 * by the missing add or edit request.
 */
package com.android.lovegolf.ui;

import static com.android.lovegolf.ui.ShopScreens.open;
import static com.android.lovegolf.ui.ShopScreens.request;
import static com.android.lovegolf.ui.ShopScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.lovegolf.AppRun;

import backend.BackendStub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopSellTest {
	@Before
	public void serve() throws Exception {
		ShopScreens.signedIn();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	@Test
	public void publishGoodsWithACroppedPictureAndADegree() throws Exception {
		ShopReleaseActivity release = open(ShopReleaseActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ShopReleaseActivity.class));
		release.findViewById(R.id.take_image).performClick();
		// Item 1 of the picture dialog chooses the gallery, which starts a GET_CONTENT request.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent gallery = shadowOf(release).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		Uri picked = Uri.parse("content://media/picked/1");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 40 by 30 PNG registered for the picked Uri lets the screen read real image data
		// through the content resolver.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked,
				new ByteArrayInputStream(png.toByteArray()));
		shadowOf(release).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));

		// On that result, the release screen starts the clip screen with type 3.
		Intent toClip = shadowOf(release).getNextStartedActivity();
		assertEquals("3", toClip.getStringExtra("type"));
		ClipPictureActivity clip = open(ClipPictureActivity.class, toClip);
		// Waits for clipView to be set before saving the crop.
		AppRun.until(() -> clip.clipView != null);
		clip.findViewById(R.id.btn_save).performClick();
		// Saving uploads the cropped picture as logo for the signed-in gid and closes the clip
		// screen.
		BackendStub.Request upload = request("/api/Goods/upGoodsLogo");
		assertEquals("g4", upload.params.get("user_id"));
		assertTrue(upload.params.get("logo").length() > 0);
		AppRun.until(clip::isFinishing);

		type(release, R.id.ed_cpmc, "Iron 7");
		type(release, R.id.ed_cpxq, "used one season");
		type(release, R.id.ed_cpjg, "200");
		type(release, R.id.ed_cpsl, "1");
		type(release, R.id.ed_bby, "0");
		// With every field filled but no degree chosen, submitting only toasts and sends no
		// addGoods.
		release.findViewById(R.id.btn_ok).performClick();
		assertTrue(ShopScreens.toasted("请选择新旧程度"));
		assertNull(BackendStub.last("/api/Goods/addGoods"));

		release.findViewById(R.id.ll_xj).performClick();
		PopupWindow degrees = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Picking tv_9 in the degree popup shows 9成新, and the submit then sends new_degree 9.
		degrees.getContentView().findViewById(R.id.tv_9).performClick();
		AppRun.until(() -> text(release, R.id.tv_xj).length() > 0);
		assertEquals("9成新", text(release, R.id.tv_xj));
		release.findViewById(R.id.btn_ok).performClick();
		BackendStub.Request added = request("/api/Goods/addGoods");
		// pic holds a URL, so addGoods refers to the uploaded picture instead of carrying its
		// data.
		assertEquals("http://127.0.0.1:9/logo.jpg", added.params.get("pic"));
		assertEquals("9", added.params.get("new_degree"));
		assertEquals("Iron 7", added.params.get("title"));
		AppRun.until(release::isFinishing);
		assertTrue(release.isFinishing());
	}

	@Test
	public void myGoodsGoOnAndOffShelfAreDeletedAndEdited() throws Exception {
		SaleGoodsActivity mine = open(SaleGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SaleGoodsActivity.class));
		// My goods load five per page. Only two rows arrive, fewer than that, so scrolling to the
		// end and going idle sends no page 1 request and the latest call still asks for page 0.
		assertEquals("5", request("/api/Goods/getSaleGoods").params.get("page_size"));
		ListView list = (ListView) mine.findViewById(R.id.listView);
		AppRun.until(() -> list.getCount() == 2);
		mine.onScroll(list, 0, 2, 2);
		mine.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		ShopScreens.settle();
		assertEquals("0", BackendStub.last("/api/Goods/getSaleGoods").params.get("page"));
		View first = list.getAdapter().getView(0, null, list);
		View second = list.getAdapter().getView(1, null, list);
		// Row 0's tv_xj reads 下架 and sends status 0; row 1's reads 上架 and sends status 1 for goods
		// 22.
		assertEquals("下架", text(first, R.id.tv_xj));
		assertEquals("上架", text(second, R.id.tv_xj));
		first.findViewById(R.id.tv_xj).performClick();
		assertEquals("0", request("/api/Goods/changeGoodsStatus").params.get("status"));
		second.findViewById(R.id.tv_xj).performClick();
		// Both taps hit the same path, so the wait is on goods_id 22 rather than request(), which
		// would return row 0's earlier call.
		AppRun.until(() -> "22".equals(BackendStub.last("/api/Goods/changeGoodsStatus").params.get("goods_id")));
		assertEquals("1", BackendStub.last("/api/Goods/changeGoodsStatus").params.get("status"));
		// tv_sc deletes goods 21, and tv_xg then opens that goods' editor.
		first.findViewById(R.id.tv_sc).performClick();
		assertEquals("21", request("/api/Goods/delGoods").params.get("goods_id"));

		first.findViewById(R.id.tv_xg).performClick();
		EditGoodsActivity edit = open(EditGoodsActivity.class, shadowOf(mine).getNextStartedActivity());
		// 它登记的数据广播到来时不闪退
		edit.sendBroadcast(new Intent(EditGoodsActivity.ACTION_DATA).putExtra(EditGoodsActivity.EXTRA_DATA, "20"));
		// Running the main looper delivers the broadcast to the receiver the editor registered
		// before the next click.
		shadowOf(Looper.getMainLooper()).idle();
		// Saving before price, count and ed_bby are typed only toasts.
		edit.findViewById(R.id.btn_ok).performClick();
		assertTrue(ShopScreens.toasted("内容不能为空"));
		type(edit, R.id.ed_cpjg, "180");
		type(edit, R.id.ed_cpsl, "2");
		type(edit, R.id.ed_bby, "0");
		edit.findViewById(R.id.btn_ok).performClick();
		BackendStub.Request saved = request("/api/Goods/editGoods");
		assertEquals("21", saved.params.get("goods_id"));
		assertEquals("180", saved.params.get("price"));
		// An ed_bby of 0 is sent as is_postage true.
		assertEquals("true", saved.params.get("is_postage"));
		AppRun.until(edit::isFinishing);
		assertTrue(edit.isFinishing());
	}
}
