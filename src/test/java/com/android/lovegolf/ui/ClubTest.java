/*
 * Drives the club centre screens under Robolectric against BackendStub serving the area7-club
 * fixtures, and checks both what each screen shows and which parameters reach the backend. Most
 * tests start with centre(), which seeds the saved login, runs SplashActivity and MainActivity,
 * and follows the account button into ClubAccountActivity. The helpers open, click, type, text and
 * pickFromGallery chain the screens: each takes the intent just started through AppRun and builds
 * that activity from it. Some tests restart BackendStub with the area7-club-empty fixtures partway
 * through, so only the requests made after that see the new data.
 */
package com.android.lovegolf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.AppRun;
import com.android.lovegolf.logic.ImgFileListActivity;

import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

/** 球场中心：登录为球场（role 2），从主页的账户入口进入 */
@RunWith(RobolectricTestRunner.class)
public class ClubTest {
	/**
	 * Runs before every test, so each test begins with the area7-club fixtures; a test that needs
	 * other data calls BackendStub.start again itself.
	 */
	@Before
	public void serve() throws Exception {
		BackendStub.start(AppRun.fixtures("area7-club"));
	}

	/** 程序启动，保存的球场账号自动登录，主页点账户进入球场中心 */
	static ClubAccountActivity centre() throws Exception {
		// Both preference files are written before SplashActivity is built, because the splash run
		// reads the saved phone and password; the later assertions on role 2 and token tk-5 depend
		// on that login.
		RuntimeEnvironment.getApplication().getSharedPreferences("version", 0).edit().putInt("version_code", 1).commit();
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit()
				.putString("user_phone", "13900000005").putString("user_pwd", "secret").commit();
		// The splash activity is built only for its side effects; MainActivity is then built from
		// the intent the splash started rather than a fresh one, so any extras it passed are kept.
		Robolectric.buildActivity(SplashActivity.class).setup();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.nextStarted()).setup().get();
		main.findViewById(R.id.btn_account).performClick();
		ClubAccountActivity club = open(AppRun.nextStarted(), ClubAccountActivity.class);
		// Waits through AppRun.until for both the venue name and fieldInfo, because the entry
		// tests read venue details that ClubAccountActivity loads after setup; clicks on ll_jj or
		// ll_fs made before that would see no data.
		AppRun.until(() -> text(club, R.id.tv_name).length() > 0 && club.fieldInfo != null);
		return club;
	}

	/** 打开 intent 指向的页面（类名须一致） */
	static <T extends Activity> T open(Intent intent, Class<T> type) {
		// Fails at once when the intent targets another class, since buildActivity would otherwise
		// start type with an unrelated intent without complaint.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** 点 from 上的入口，打开它启动的页面 */
	static <T extends Activity> T click(Activity from, int id, Class<T> type) throws Exception {
		// The click must start exactly one activity, because open takes the next started intent
		// and checks its class against type.
		from.findViewById(id).performClick();
		return open(AppRun.nextStarted(), type);
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** 在 from 上从相册选一张图片（选图来源对话框的第 item 项） */
	static void pickFromGallery(Activity from, int item) {
		// Tests pass 1 as item, the gallery entry of the source dialog; the click must then start
		// an ACTION_GET_CONTENT request for a result, or the assertion below fails.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		Intent pick = shadowOf(from).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		Uri photo = Uri.parse("content://media/external/images/media/1");
		// A content URI is registered with a three-byte stream so the activity can open it, and
		// the result goes back with RESULT_OK and that URI as data, as a real gallery pick would
		// return it.
		shadowOf(from.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[] {1, 2, 3}));
		shadowOf(from).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
	}

	/**
	 * Also works for EditText, a TextView subclass, and always returns a String, so assertEquals
	 * compares text rather than CharSequence objects.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void clubCentreShowsVenueOrdersAndRefreshes() throws Exception {
		ClubAccountActivity club = centre();
		assertEquals("翠湖球场", text(club, R.id.tv_name));
		assertEquals("4.5", text(club, R.id.tv_score));
		assertEquals("周末八折", text(club, R.id.tv_announcement));
		// The index call carries the club id b5, role 2 and token tk-5 from the login;
		// getfieldinfo uses the same b5 as fid, while the unread-order count is asked for with mid
		// g5, a different id.
		BackendStub.Request index = BackendStub.last("/api/Fieldbase/fieldloginindex");
		assertEquals("b5", index.params.get("id"));
		assertEquals("2", index.params.get("role"));
		assertEquals("tk-5", index.params.get("token"));
		assertEquals("b5", BackendStub.last("/api/Fieldbase/getfieldinfo").params.get("fid"));
		assertEquals("g5", BackendStub.last("/api/Membase/seenoreadordernum").params.get("mid"));
		// The badge is filled after the request returns, so its visibility is polled before the
		// count 3 is read.
		assertTrue(AppRun.until(() -> club.findViewById(R.id.unread_msg_number).getVisibility() == View.VISIBLE));
		assertEquals("3", text(club, R.id.unread_msg_number));

		// 下拉刷新：重新读取场馆和未读数；没有未读订单时角标隐藏
		BackendStub.start(AppRun.fixtures("area7-club-empty"));
		club.onRefresh();
		assertTrue(AppRun.until(() -> club.findViewById(R.id.unread_msg_number).getVisibility() == View.GONE));
		assertEquals("b5", BackendStub.last("/api/Fieldbase/fieldloginindex").params.get("id"));

		// 入口带上场馆资料
		ClubIntroductionActivity intro = click(club, R.id.ll_jj, ClubIntroductionActivity.class);
		// These fields are checked after the refresh against the empty fixtures, so they show what
		// the entry intents carry at that point.
		assertEquals("18洞山地球场", text(intro, R.id.ed_introduction));
		ClubContactActivity contact = click(club, R.id.ll_fs, ClubContactActivity.class);
		assertEquals("0755-1234567", text(contact, R.id.ed_phone));
		assertEquals("深圳南山", text(contact, R.id.ed_address));
	}

	@Test
	public void profileRenamesClubAndUploadsCroppedLogo() throws Exception {
		ClubInformationActivity info = click(centre(), R.id.ll_msg, ClubInformationActivity.class);
		assertEquals("翠湖球场", text(info, R.id.tv_name));
		assertEquals("深圳南山", text(info, R.id.tv_address));
		// The ll_xb row is GONE on the club profile; memberProfileSavesSexFromPopup shows it with
		// type 1.
		assertEquals(View.GONE, info.findViewById(R.id.ll_xb).getVisibility());

		ChangeInforationActivity change = click(info, R.id.ll_xm, ChangeInforationActivity.class);
		// An empty submit must only toast: the assertNull relies on BackendStub.last returning
		// null when no editns request was recorded.
		change.findViewById(R.id.btn_ok).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(BackendStub.last("/api/Fieldbase/editns"));
		type(change, R.id.ed_change, "翠湖高尔夫");
		change.findViewById(R.id.btn_ok).performClick();
		// The name on the profile screen updating shows that a successful save reports back to
		// ClubInformationActivity before the edit screen finishes.
		assertTrue(AppRun.until(() -> text(info, R.id.tv_name).equals("翠湖高尔夫")));
		assertTrue(change.isFinishing());
		BackendStub.Request edit = BackendStub.last("/api/Fieldbase/editns");
		assertEquals("name", edit.params.get("key"));
		assertEquals("翠湖高尔夫", edit.params.get("value"));
		assertEquals("b5", edit.params.get("id"));

		// The ll_tx row opens the source dialog that pickFromGallery answers; the picked image
		// then leads to the crop screen, whose type1 is 2 for a club logo.
		info.findViewById(R.id.ll_tx).performClick();
		pickFromGallery(info, 1);
		ClipPictureActivity clip = open(AppRun.nextStarted(), ClipPictureActivity.class);
		assertEquals("2", clip.type1);
		// clipView is set after setup, so saving before it exists would crop nothing; the test
		// therefore waits for it.
		assertTrue(AppRun.until(() -> clip.clipView != null));
		clip.findViewById(R.id.btn_save).performClick();
		assertTrue(AppRun.until(() -> clip.isFinishing()));
		BackendStub.Request logo = BackendStub.last("/api/Fieldbase/upfieldlogo");
		assertEquals("b5", logo.params.get("id"));
		// Only non-emptiness of imgstr is checked, since its contents come from the crop of the
		// three test bytes.
		assertTrue(logo.params.get("imgstr").length() > 0);
	}

	@Test
	public void memberProfileSavesSexFromPopup() throws Exception {
		// centre() is called only for the sign-in and stub state it leaves behind; its activity is
		// not used.
		centre();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubInformationActivity.class)
				.putExtra("data", "{\"name\":\"Tom\",\"sex\":\"1\"}").putExtra("type", "1");
		ClubInformationActivity info = open(intent, ClubInformationActivity.class);
		// With type 1 the screen reads the data JSON: sex "1" is shown as 女, and picking tv_man in
		// the popup sends value 2 and shows 男.
		assertEquals("女", text(info, R.id.tv_sex));
		info.findViewById(R.id.ll_xb).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_man).performClick();
		assertTrue(AppRun.until(() -> BackendStub.last("/api/Membase/editmemtwo") != null));
		assertEquals("男", text(info, R.id.tv_sex));
		BackendStub.Request edit = BackendStub.last("/api/Membase/editmemtwo");
		assertEquals("sex", edit.params.get("key"));
		assertEquals("2", edit.params.get("value"));
	}

	@Test
	public void introductionContactAndNoticeAreSaved() throws Exception {
		ClubAccountActivity club = centre();
		ClubIntroductionActivity intro = click(club, R.id.ll_jj, ClubIntroductionActivity.class);
		// The first save, with an empty introduction, must send nothing: the count of exactly 1
		// below proves that only the second save reached the backend.
		type(intro, R.id.ed_introduction, "");
		intro.findViewById(R.id.btn_save_int).performClick();
		type(intro, R.id.ed_introduction, "新增夜场");
		intro.findViewById(R.id.btn_save_int).performClick();
		assertTrue(AppRun.until(() -> intro.isFinishing()));
		assertEquals(1, count("/api/Fieldbase/editfieldintro"));
		assertEquals("新增夜场", BackendStub.last("/api/Fieldbase/editfieldintro").params.get("intro"));

		ClubContactActivity contact = click(club, R.id.ll_fs, ClubContactActivity.class);
		type(contact, R.id.ed_phone, "");
		contact.findViewById(R.id.btn_save_con).performClick();
		type(contact, R.id.ed_phone, "0755-7654321");
		contact.findViewById(R.id.btn_save_con).performClick();
		assertTrue(AppRun.until(() -> contact.isFinishing()));
		assertEquals(1, count("/api/Fieldbase/telsite"));
		BackendStub.Request tel = BackendStub.last("/api/Fieldbase/telsite");
		assertEquals("0755-7654321", tel.params.get("phone"));
		// site is sent as the unchanged address 深圳南山 from the venue data, so a phone-only edit
		// still posts both fields.
		assertEquals("深圳南山", tel.params.get("site"));

		ClubAnnouncementActivity notice = click(club, R.id.ll_gg, ClubAnnouncementActivity.class);
		// The notice is saved once with an empty field first; the count of 1 shows that empty
		// click sent no request.
		notice.findViewById(R.id.btn_save_ann).performClick();
		type(notice, R.id.ed_ann, "下周二停场");
		notice.findViewById(R.id.btn_save_ann).performClick();
		assertTrue(AppRun.until(() -> notice.isFinishing()));
		assertEquals(1, count("/api/Fieldbase/createann"));
		assertEquals("下周二停场", BackendStub.last("/api/Fieldbase/createann").params.get("content"));
		assertEquals("b5", BackendStub.last("/api/Fieldbase/createann").params.get("bid"));

		// 教练中心打开的简介（type 3）
		ClubIntroductionActivity coach = open(new Intent(club, ClubIntroductionActivity.class).putExtra("type", "3")
				.putExtra("intro", "十年教龄"), ClubIntroductionActivity.class);
		coach.findViewById(R.id.btn_save_int).performClick();
		assertTrue(AppRun.until(() -> coach.isFinishing()));
		assertEquals("十年教龄", BackendStub.last("/api/Membase/editcoachintro").params.get("intro"));
	}

	/**
	 * Scans every recorded request and counts exact path matches, returning 0 when none match; the
	 * tests use it to prove that empty submits sent nothing.
	 */
	static int count(String path) {
		int n = 0;
		for (BackendStub.Request request : BackendStub.requests()) {
			if (request.path.equals(path)) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void clubAlbumShowsAddsAndDeletesPhotos() throws Exception {
		ClubPhotoActivity album = click(centre(), R.id.ll_fj, ClubPhotoActivity.class);
		// Tapping ll_xc loads the album with type 1, and the two photos from the fixtures become
		// two children of photoContainer.
		album.findViewById(R.id.ll_xc).performClick();
		assertTrue(AppRun.until(() -> album.photoContainer.getChildCount() == 2));
		assertEquals("1", BackendStub.last("/api/Fieldbase/fieldphoto").params.get("type"));

		// Tapping the second photo opens the pager with the full URL list and image_index 1, so
		// the viewer starts on the tapped photo.
		album.photoContainer.getChildAt(1).performClick();
		Intent viewer = AppRun.nextStarted();
		assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("/Uploads/f2.jpg", viewer.getStringArrayExtra("image_urls")[1]);
		assertEquals(1, viewer.getIntExtra("image_index", -1));

		// 相册没有选到图片
		album.findViewById(R.id.btn_save).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// Delivering RESULT_OK with null data takes the no-image path, which must toast and start
		// no crop.
		shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertEquals("没有选中图片", ShadowToast.getTextOfLatestToast());

		album.findViewById(R.id.btn_save).performClick();
		pickFromGallery(album, 1);
		// The crop intent carries type 4 and types 1, which the upload echoes as type 1.
		Intent crop = AppRun.nextStarted();
		assertEquals("4", crop.getStringExtra("type"));
		assertEquals("1", crop.getStringExtra("types"));
		ClipPictureActivity clip = open(crop, ClipPictureActivity.class);
		assertTrue(AppRun.until(() -> clip.clipView != null));
		clip.findViewById(R.id.btn_save).performClick();
		assertTrue(AppRun.until(() -> clip.isFinishing()));
		BackendStub.Request upload = BackendStub.last("/api/Fieldbase/upphoto");
		assertEquals("1", upload.params.get("type"));
		assertTrue(upload.params.get("imgstr").length() > 0);

		// Long-pressing the first photo asks for confirmation; the positive button deletes p1 with
		// role 2, and the test then waits for a second fieldphoto request after the ll_xc load.
		album.photoContainer.getChildAt(0).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppRun.until(() -> BackendStub.last("/api/Membase/delphoto") != null));
		assertEquals("p1", BackendStub.last("/api/Membase/delphoto").params.get("id"));
		assertEquals("2", BackendStub.last("/api/Membase/delphoto").params.get("role"));
		assertTrue(AppRun.until(() -> count("/api/Fieldbase/fieldphoto") == 2));
	}

	@Test
	public void memberAlbumUploadsSeveralPhotosPickedFromTheDevice() throws Exception {
		// Two images and one text file are written to DCIM before the app starts, so the device
		// picker has a known file set; the list count of 2 shows the text file is left out.
		File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		dcim.mkdirs();
		for (String name : new String[] {"a.jpg", "b.jpg", "notes.txt"}) {
			try (FileOutputStream out = new FileOutputStream(new File(dcim, name))) {
				out.write(new byte[] {1, 2, 3});
			}
		}
		centre();
		// The ids extra 2 opens the album for a member rather than the club, which loads a single
		// photo here.
		ClubPhotoActivity album = open(new Intent(RuntimeEnvironment.getApplication(), ClubPhotoActivity.class)
				.putExtra("ids", "2"), ClubPhotoActivity.class);
		assertTrue(AppRun.until(() -> album.photoContainer.getChildCount() == 1));
		album.findViewById(R.id.btn_save).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ImgFileListActivity picker = open(AppRun.nextStarted(), ImgFileListActivity.class);
		ListView list = (ListView) picker.findViewById(R.id.listView1);
		assertEquals(2, list.getCount());
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		picker.findViewById(R.id.btn_save).performClick();
		// Checking both rows must send one upmemphoto request per picked file, each with type 0
		// and a non-empty picstr.
		assertTrue(AppRun.until(() -> count("/api/Membase/upmemphoto") == 2));
		assertEquals("0", BackendStub.last("/api/Membase/upmemphoto").params.get("type"));
		assertTrue(BackendStub.last("/api/Membase/upmemphoto").params.get("picstr").length() > 0);
	}

	@Test
	public void licenceIsShownAndOpensTheViewer() throws Exception {
		ClubAccountActivity club = centre();
		CertificationActivity licence = click(club, R.id.ll_rz, CertificationActivity.class);
		// The licence URL arrives after a ballcheck request sent with the member id g5, not the
		// club id b5.
		assertTrue(AppRun.until(() -> "/Uploads/license5.jpg".equals(licence.imageUrls[0])));
		assertEquals("g5", BackendStub.last("/api/Fieldbase/ballcheck").params.get("id"));
		licence.findViewById(R.id.iv_photo).performClick();
		Intent viewer = AppRun.nextStarted();
		assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("/Uploads/license5.jpg", viewer.getStringArrayExtra("image_urls")[0]);

		// With the empty fixtures a new certification screen must toast 尚未上传执照 and leave
		// imageUrls[0] null, so tapping the photo has nothing to show.
		BackendStub.start(AppRun.fixtures("area7-club-empty"));
		CertificationActivity none = click(club, R.id.ll_rz, CertificationActivity.class);
		assertTrue(AppRun.until(() -> "尚未上传执照".equals(ShadowToast.getTextOfLatestToast())));
		assertNull(none.imageUrls[0]);
	}
}
