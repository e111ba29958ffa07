/*
 * Exercises the coach list, the coach detail page, and the coach centre with its edit screens
 * under Robolectric. SocialRun.signIn loads the area8-social fixtures before every test, and the
 * SocialRun helpers handle opening screens, reading rows and text, typing, finding sent requests
 * and toasts. Each screen is reached by triggering an entry and building the activity from the
 * intent it started; the test then checks the rendered text and the parameters BackendStub
 * recorded. Restarting BackendStub with area8-error makes the next calls fail so the failure
 * toasts can be checked, and restarting with area8-social restores normal answers.
 */
package com.android.lovegolf.ui;

import static com.android.lovegolf.ui.SocialRun.intent;
import static com.android.lovegolf.ui.SocialRun.list;
import static com.android.lovegolf.ui.SocialRun.open;
import static com.android.lovegolf.ui.SocialRun.row;
import static com.android.lovegolf.ui.SocialRun.sent;
import static com.android.lovegolf.ui.SocialRun.text;
import static com.android.lovegolf.ui.SocialRun.toasted;
import static com.android.lovegolf.ui.SocialRun.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.LoveGolfApplication;

import backend.BackendStub;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoachesTest {
	/**
	 * Gives SocialRun.signIn the area8-social fixture set before every test, so each test starts
	 * from the same login and data.
	 */
	@Before
	public void serve() throws Exception {
		SocialRun.signIn("area8-social");
	}

	@Test
	public void coachListLikesCallsAndOpensACoach() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_coach).performClick();
		CoachActivity coaches = open(CoachActivity.class, AppRun.nextStarted());
		ListView list = list(coaches, 2);
		// The first list load asks for page 1.
		assertEquals("1", sent("/api/Membase/coachlist").params.get("pages"));
		View first = row(list, 0);
		assertEquals("王教练", text(first, R.id.tv_name));
		assertEquals("\u00a5300", text(first, R.id.tv_money));
		assertEquals("1.5km", text(first, R.id.tv_distance));
		assertEquals("李教练", text(row(list, 1), R.id.tv_name));

		first.findViewById(R.id.tv_dz).performClick();
		// A like sends the signed-in member g7 as mid, the coach c1 as cid, and the token tk-7.
		BackendStub.Request like = sent("/api/Membase/setzan");
		assertEquals("g7", like.params.get("mid"));
		assertEquals("c1", like.params.get("cid"));
		assertEquals("tk-7", like.params.get("token"));
		// the like reloads the list
		assertTrue(AppRun.until(() -> BackendStub.requests().stream().filter(r -> r.path.equals("/api/Membase/coachlist")).count() == 2));
		// The list reference is taken again after the reload rather than reusing the earlier one.
		list = list(coaches, 2);

		// The ll_sms entry on a row only opens a popup; it starts no activity.
		row(list, 1).findViewById(R.id.ll_sms).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());

		SocialRun.clickRow(list, 1);
		Intent details = AppRun.nextStarted();
		assertEquals(CoachDetailsActivity.class.getName(), details.getComponent().getClassName());
		// The detail intent passes the whole row as JSON in data, so the second row's id c2
		// appears inside it.
		assertTrue(details.getStringExtra("data").contains("\"id\":\"c2\""));

		BackendStub.start(AppRun.fixtures("area8-error"));
		// With the error fixtures the same like must end in the 操作失败 toast.
		row(list, 0).findViewById(R.id.tv_dz).performClick();
		assertTrue(toasted("操作失败"));
	}

	@Test
	public void coachListStartsTheNavigationEngine() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_coach).performClick();
		CoachActivity coaches = open(CoachActivity.class, AppRun.nextStarted());
		// Only the loading flag is checked; the test passes once it turns true.
		assertTrue(AppRun.until(() -> coaches.loading));
	}

	@Test
	public void coachPageShowsDetailsAndTurnsItsBanner() throws Exception {
		Intent intent = intent(CoachDetailsActivity.class).putExtra("data", "{\"id\":\"c2\",\"tel\":\"13900000002\"}");
		CoachDetailsActivity page = open(CoachDetailsActivity.class, intent);
		// The name is filled after the getcd request returns, which carries the data JSON's id as
		// mid and its tel as tel.
		assertTrue(AppRun.until(() -> "李教练".equals(text(page.getWindow().getDecorView(), R.id.tv_name))));
		BackendStub.Request request = BackendStub.last("/api/Membase/getcd");
		assertEquals("c2", request.params.get("mid"));
		assertEquals("13900000002", request.params.get("tel"));
		assertEquals("200元/课时", text(page.getWindow().getDecorView(), R.id.tv_bz));
		assertEquals("上海体育学院", text(page.getWindow().getDecorView(), R.id.tv_xy));
		ViewPager banner = (ViewPager) page.findViewById(R.id.vp_image);
		assertEquals(2, banner.getAdapter().getCount());
		assertEquals(2, ((LinearLayout) page.findViewById(R.id.ll_dotLayout)).getChildCount());
		// A two-image banner gets two pages and two dots, and must advance to item 1 without any
		// touch.
		assertTrue(AppRun.until(() -> banner.getCurrentItem() == 1));

		// 球场页的教练入口只带 id 和 tel；服务器拒绝时提示原因
		BackendStub.start(AppRun.fixtures("area8-error"));
		// This entry passes only id and tel extras, and getcd still uses the id c9 as mid; under
		// the error fixtures the screen toasts the refusal.
		open(CoachDetailsActivity.class, intent(CoachDetailsActivity.class).putExtra("id", "c9").putExtra("tel", "139"));
		assertTrue(toasted("操作失败"));
		assertEquals("c9", BackendStub.last("/api/Membase/getcd").params.get("mid"));
	}

	@Test
	public void coachCentreAndItsEditScreens() throws Exception {
		// Role 3 sends the account button to the coach centre; a bare View carrying the
		// btn_account id is enough, because onClick is reached with only that id.
		LoveGolfApplication.setRole("3");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View account = new View(main);
		account.setId(R.id.btn_account);
		main.onClick(account);
		CoachAccountActivity centre = open(CoachAccountActivity.class, AppRun.nextStarted());
		View screen = centre.getWindow().getDecorView();
		assertTrue(AppRun.until(() -> "王教练".equals(text(screen, R.id.tv_name))));
		// coachindex is called with id 7, while the list tests send g7 as mid.
		assertEquals("7", BackendStub.last("/api/Membase/coachindex").params.get("id"));
		assertEquals("12", text(screen, R.id.tv_love));
		assertEquals("LV3", text(screen, R.id.tv_str));
		assertEquals(View.VISIBLE, centre.findViewById(R.id.iv_hx3).getVisibility());
		assertEquals(View.GONE, centre.findViewById(R.id.iv_hx4).getVisibility());
		assertEquals("2", text(screen, R.id.unread_msg_number));
		assertEquals(View.GONE, centre.findViewById(R.id.unread_msg_number2).getVisibility());
		// The third badge is filled by a later request than the others, so it is polled instead of
		// read at once.
		assertTrue(AppRun.until(() -> "4".equals(text(screen, R.id.unread_msg_number1))));

		centre.findViewById(R.id.ll_jj).performClick();
		// This screen is opened from Robolectric's shadow record of started activities rather than
		// AppRun.nextStarted.
		CoachIntroductionActivity intro = open(CoachIntroductionActivity.class, shadowOf(centre).getNextStartedActivity());
		assertTrue(AppRun.until(() -> "上海体育学院".equals(text(intro.getWindow().getDecorView(), R.id.ed_xy))));
		type(intro, R.id.ed_phone, "");
		// An empty phone must toast the coach_null string and send no editcoachintro request.
		intro.findViewById(R.id.btn_ok).performClick();
		assertTrue(toasted(intro.getString(R.string.coach_null)));
		assertNull(BackendStub.last("/api/Membase/editcoachintro"));
		type(intro, R.id.ed_phone, "13900000009");
		// Tapping tv_wj sets the level sent on save to 外籍教练.
		intro.findViewById(R.id.tv_wj).performClick();
		intro.findViewById(R.id.btn_ok).performClick();
		BackendStub.Request edit = sent("/api/Membase/editcoachintro");
		assertEquals("外籍教练", edit.params.get("level"));
		assertEquals("13900000009", edit.params.get("phone"));
		assertTrue(AppRun.until(intro::isFinishing));

		centre.findViewById(R.id.ll_lx).performClick();
		CoachContactActivity contact = open(CoachContactActivity.class, shadowOf(centre).getNextStartedActivity());
		type(contact, R.id.ed_phone, "075512345678");
		contact.findViewById(R.id.btn_ok).performClick();
		assertEquals("075512345678", sent("/api/Membase/savememphone").params.get("phone"));
		assertTrue(AppRun.until(contact::isFinishing));

		centre.findViewById(R.id.ll_sf).performClick();
		CoachChargeActivity charge = open(CoachChargeActivity.class, shadowOf(centre).getNextStartedActivity());
		type(charge, R.id.ed_jg, "350");
		// The stub is switched after typing and before saving, so the save fails: the fee 350 is
		// still sent as percourt, the toast appears, and the screen stays open for another try.
		BackendStub.start(AppRun.fixtures("area8-error"));
		charge.findViewById(R.id.btn_ok).performClick();
		assertTrue(toasted("操作失败"));
		assertEquals("350", BackendStub.last("/api/Membase/setperfee").params.get("percourt"));
		assertFalse(charge.isFinishing());

		// The normal fixtures are restored before the share entry, because the share downloads an
		// image from the stub.
		BackendStub.start(AppRun.fixtures("area8-social"));
		centre.findViewById(R.id.ll_hy).performClick();
		AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(share).getMessage().toString().contains("13800000007"));
		// the share image is fetched from the backend and saved for the share
		File image = new File(Environment.getExternalStorageDirectory(), "lovegolf.jpg");
		// The saved file must match the fixture byte for byte, which is checked once its length
		// matches.
		byte[] served = Files.readAllBytes(AppRun.fixtures("area8-social").resolve("Uploads/ic_launcher.png"));
		assertTrue(AppRun.until(() -> image.length() == served.length));
		assertArrayEquals(served, Files.readAllBytes(image.toPath()));
	}
}
