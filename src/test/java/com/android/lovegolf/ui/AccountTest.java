/*
 * Exercises sign-in, registration, password reset and change, settings, WeChat binding, session
 * expiry and app update under Robolectric. Requests go to a BackendStub that answers from a
 * fixture folder. Each test starts logged out, and tests that need failing or different replies
 * call BackendStub.start again partway through. A screen reached by navigation is built from the
 * intent that AppRun.nextStarted returns. Requests are checked through BackendStub.last for their
 * path, replies that arrive later are awaited with AppRun.until, and settle gives time to pass
 * before asserting that a request never came.
 */
package com.android.lovegolf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import app.endpoints.ApiEndpoints;
import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.base.WebActivity;
import com.android.lovegolf.untils.NewVersionDialog;
import com.android.lovegolf.untils.StoragePaths;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.domain.User;

import backend.BackendStub;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Runs before every test, so no token, chat id, contact or WeChat openid carries over from an
	 * earlier test.
	 */
	@Before
	public void serve() throws Exception {
		BackendStub.start(AppRun.fixtures("account"));
		LoveGolfApplication.setToken(null);
		LoveGolfApplication.getInstance().setHxId(null);
		LoveGolfApplication.getInstance().setContactList(new HashMap<String, User>());
		// Without this property the WeChat button fails before any request; the WeChat test sets
		// it itself.
		System.clearProperty("lovegolf.wechat.openid");
	}

	/**
	 * Checking the intent's target first makes a wrong navigation fail with both class names
	 * instead of building the wrong screen; setup runs create, start and resume.
	 */
	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * The view must be an EditText, or the cast throws.
	 */
	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Mode 0 is MODE_PRIVATE; the tests expect the app to keep the saved phone and password here
	 * as user_phone and user_pwd.
	 */
	private static SharedPreferences setting() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0);
	}

	/** Lets about a second pass, for what should not happen. */
	private static void settle() throws InterruptedException {
		// The one-element array lets the lambda keep a count. The condition first holds on its
		// 11th call, so until idles the main looper 10 times for 100 ms and sleeps 10 times for 20
		// ms, giving 1 s of looper time and 0.2 s of real time.
		int[] steps = {0};
		AppRun.until(() -> ++steps[0] > 10);
	}

	private static boolean toasted(String text) {
		// Only the newest toast is compared, so a later toast hides an earlier one; with no toast
		// the result is null and so false.
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Follows the whole path from the main tab through the not-logged-in account screen to a
	 * login, then checks the stored session and the chat sign-in that follows it.
	 */
	@Test
	public void accountEntryLogsInStoresSessionAndSignsIntoChat() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_account).performClick();
		AccountNotActivity account = open(AccountNotActivity.class, AppRun.nextStarted());
		account.findViewById(R.id.btn_login).performClick();
		LoginActivity login = open(LoginActivity.class, AppRun.nextStarted());
		type(login, R.id.et_phone, "13800000004");
		type(login, R.id.et_password, "pw-4");
		login.findViewById(R.id.btn_login).performClick();
		// The login screen finishing marks the reply as handled, so the checks below can read what
		// it stored.
		assertTrue(AppRun.until(login::isFinishing));

		// last gives the most recent request to that path, and its params are the fields the app
		// sent.
		Map<String, String> sent = BackendStub.last("/api/Membase/login").params;
		assertEquals("13800000004", sent.get("tel"));
		assertEquals("pw-4", sent.get("password"));
		assertEquals("tk-4", LoveGolfApplication.getToken());
		assertEquals("4", LoveGolfApplication.getId());
		assertEquals("g4", LoveGolfApplication.getGid());
		assertEquals("13800000004", setting().getString("user_phone", null));
		assertEquals("pw-4", setting().getString("user_pwd", null));
		// At least one broadcast with BaseActivity.ACTION_EXTRA_DATA must have been sent during
		// login.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> BaseActivity.ACTION_EXTRA_DATA.equals(i.getAction())));
		// 环信：登录、加入群组，经 LoginDeferredTask 加载联系人
		assertTrue(AppRun.until(() -> LoveGolfApplication.getInstance().getContactList().containsKey("item_groups")));
		// The expected chat id is the phone number used to log in.
		assertEquals("13800000004", LoveGolfApplication.getInstance().getHxId());
		assertTrue(EMGroupManager.getInstance().getGroupsFromServer().contains("grp-4"));
	}

	@Test
	public void wrongPasswordShowsServerReason() throws Exception {
		// This fixture set replaces the one started in serve.
		BackendStub.start(AppRun.fixtures("account-fail"));
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_phone, "13800000004");
		type(login, R.id.et_password, "bad");
		login.findViewById(R.id.btn_login).performClick();
		// The toast text comes from the failure reply, not from app resources.
		assertTrue(AppRun.until(() -> toasted("密码错误")));
		// A failed login keeps the screen open and stores neither a token nor a password.
		assertFalse(login.isFinishing());
		assertNull(LoveGolfApplication.getToken());
		assertNull(setting().getString("user_pwd", null));
	}

	@Test
	public void registerSendsCodeCountsDownAndRegisters() throws Exception {
		// Both register links are tried: the coach link first, then the golfer link, whose intent
		// carries type 1.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_register_coach).performClick();
		RegisteredActivity coach = open(RegisteredActivity.class, AppRun.nextStarted());
		assertEquals(login.getString(R.string.coach_res), text(coach, R.id.tv_title));
		// tv_kf is shown on the coach form.
		assertEquals(View.VISIBLE, coach.findViewById(R.id.tv_kf).getVisibility());

		login.findViewById(R.id.tv_register).performClick();
		Intent golfer = AppRun.nextStarted();
		assertEquals("1", golfer.getStringExtra("type"));
		RegisteredActivity reg = open(RegisteredActivity.class, golfer);
		assertEquals(login.getString(R.string.golf_res), text(reg, R.id.tv_title));
		type(reg, R.id.ed_phone, "13800000005");
		reg.findViewById(R.id.btn_send).performClick();
		// Once the code is requested, the send button's text becomes a countdown ending in "秒 ",
		// trailing space included.
		assertTrue(AppRun.until(() -> text(reg, R.id.btn_send).endsWith("秒 ")));
		assertEquals("13800000005", BackendStub.last("/api/Fieldbase/sendvalidata").params.get("Tel"));

		type(reg, R.id.ed_code, "123456");
		type(reg, R.id.ed_password, "pw-5");
		type(reg, R.id.ed_password_repeat, "pw-6");
		reg.findViewById(R.id.registered_btn).performClick();
		// Mismatched passwords are rejected before any request is made, so both checks run without
		// waiting.
		assertTrue(toasted(login.getString(R.string.res_pwd_er)));
		assertNull(BackendStub.last("/api/Membase/memregister"));

		type(reg, R.id.ed_password_repeat, "pw-5");
		// The referrer's number is expected back as recommentel.
		type(reg, R.id.ed_tj, "13800000004");
		reg.findViewById(R.id.registered_btn).performClick();
		assertTrue(AppRun.until(reg::isFinishing));
		Map<String, String> sent = BackendStub.last("/api/Membase/memregister").params;
		assertEquals("13800000005", sent.get("tel"));
		assertEquals("pw-5", sent.get("password"));
		assertEquals("123456", sent.get("validata"));
		// role matches the type extra of the golfer intent.
		assertEquals("1", sent.get("role"));
		assertEquals("13800000004", sent.get("recommentel"));
		assertTrue(toasted("注册成功"));

		reg.findViewById(R.id.tv_xy).performClick();
		// The agreement page is started by the register screen itself, so it is read from that
		// screen's shadow without waiting.
		Intent web = shadowOf(reg).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(ApiEndpoints.AGREEMENT_PAGE, web.getStringExtra("url"));
	}

	@Test
	public void forgotPasswordChecksPhoneThenResets() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_forget).performClick();
		RepPasswordActivity rep = open(RepPasswordActivity.class, AppRun.nextStarted());
		// Five digits fail the phone check, so neither button reaches the server and the toast
		// res_sms_phone is shown.
		type(rep, R.id.ed_phone, "12345");
		rep.findViewById(R.id.btn_send).performClick();
		rep.findViewById(R.id.registered_btn).performClick();
		assertTrue(toasted(rep.getString(R.string.res_sms_phone)));
		// settle gives a request sent in error time to arrive before the null check.
		settle();
		assertNull(BackendStub.last("/api/Membase/resetvalidata"));

		type(rep, R.id.ed_phone, "13800000004");
		rep.findViewById(R.id.btn_send).performClick();
		assertTrue(AppRun.until(() -> BackendStub.last("/api/Membase/resetvalidata") != null));
		assertEquals("13800000004", BackendStub.last("/api/Membase/resetvalidata").params.get("tel"));
		type(rep, R.id.ed_code, "654321");
		type(rep, R.id.ed_password, "new-pw");
		type(rep, R.id.ed_password_repeat, "new-pw");
		rep.findViewById(R.id.registered_btn).performClick();
		assertTrue(AppRun.until(rep::isFinishing));
		Map<String, String> sent = BackendStub.last("/api/Membase/resetpass").params;
		assertEquals("654321", sent.get("validata"));
		assertEquals("new-pw", sent.get("password"));
		assertEquals("new-pw", sent.get("repass"));

		// numbers of the 130 and 186 ranges get a code too
		for (String tel : new String[] {"13000000004", "18600000004"}) {
			type(rep, R.id.ed_phone, tel);
			rep.findViewById(R.id.btn_send).performClick();
			// Waiting for the number in the latest request ties each pass of the loop to its own
			// click.
			assertTrue(AppRun.until(() -> tel.equals(BackendStub.last("/api/Membase/resetvalidata").params.get("tel"))));
		}
	}

	@Test
	public void changePasswordNeedsTheSavedOldPassword() throws Exception {
		// The logged-in state is set directly, and the old password is checked against the stored
		// user_pwd.
		LoveGolfApplication.setToken("tk-4");
		LoveGolfApplication.setTel("13800000004");
		setting().edit().putString("user_pwd", "old-pw").commit();
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		set.findViewById(R.id.ll_password).performClick();
		SetPasswordActivity pwd = open(SetPasswordActivity.class, AppRun.nextStarted());
		type(pwd, R.id.ed_old_pwd, "not-old");
		type(pwd, R.id.ed_new_pwd, "new-pw");
		type(pwd, R.id.ed_repat_pwd, "new-pw");
		pwd.findViewById(R.id.btn_ok).performClick();
		// After settle, no modipassword request may have been made for a wrong old password.
		settle();
		assertNull(BackendStub.last("/api/Membase/modipassword"));

		type(pwd, R.id.ed_old_pwd, "old-pw");
		pwd.findViewById(R.id.btn_ok).performClick();
		assertTrue(AppRun.until(pwd::isFinishing));
		Map<String, String> sent = BackendStub.last("/api/Membase/modipassword").params;
		assertEquals("13800000004", sent.get("tel"));
		assertEquals("new-pw", sent.get("password"));
		assertEquals("tk-4", sent.get("token"));
		// the next change is checked against the new password
		assertEquals("new-pw", setting().getString("user_pwd", null));
	}

	@Test
	public void settingsRadiusAboutServiceVenueRegistrationAndLogout() throws Exception {
		// Distance 50 makes the scope read 50km, and gid g4 is the id sent with the radius change.
		LoveGolfApplication.setDistance("50");
		LoveGolfApplication.setGid("g4");
		AccountNotActivity account = Robolectric.buildActivity(AccountNotActivity.class).setup().get();
		account.findViewById(R.id.ll_set).performClick();
		SetActivity set = open(SetActivity.class, AppRun.nextStarted());
		// btn_back, the logout button, is hidden here because serve cleared the token.
		assertEquals(View.GONE, set.findViewById(R.id.btn_back).getVisibility());
		assertEquals("50km", text(set, R.id.tv_scope));
		// One tap on iv_add raises 50 to 100 km; the label changes at once, while the stored
		// distance changes only after the server replies.
		set.findViewById(R.id.iv_add).performClick();
		assertEquals("100km", text(set, R.id.tv_scope));
		assertTrue(AppRun.until(() -> "100".equals(LoveGolfApplication.getDistance())));
		Map<String, String> sent = BackendStub.last("/api/Membase/setmemradius").params;
		assertEquals("100", sent.get("distance"));
		assertEquals("g4", sent.get("id"));

		set.findViewById(R.id.ll_three).performClick();
		assertEquals(ApiEndpoints.ABOUT_PAGE, shadowOf(set).getNextStartedActivity().getStringExtra("url"));
		set.findViewById(R.id.ll_two).performClick();
		Intent venue = shadowOf(set).getNextStartedActivity();
		assertEquals(RegisteredActivity.class.getName(), venue.getComponent().getClassName());
		assertEquals("2", venue.getStringExtra("type"));
		set.findViewById(R.id.ll_four).performClick();
		// The customer service dialog is its own window rather than a view of the activity, so it
		// is taken as the newest view that WindowManagerGlobal holds.
		List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
		View popup = windows.get(windows.size() - 1);
		assertEquals("客服::4000000000", ((TextView) popup.findViewById(R.id.tv_phone)).getText().toString());
		popup.findViewById(R.id.btn_ok).performClick();
		Intent call = shadowOf(set).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());

		// 已登录（从个人中心进入）时可退出登录
		LoveGolfApplication.setToken("tk-4");
		// The saved phone must also be wiped by logout, as the empty-preferences check below
		// shows.
		setting().edit().putString("user_phone", "13800000004").commit();
		// MainActivity is built before logout so that its account button can be pressed
		// afterwards.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SetActivity logged = Robolectric.buildActivity(SetActivity.class).setup().get();
		logged.findViewById(R.id.btn_back).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(logged).getNextStartedActivity().getComponent().getClassName());
		assertTrue(logged.isFinishing());
		// Logout empties the whole setting file, not just the password.
		assertTrue(setting().getAll().isEmpty());
		// The token is cleared after the screen change, hence the wait.
		assertTrue(AppRun.until(() -> LoveGolfApplication.getToken() == null));
		main.findViewById(R.id.btn_account).performClick();
		// With no token, the account button leads back to the not-logged-in screen.
		assertEquals(AccountNotActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
	}

	@Test
	public void wechatSignInBindsPhoneOrLogsInWithTheReply() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_weixin).performClick();
		// Without an openid the button only shows login_wx_failed, and settle confirms that no
		// weixinlogin request follows.
		assertTrue(toasted(login.getString(R.string.login_wx_failed)));
		settle();
		assertNull(BackendStub.last("/api/Index/weixinlogin"));

		System.setProperty("lovegolf.wechat.openid", "wx-9");
		login.findViewById(R.id.tv_weixin).performClick();
		// An openid that has no bound phone opens the bind screen.
		BendtTelActivity bind = open(BendtTelActivity.class, AppRun.nextStarted());
		assertEquals("wx-9", BackendStub.last("/api/Index/weixinlogin").params.get("openid"));
		assertEquals(login.getString(R.string.golf_bd), text(bind, R.id.tv_title));
		type(bind, R.id.ed_phone, "13800000004");
		bind.findViewById(R.id.btn_phone).performClick();
		// After the code is sent, the phone step ll_one is hidden and the code step ll_two is
		// shown.
		assertTrue(AppRun.until(() -> bind.findViewById(R.id.ll_two).getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, bind.findViewById(R.id.ll_one).getVisibility());
		assertEquals("13800000004", BackendStub.last("/api/Fieldbase/sendvalidata").params.get("Tel"));

		// A failing reply to the code keeps the bind screen open and shows the server's message.
		BackendStub.start(AppRun.fixtures("account-fail"));
		type(bind, R.id.ed_sms, "000000");
		bind.findViewById(R.id.btn_sms).performClick();
		assertTrue(AppRun.until(() -> toasted("验证码错误")));
		assertFalse(bind.isFinishing());

		BackendStub.start(AppRun.fixtures("account"));
		type(bind, R.id.ed_sms, "246810");
		bind.findViewById(R.id.btn_sms).performClick();
		assertTrue(AppRun.until(bind::isFinishing));
		// Binding closes both the bind screen and the login screen behind it.
		assertTrue(AppRun.until(login::isFinishing));
		Map<String, String> sent = BackendStub.last("/api/Index/bendtel").params;
		assertEquals("wx-9", sent.get("openid"));
		// mid 9 is typed nowhere in this test; it comes from a server reply in the fixtures.
		assertEquals("9", sent.get("mid"));
		assertEquals("13800000004", sent.get("tel"));
		assertEquals("246810", sent.get("validata"));
		// The login after binding uses a password that was never typed, and that password is then
		// saved as user_pwd.
		assertEquals("wx-pass", BackendStub.last("/api/Membase/login").params.get("password"));
		assertEquals("tk-4", LoveGolfApplication.getToken());
		assertEquals("wx-pass", setting().getString("user_pwd", null));
		assertTrue(AppRun.until(() -> "13800000004".equals(LoveGolfApplication.getInstance().getHxId())));

		// 已绑定手机号：直接用返回的手机号和密码登录
		BackendStub.start(AppRun.fixtures("account-wechat"));
		// With account-wechat the reply already has a bound phone, so no bind screen appears.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		again.findViewById(R.id.tv_weixin).performClick();
		assertTrue(AppRun.until(() -> "tk-6".equals(LoveGolfApplication.getToken())));
		assertEquals("wx-pass-6", BackendStub.last("/api/Membase/login").params.get("password"));
		assertEquals("13800000006", setting().getString("user_phone", null));
	}

	/**
	 * An expired-session reply should close every open screen and open login with the saved phone
	 * filled in.
	 */
	@Test
	public void expiredSessionShowsReasonOpensLoginAndClosesScreens() throws Exception {
		BackendStub.start(AppRun.fixtures("account-fail"));
		LoveGolfApplication.setToken("tk-4");
		LoveGolfApplication.setDistance("50");
		setting().edit().putString("user_phone", "13800000004").putString("user_pwd", "pw-4").commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		// Raising the radius serves only to send a request that the failing fixture answers as
		// expired.
		set.findViewById(R.id.iv_add).performClick();
		// nextStarted waits for the login intent, so the toast and finishing checks after it need
		// no wait of their own.
		Intent next = AppRun.nextStarted();
		assertTrue(toasted("登录已过期"));
		assertTrue(main.isFinishing());
		assertTrue(set.isFinishing());
		LoginActivity login = open(LoginActivity.class, next);
		// settle gives the login screen time to fill its fields before they are read.
		settle();
		assertEquals("13800000004", text(login, R.id.et_phone));
		// The clear icon shows because the phone field is not empty.
		assertEquals(View.VISIBLE, login.findViewById(R.id.iv_phone_clear).getVisibility());
	}

	@Test
	public void pleaseLogInPromptOpensLogin() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		NewVersionDialog.showNewVersionDialog(main);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message checked is the resource nsdk_string_dl_newver_dlg_btn_confirm, and the
		// positive button must start login.
		assertEquals(main.getString(R.string.nsdk_string_dl_newver_dlg_btn_confirm),
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(LoginActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
	}

	@Test
	public void newerVersionOnServerOffersDownload() throws Exception {
		// account-update offers a newer version when the app checks at startup.
		BackendStub.start(AppRun.fixtures("account-update"));
		File apk = new File(StoragePaths.ROOT_DIR, "lovegolf.apk");
		// Removing a leftover file means the bytes read below can only come from this download.
		apk.delete();
		Robolectric.buildActivity(MainActivity.class).setup();
		// The check runs after startup, so the dialog has to be awaited.
		assertTrue(AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新版本：更快的订场", shadowOf(offer).getMessage().toString());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent install = AppRun.nextStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The saved file must hold exactly the bytes the stub served.
		assertEquals("APK-BYTES-0123456789", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
		assertTrue(BackendStub.requests().stream().anyMatch(r -> r.path.equals("/appdownload/app.apk")));
	}

	@Test
	public void failedDownloadClosesItsProgressAndSaysSo() throws Exception {
		BackendStub.start(AppRun.fixtures("account-update"));
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		// the package is not on the download server
		BackendStub.start(AppRun.fixtures("account"));
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// the button's listener runs from the main looper, so the progress dialog comes a step later
		assertTrue(AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != offer));
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		// Only the progress dialog has a view with id progress, which tells it apart from the
		// offer.
		assertNotNull(progress.findViewById(R.id.progress));
		// On failure the progress dialog is dismissed, and the toast below follows.
		assertTrue(AppRun.until(() -> !progress.isShowing()));
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
	}
}
