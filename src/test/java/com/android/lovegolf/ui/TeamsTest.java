/*
 * Exercises the team screens against the "area9-teams" fixtures, as a user whose session fields
 * are set before each test. The helpers work on any screen's listView1: they bind rows, count
 * recorded requests by route and wait for a route's latest parameters. teamHome reaches team 31's
 * home through the my-teams list and its first row, and most tests start from that home. Some
 * tests restart the stub on "area9-noteam" or "area9-full" partway through, and every request
 * after that point gets those replies until TEAMS is started again.
 */
package com.android.lovegolf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;

import backend.BackendStub;

import java.io.ByteArrayInputStream;
import java.util.Calendar;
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
public class TeamsTest {
	static final String TEAMS = "area9-teams";

	@Before
	public void signIn() throws Exception {
		// Only id, tel, token, location and distance are set. The team requests are checked
		// against these values, and later assertions read "30" and "114.06" from here.
		LoveGolfApplication.setId("7");
		LoveGolfApplication.setTel("13800000001");
		LoveGolfApplication.setToken("tk-7");
		LoveGolfApplication.setLatitude("22.54");
		LoveGolfApplication.setLongitude("114.06");
		LoveGolfApplication.setDistance("30");
		BackendStub.start(AppRun.fixtures(TEAMS));
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/**
	 * Passing null as the convert view makes the adapter inflate and bind a fresh row on every
	 * call, so no two calls share a view.
	 */
	static View row(Activity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		return list.getAdapter().getView(position, null, list);
	}

	static int rows(Activity activity) {
		return ((ListView) activity.findViewById(R.id.listView1)).getAdapter().getCount();
	}

	static void clickRow(Activity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		// The row's position is used as both position and id, as for an adapter whose ids equal
		// positions.
		list.performItemClick(row(activity, position), position, position);
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
		// Unlike the social helper, this does not check which screen the intent names; tests
		// assert the component themselves where it matters.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static long count(String route) {
		// Counts every recorded request to the route, which lets a test show that a click sent
		// nothing or that a reload really happened.
		return BackendStub.requests().stream().filter(r -> r.path.equals(route)).count();
	}

	static Map<String, String> sent(String route) throws InterruptedException {
		// If the route was requested before, this returns at once with the latest request; it does
		// not wait for a newer one.
		AppRun.until(() -> BackendStub.last(route) != null);
		return BackendStub.last(route).params;
	}

	/** Opens the team home of the first of my teams, as a tap on its row does. */
	static MyTeamDetailsActivity teamHome() throws InterruptedException {
		// Type "1" opens the list of the user's own teams; the tests that reach this list directly
		// use the same extra.
		Intent start = new Intent().putExtra("type", "1");
		MyTeamActivity teams = Robolectric.buildActivity(MyTeamActivity.class, start).setup().get();
		// The first row may be tapped only after the first page has bound both rows.
		AppRun.until(() -> rows(teams) == 2);
		clickRow(teams, 0);
		return open(MyTeamDetailsActivity.class, AppRun.nextStarted());
	}

	@Test
	public void myTeamsListPageRefreshAndFailure() throws Exception {
		Intent start = new Intent().putExtra("type", "1");
		MyTeamActivity teams = Robolectric.buildActivity(MyTeamActivity.class, start).setup().get();
		assertTrue(AppRun.until(() -> rows(teams) == 2));
		Map<String, String> params = sent("/api/Team/myteam");
		assertEquals("1", params.get("pages"));
		assertEquals("7", params.get("mid"));
		assertEquals("13800000001", params.get("tel"));
		assertEquals("tk-7", params.get("token"));
		assertEquals("22.54", params.get("lat"));
		View first = row(teams, 0);
		assertEquals("深圳飞鹰队", text(first, R.id.tv_name));
		assertEquals("(12人)", text(first, R.id.tv_dy));
		assertEquals("所属地：深圳", text(first, R.id.tv_address));
		assertEquals("3km", text(first, R.id.tv_distance));
		// The first team's unread count shows as a badge; the second row's badge is GONE.
		assertEquals("2", text(first, R.id.unread_msg_number));
		assertEquals(View.GONE, row(teams, 1).findViewById(R.id.unread_msg_number).getVisibility());
		assertEquals(View.VISIBLE, teams.findViewById(R.id.btn_save).getVisibility());

		// 滚到底且不是最后一页：加载第 2 页并追加
		ListView list = (ListView) teams.findViewById(R.id.listView1);
		// firstVisible 0, visibleCount 2 and totalCount 2 mean the last row is on screen. Idle
		// state 0 then asks for page 2, and its two rows are appended, making four.
		teams.onScroll(list, 0, 2, 2);
		teams.onScrollStateChanged(list, 0);
		assertTrue(AppRun.until(() -> rows(teams) == 4));
		assertEquals("2", sent("/api/Team/myteam").get("pages"));

		// 下拉刷新回到第 1 页；服务器不通时显示“创建球队”
		BackendStub.start(AppRun.fixtures("area9-noteam").resolve("missing"));
		// Pull to refresh asks for page "1" again, here from a stub serving a folder under
		// "area9-noteam". The failed reply shows the create-team button and leaves the four rows
		// that were already bound.
		teams.onRefresh();
		assertTrue(AppRun.until(() -> teams.findViewById(R.id.btn_cj).getVisibility() == View.VISIBLE));
		assertEquals("1", sent("/api/Team/myteam").get("pages"));
		assertEquals(4, rows(teams));
	}

	@Test
	public void createTeamWithLogoDateAndCheck() throws Exception {
		// With no teams in the reply, the list shows the create button instead of rows.
		BackendStub.start(AppRun.fixtures("area9-noteam"));
		MyTeamActivity teams = Robolectric.buildActivity(MyTeamActivity.class, new Intent().putExtra("type", "1")).setup().get();
		assertTrue(AppRun.until(() -> teams.findViewById(R.id.btn_cj).getVisibility() == View.VISIBLE));
		teams.findViewById(R.id.btn_cj).performClick();
		Intent next = AppRun.nextStarted();
		assertEquals(MyTeamCreateActivity.class.getName(), next.getComponent().getClassName());
		// The create screen's own requests, such as the logo upload and createteam, must get
		// normal replies, so the stub goes back to TEAMS before it opens.
		BackendStub.start(AppRun.fixtures(TEAMS));
		MyTeamCreateActivity create = open(MyTeamCreateActivity.class, next);

		// 没填完：提示，不提交
		create.findViewById(R.id.btn_ok).performClick();
		// Submitting an empty form only toasts; createteam is checked later, once every field is
		// filled.
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

		// 图标：从相册选一张，直接上传
		create.findViewById(R.id.iv_image).performClick();
		// Item 1 of the picture dialog is the album choice, which starts an ACTION_GET_CONTENT
		// request for a result.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		Uri image = Uri.parse("content://media/external/images/media/9");
		// The content resolver shadow serves the PNG bytes for the picked URI, so the screen can
		// read the image when the result is delivered and upload it at once.
		shadowOf(create.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png()));
		shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
		assertTrue(sent("/api/Team/upteamlogo").get("logo").length() > 0);

		// 成立时间：日历里选今天
		create.findViewById(R.id.btn_time).performClick();
		// Accepting the date dialog without changing it keeps today's date.
		confirm();
		Calendar today = Calendar.getInstance();
		// The date is year-month-day with no zero padding, and Calendar months start at 0. So
		// zero-based month 5 with day 7 is written "-6-7" after the year.
		String date = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
		assertEquals(date, text(create, R.id.btn_time));

		// Clicking the checkbox once leads createteam to send check "0".
		create.findViewById(R.id.cb_check).performClick();
		type(create, R.id.ed_name, "蛟龙队");
		type(create, R.id.ed_position, "快乐打球");
		type(create, R.id.ed_address, "深圳");
		type(create, R.id.ed_details, "周末活动");
		type(create, R.id.ed_contact1, "老张");
		type(create, R.id.ed_phone1, "13900000000");
		create.findViewById(R.id.btn_ok).performClick();
		Map<String, String> params = sent("/api/Team/createteam");
		assertEquals("蛟龙队", params.get("name"));
		assertEquals("快乐打球", params.get("purpose"));
		assertEquals("深圳", params.get("city"));
		assertEquals("周末活动", params.get("introduce"));
		// The logo sent is the server path from the upload reply, not the local image.
		assertEquals("/Uploads/team9.png", params.get("logo"));
		assertEquals("0", params.get("check"));
		assertEquals(date, params.get("settime"));
		assertEquals("老张", params.get("leader"));
		assertEquals("13900000000", params.get("leadertel"));
		// The session longitude is sent under the key "longtitude", spelled as the screen sends
		// it.
		assertEquals("114.06", params.get("longtitude"));
		// The screen finishes only after createteam answers, so the test waits before reading the
		// last toast.
		assertTrue(AppRun.until(create::isFinishing));
		assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nearTeamsApplyOnlyWhereAllowed() throws Exception {
		MyTeamActivity teams = Robolectric.buildActivity(MyTeamActivity.class, new Intent().putExtra("type", "1")).setup().get();
		teams.findViewById(R.id.btn_save).performClick();
		NearTeamActivity near = open(NearTeamActivity.class, AppRun.nextStarted());
		assertTrue(AppRun.until(() -> rows(near) == 3));
		// The nearby request takes its radius from the session distance "30" and starts at
		// page_index "1".
		assertEquals("30", sent("/api/Team/nearteam").get("redius"));
		assertEquals("1", sent("/api/Team/nearteam").get("page_index"));
		// Each row's join button shows the team's state: already a member, already applied, or
		// able to apply.
		assertEquals("已加入", text(row(near, 0), R.id.btn_join));
		assertEquals("已申请", text(row(near, 1), R.id.btn_join));
		assertEquals("申请加入", text(row(near, 2), R.id.btn_join));

		// 已申请的按钮不发请求；可申请的发 jointeam 后重新加载
		row(near, 1).findViewById(R.id.btn_join).performClick();
		// Only the third row can apply. It sends jointeam for team 34, and count shows the second
		// row's press sent nothing; the list then reloads, giving a second nearteam request.
		row(near, 2).findViewById(R.id.btn_join).performClick();
		Map<String, String> join = sent("/api/Team/jointeam");
		assertEquals("34", join.get("tid"));
		assertEquals("7", join.get("mid"));
		assertEquals(1, count("/api/Team/jointeam"));
		assertTrue(AppRun.until(() -> count("/api/Team/nearteam") == 2));

		// 可申请那一行的视图复用给已申请的球队：点它不再替上一队申请
		ListView list = (ListView) near.findViewById(R.id.listView1);
		list.getAdapter().getView(1, row(near, 2), list).findViewById(R.id.btn_join).performClick();
		// Waits for the progress dialog to close before counting, so that a request sent by the
		// click would already have been recorded.
		assertTrue(AppRun.until(() -> !near.progressDialog.isShowing()));
		assertEquals(1, count("/api/Team/jointeam"));

		clickRow(near, 1);
		Intent details = AppRun.nextStarted();
		assertEquals(MyTeamDetailsActivity.class.getName(), details.getComponent().getClassName());
		// A team from the nearby list opens its home with type "2", with that row's record as JSON
		// in "data".
		assertEquals("2", details.getStringExtra("type"));
		assertEquals("33", JSON.parseObject(details.getStringExtra("data")).getString("id"));

		// "my teams" goes back to the list the user came from
		near.findViewById(R.id.btn_save).performClick();
		// The button reopens the my-teams list with type "1".
		assertEquals("1", AppRun.nextStarted().getStringExtra("type"));
	}

	@Test
	public void teamHomeShowsCaptainEntriesAndInformation() throws Exception {
		MyTeamDetailsActivity home = teamHome();
		assertEquals("31", sent("/api/Team/teamindex").get("tid"));
		// btn_del becomes visible only once the team index reply marks the user as captain; the
		// checks after this rely on that reply.
		assertTrue(AppRun.until(() -> home.findViewById(R.id.btn_del).getVisibility() == View.VISIBLE));
		assertEquals("深圳飞鹰队", text(home, R.id.tv_name));
		// A captain sees all five entries: join requests, members, notices, records and new
		// activity.
		for (int id : new int[] { R.id.tv_join, R.id.tv_member, R.id.tv_notice, R.id.tv_record, R.id.tv_initiate }) {
			assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
		}
		home.findViewById(R.id.tv_information).performClick();
		MyTeamDetailsInformationActivity info = open(MyTeamDetailsInformationActivity.class, AppRun.nextStarted());
		assertEquals("队长", text(info, R.id.tv_zw));
		assertEquals("周六集合", text(info, R.id.tv_gg));
		// The information page joins the place and the founding date with four spaces.
		assertEquals("深圳    2015-3-1", text(info, R.id.tv_address));
		assertEquals("以球会友", text(info, R.id.tv_zz));

		// 游客打开别的球队：只有资料
		MyTeamDetailsActivity visitor = open(MyTeamDetailsActivity.class, new Intent().putExtra("type", "2")
				.putExtra("data", "{\"id\":\"33\",\"name\":\"福田雄鹰队\"}"));
		// A visitor opened with type "2" gets neither the member entry nor the delete button.
		assertEquals(View.GONE, visitor.findViewById(R.id.tv_member).getVisibility());
		assertEquals(View.GONE, visitor.findViewById(R.id.btn_del).getVisibility());

		home.findViewById(R.id.btn_del).performClick();
		// Deleting sends the team id and closes the home once the reply arrives.
		assertEquals("31", sent("/api/Team/delteam").get("tid"));
		assertTrue(AppRun.until(home::isFinishing));
	}

	@Test
	public void joinRequestsAgreeAndJoinCheck() throws Exception {
		MyTeamDetailsActivity home = teamHome();
		home.findViewById(R.id.tv_join).performClick();
		Intent next = AppRun.nextStarted();
		// The join-request entry passes the team id as "tid".
		assertEquals("31", next.getStringExtra("tid"));
		MyTeamJoinActivity join = open(MyTeamJoinActivity.class, next);
		assertTrue(AppRun.until(() -> rows(join) == 2));
		assertEquals("小王", text(row(join, 1), R.id.tv_name));
		row(join, 1).findViewById(R.id.btn_cancel).performClick();
		Map<String, String> auth = sent("/api/Team/agreejointeam");
		assertEquals("82", auth.get("id"));
		// The cancel button on the second request sends that request's id "82" with auth "0".
		assertEquals("0", auth.get("auth"));

		join.findViewById(R.id.btn_save).performClick();
		// btn_save opens a popup window; the test finds its checkbox through the latest popup the
		// application shadow recorded.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.CheckBox1).performClick();
		Map<String, String> check = sent("/api/Team/cjtp");
		assertEquals("31", check.get("tid"));
		// Ticking the checkbox sends cjtp for team 31 with check "1".
		assertEquals("1", check.get("check"));
	}

	@Test
	public void membersByRoleAndRemoval() throws Exception {
		MyTeamDetailsActivity home = teamHome();
		// The member entry is tapped only after the team details have loaded, because the started
		// intent must carry role "1".
		AppRun.until(() -> home.details != null);
		home.findViewById(R.id.tv_member).performClick();
		Intent next = AppRun.nextStarted();
		assertEquals("1", next.getStringExtra("role"));
		MyTeamMemberActivity members = open(MyTeamMemberActivity.class, next);
		assertTrue(AppRun.until(() -> text(members, R.id.tv_name).equals("老张")));
		assertEquals("老刘", text(members, R.id.tv_name1));
		android.view.ViewGroup grid = (android.view.ViewGroup) members.findViewById(R.id.fl_recommend_layouts);
		assertEquals(2, grid.getChildCount());
		// Each grid child wraps its member view, so the clickable view is the first child of the
		// second cell.
		View second = ((android.view.ViewGroup) grid.getChildAt(1)).getChildAt(0);
		second.performClick();
		Intent details = AppRun.nextStarted();
		assertEquals("com.android.lovegolf.ui.MemberDetailsActivity", details.getComponent().getClassName());
		// A tap opens MemberDetailsActivity with the member's id "13" as a string extra.
		assertEquals("13", details.getStringExtra("id"));

		second.performLongClick();
		confirm();
		// A long press and confirm removes the member record "94", then reloads the member list,
		// giving a second teammenlist request.
		assertEquals("94", sent("/api/Team/deltmem").get("id"));
		assertTrue(AppRun.until(() -> count("/api/Team/teammenlist") == 2));
	}

	@Test
	public void noticesPublishAndDelete() throws Exception {
		MyTeamDetailsActivity home = teamHome();
		home.findViewById(R.id.tv_notice).performClick();
		AnnouncementActivity notices = open(AnnouncementActivity.class, AppRun.nextStarted());
		assertTrue(AppRun.until(() -> rows(notices) == 2));
		assertEquals("带好球杆", text(row(notices, 1), R.id.tv_content));
		ListView list = (ListView) notices.findViewById(R.id.listView1);
		// The same bottom-of-list scroll as the team list loads page 2 of the notices, giving four
		// rows.
		notices.onScroll(list, 0, 2, 2);
		notices.onScrollStateChanged(list, 0);
		assertTrue(AppRun.until(() -> rows(notices) == 4));

		// 空公告不发；发布、删除后都从第 1 页重读
		notices.findViewById(R.id.btn_ok).performClick();
		type(notices, R.id.ed_gg, "周日改期");
		notices.findViewById(R.id.btn_ok).performClick();
		Map<String, String> publish = sent("/api/Team/pubteamann");
		assertEquals("周日改期", publish.get("content"));
		assertEquals("31", publish.get("tid"));
		assertEquals(1, count("/api/Team/pubteamann"));
		// teamannlist has been requested three times by now: the first load, page 2, and the
		// reload after publishing. The reload brings the list back to two rows.
		assertTrue(AppRun.until(() -> count("/api/Team/teamannlist") == 3 && rows(notices) == 2));
		assertEquals("1", sent("/api/Team/teamannlist").get("pages"));

		notices.onScroll(list, 0, 2, 2);
		notices.onScrollStateChanged(list, 0);
		assertTrue(AppRun.until(() -> rows(notices) == 4));
		row(notices, 0).findViewById(R.id.tv_del).performClick();
		assertEquals("51", sent("/api/Team/delteamann").get("id"));
		// The delete triggers the fifth teamannlist request; like publishing, it resets the list
		// to the first page's two rows.
		assertTrue(AppRun.until(() -> count("/api/Team/teamannlist") == 5 && rows(notices) == 2));
		assertEquals("1", sent("/api/Team/teamannlist").get("pages"));
	}

	@Test
	public void publishActivityWithPictureAndDates() throws Exception {
		MyTeamDetailsActivity home = teamHome();
		home.findViewById(R.id.tv_initiate).performClick();
		RecordInitiateActivity initiate = open(RecordInitiateActivity.class, AppRun.nextStarted());
		type(initiate, R.id.ed_name, "月例赛");
		type(initiate, R.id.ed_address, "观澜湖");
		type(initiate, R.id.ed_details, "18洞比杆");
		type(initiate, R.id.ed_anum, "20");
		type(initiate, R.id.ed_money, "300");

		// 图片由裁剪页上传后以广播送回地址；日期还没选时提示
		initiate.sendBroadcast(new Intent(BaseActivity.ACTION_EXTRA_DATA).putExtra("data", "/Uploads/a9.png"));
		AppRun.until(() -> initiate.extraData != null);
		initiate.findViewById(R.id.btn_ok).performClick();
		// With the text fields and picture set but no dates picked, OK still only toasts.
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

		initiate.findViewById(R.id.btn_start).performClick();
		// The start dialog is accepted unchanged, and whatever date the button then shows is the
		// value expected in starttime.
		confirm();
		String start = text(initiate, R.id.btn_start);
		initiate.findViewById(R.id.btn_end).performClick();
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		// The end date is set on the dialog's calendar view before confirming; it is tomorrow,
		// formatted like the start date.
		initiate.calendarView.selectDate(tomorrow.getTime());
		confirm();
		assertEquals(tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-" + tomorrow.get(Calendar.DAY_OF_MONTH),
				text(initiate, R.id.btn_end));
		initiate.findViewById(R.id.btn_ok).performClick();
		Map<String, String> params = sent("/api/Team/pubactive");
		assertEquals("31", params.get("tid"));
		assertEquals("月例赛", params.get("title"));
		assertEquals(start, params.get("starttime"));
		assertEquals(text(initiate, R.id.btn_end), params.get("activetime"));
		assertEquals("观澜湖", params.get("activesite"));
		assertEquals("18洞比杆", params.get("content"));
		assertEquals("20", params.get("anum"));
		assertEquals("300", params.get("price"));
		// picsite is the path taken from the broadcast, not a file the screen uploaded itself.
		assertEquals("/Uploads/a9.png", params.get("picsite"));
		assertTrue(AppRun.until(initiate::isFinishing));
	}

	@Test
	public void activityPageSignUpPayParticipantsAndCancel() throws Exception {
		MyTeamDetailsActivity home = teamHome();
		// Records must open with the details already loaded, because the started record screen
		// takes role "1" from them.
		AppRun.until(() -> home.details != null);
		home.findViewById(R.id.tv_record).performClick();
		RecordActivity records = open(RecordActivity.class, AppRun.nextStarted());
		assertTrue(AppRun.until(() -> rows(records) == 2));
		assertEquals("周末练习赛", text(row(records, 0), R.id.tv_contents));
		assertEquals("6月20日", text(row(records, 0), R.id.tv_month));

		clickRow(records, 0);
		Intent next = AppRun.nextStarted();
		assertEquals("1", next.getStringExtra("role"));
		RecordDetailsActivity paid = open(RecordDetailsActivity.class, next);
		assertEquals("61", sent("/api/Team/getda").get("id"));
		// tv_num shows signed-up members over the limit, and it is filled only once the getda
		// reply for record 61 arrives.
		assertTrue(AppRun.until(() -> text(paid, R.id.tv_num).equals("5/10人")));
		assertEquals("200元/人", text(paid, R.id.tv_price));
		paid.findViewById(R.id.btn_ok).performClick();
		Intent pay = AppRun.nextStarted();
		// A paid activity's OK button starts the payment screen, passing the price, the activity's
		// time range and type "2".
		assertEquals(PayingPlatformPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("61", pay.getStringExtra(""));
		assertEquals("200", pay.getStringExtra("price"));
		assertEquals("2015-6-20~2015-6-21", pay.getStringExtra("time"));
		assertEquals("2", pay.getStringExtra("type"));
		paid.findViewById(R.id.tv_num).performClick();
		Intent participants = AppRun.nextStarted();
		assertEquals("com.android.lovegolf.ui.NumActivity", participants.getComponent().getClassName());
		// Tapping the member count opens the participants screen with type "1".
		assertEquals("1", participants.getStringExtra("type"));

		// 人满了：不能再报名
		BackendStub.start(AppRun.fixtures("area9-full"));
		// A bare ACTION_EXTRA_DATA broadcast makes the details screen reload. The full-fixture
		// reply then marks it full and hides the sign-up button.
		paid.sendBroadcast(new Intent(BaseActivity.ACTION_EXTRA_DATA));
		assertTrue(AppRun.until(() -> text(paid, R.id.tv_bm).equals("(人员已满)")));
		assertEquals(View.GONE, paid.findViewById(R.id.btn_ok).getVisibility());

		// The second record is free. Signing up sends joinac with price "0" instead of opening
		// payment, and btn_save cancels through delac and closes the screen.
		BackendStub.start(AppRun.fixtures(TEAMS));
		clickRow(records, 1);
		RecordDetailsActivity free = open(RecordDetailsActivity.class, AppRun.nextStarted());
		AppRun.until(() -> free.findViewById(R.id.btn_ok).getVisibility() == View.VISIBLE);
		free.findViewById(R.id.btn_ok).performClick();
		Map<String, String> join = sent("/api/Team/joinac");
		assertEquals("62", join.get("aid"));
		assertEquals("0", join.get("price"));
		free.findViewById(R.id.btn_save).performClick();
		assertEquals("62", sent("/api/Team/delac").get("aid"));
		assertTrue(AppRun.until(free::isFinishing));
	}

	/** Presses the latest dialog's positive button. */
	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the button click posted, such as the date being
		// written back, before the test reads the result.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static void type(Activity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}

	/** A 1×1 PNG. */
	static byte[] png() {
		// The bytes are decoded in memory, so the picked image needs no file; the content resolver
		// shadow serves them for the chosen URI.
		return java.util.Base64.getDecoder().decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");
	}
}
