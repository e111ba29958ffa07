/*
 * Robolectric tests of the handicap screens: the member's own record list, the card request form
 * with its image viewer, and the club ranking with player details and photo upload. Each test
 * opens screens through SocialRun helpers, clicks views, then checks what the screens show and
 * which requests BackendStub recorded, with their paths and parameters. When the app starts a
 * screen, the test takes the next started intent from AppRun and opens the target with it. Each
 * hop therefore runs on the intent the app actually built.
 */
package com.android.lovegolf.ui;

import static com.android.lovegolf.ui.SocialRun.clickRow;
import static com.android.lovegolf.ui.SocialRun.intent;
import static com.android.lovegolf.ui.SocialRun.list;
import static com.android.lovegolf.ui.SocialRun.open;
import static com.android.lovegolf.ui.SocialRun.row;
import static com.android.lovegolf.ui.SocialRun.sent;
import static com.android.lovegolf.ui.SocialRun.text;
import static com.android.lovegolf.ui.SocialRun.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.LoveGolfApplication;

import backend.BackendStub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HandicapsTest {
	@Before
	public void serve() throws Exception {
		// Runs before every test, so each one starts signed in through SocialRun with the
		// area8-social fixture set.
		SocialRun.signIn("area8-social");
	}

	@Test
	public void handicapRecordsAndACardRequest() throws Exception {
		// 个人中心的“差点记录”不带参数
		AlmostActivity records = open(AlmostActivity.class, intent(AlmostActivity.class));
		ListView list = list(records, 2);
		// The id sent comes from somewhere other than the intent, which carries no extras.
		assertEquals("7", BackendStub.last("/api/Membase/almostlist").params.get("id"));
		View second = row(list, 1);
		assertEquals("2016-06-01", text(second, R.id.tv_rq));
		assertEquals("82", text(second, R.id.tv_zg));
		// Tapping the first record starts the certificate picture screen; opening it with that
		// same intent checks the picture URL the list put in it.
		clickRow(list, 0);
		Intent card = AppRun.nextStarted();
		CertificationActivity picture = open(CertificationActivity.class, card);
		assertEquals("http://127.0.0.1:1/a1.jpg", picture.imageUrls[0]);

		// The save button shows a popup form rather than a new screen, so the form is reached
		// through the application's latest popup window.
		records.findViewById(R.id.btn_save).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View form = popup.getContentView();
		// The empty-name click comes first so the request count further down can prove it was
		// refused.
		form.findViewById(R.id.btn_ok).performClick();
		((EditText) form.findViewById(R.id.ed_almost)).setText("赵六");
		form.findViewById(R.id.btn_ok).performClick();
		// The card request's reply supplies the picture URL that the next started intent carries
		// as its data extra.
		BackendStub.Request request = sent("/api/Membase/precard");
		assertEquals("赵六", request.params.get("name"));
		Intent image = AppRun.nextStarted();
		// 没填姓名时那一下没有发出请求
		assertEquals(1, BackendStub.requests().stream().filter(r -> r.path.equals("/api/Membase/precard")).count());
		assertEquals(AlmostImageActivity.class.getName(), image.getComponent().getClassName());
		assertEquals("http://127.0.0.1:1/card.png", image.getStringExtra("data"));
		// This viewer opens before storage is marked mounted; the save check below concerns only
		// the viewer opened afterwards.
		open(AlmostImageActivity.class, image);

		// 图片存进 SD 卡的 lovegolf 文件夹，文件夹还没有时先建好
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The expected file name is the last path segment of the URL passed in the data extra.
		File saved = new File(Environment.getExternalStorageDirectory(), "lovegolf/ic_launcher.png");
		open(AlmostImageActivity.class, intent(AlmostImageActivity.class)
				.putExtra("data", System.getProperty("lovegolf.base.url") + "/Uploads/ic_launcher.png"));
		// The save finishes asynchronously, so the test polls until the file exists and asserts
		// that it appeared.
		assertTrue(AppRun.until(saved::isFile));
	}

	@Test
	public void rankingItsPlayersAndAnUploadedCard() throws Exception {
		// The name is set before opening because the ranking line greets the member by it.
		LoveGolfApplication.setName("老王");
		AlmostListActivity ranking = open(AlmostListActivity.class, intent(AlmostListActivity.class));
		ListView list = list(ranking, 2);
		BackendStub.Request request = BackendStub.last("/api/Club/almostorder");
		assertEquals("1", request.params.get("rank"));
		assertEquals("0", request.params.get("lastbasts"));
		// The greeting joins the session name with the member's place taken from the ranking
		// reply.
		assertEquals("你好，老王，你的排名是第7名", text(ranking.getWindow().getDecorView(), R.id.tv_pm));
		assertEquals("李四", text(row(list, 1), R.id.tv_name));

		// A row tap starts a screen carrying that row's player id; the details button on another
		// row starts the details screen instead, with a count extra.
		clickRow(list, 1);
		assertEquals("12", AppRun.nextStarted().getStringExtra("id"));
		row(list, 0).findViewById(R.id.btn_details).performClick();
		Intent details = AppRun.nextStarted();
		assertEquals("7", details.getStringExtra("count"));
		AlmostListDetailsActivity player = open(AlmostListDetailsActivity.class, details);
		ListView records = list(player, 2);
		// Opened from the first row's details button, the screen asks for that player's records
		// and shows the player's name at the top.
		assertEquals("11", BackendStub.last("/api/Club/almostlist").params.get("id"));
		assertEquals("张三", text(player.getWindow().getDecorView(), R.id.tv_name));
		clickRow(records, 1);
		// A record tap passes that record's picture URL under the pic extra.
		assertEquals("http://127.0.0.1:1/a2.jpg", AppRun.nextStarted().getStringExtra("pic"));

		// 拍照按钮：从相册选一张，Base64 上传
		ranking.findViewById(R.id.btn_pz).performClick();
		AlertDialog source = ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 of the source dialog must start an activity for a result, and its intent is taken
		// so a reply can be sent back.
		shadowOf(source).clickOnItem(1);
		Intent pick = shadowOf(ranking).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// A result with no data URI only shows the take-picture toast and uploads nothing, as the
		// null check before the real result confirms.
		shadowOf(ranking).receiveResult(pick, Activity.RESULT_OK, new Intent());
		assertTrue(toasted(ranking.getString(R.string.take_picter)));
		Uri photo = Uri.parse("content://media/photo/1");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 4-by-4 bitmap compressed to PNG gives real image bytes, registered as the content
		// behind the photo URI so the screen can read it through its content resolver.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		shadowOf(ranking.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
		assertNull(BackendStub.last("/api/Membase/upmemal"));
		shadowOf(ranking).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		// A non-empty picstr shows the picked image was read and encoded into the upload.
		assertTrue(sent("/api/Membase/upmemal").params.get("picstr").length() > 0);
		assertTrue(toasted("保存成功"));
	}
}
