/*
 * Drives the social screens under Robolectric against the backend stub, with the user signed in as
 * id 7 before each test. Each test opens a screen either from an explicit intent or from the
 * intent another screen just started. It then waits for the asynchronous load through AppRun.until
 * and checks bound row views, the parameters the stub recorded, started intents and toasts.
 * Failure paths restart the stub on the "area8-error" fixtures partway through, so every later
 * request in that test gets error replies until the stub is started again.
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
import static com.android.lovegolf.ui.SocialRun.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.lovegolf.AppRun;

import backend.BackendStub;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
	/**
	 * Runs before every test, so each test begins on the social fixtures with the same session
	 * values, even if the previous test switched the stub to error fixtures.
	 */
	@Before
	public void serve() throws Exception {
		SocialRun.signIn("area8-social");
	}

	@Test
	public void golferCentreShowsTheMemberAndOpensItsEntries() throws Exception {
		// The member centre is reached through the main screen's account button, so this also
		// checks which screen that button starts; open asserts that the started intent names
		// MembersActivity.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_account).performClick();
		MembersActivity centre = open(MembersActivity.class, AppRun.nextStarted());
		// tv_name is filled only after the member reply arrives, so the test waits on it. The
		// later field checks then read values already bound from that same reply.
		assertTrue(AppRun.until(() -> "Tom".equals(text(centre.getWindow().getDecorView(), R.id.tv_name))));
		// The member index request is keyed by the session id set in signIn.
		assertEquals("7", sent("/api/Membase/memloginindex").params.get("id"));
		assertEquals("12", text(centre.getWindow().getDecorView(), R.id.tv_love));
		// The balance field carries the fullwidth yen sign U+FFE5 directly before the amount.
		assertEquals("\uffe5120", text(centre.getWindow().getDecorView(), R.id.tv_money));
		assertEquals(View.VISIBLE, centre.findViewById(R.id.unread_msg_number).getVisibility());
		centre.findViewById(R.id.ll_why).performClick();
		// getNextStartedActivity takes started intents off the shadow's queue in order, so each
		// click is matched to the intent that click started.
		assertEquals(HomeFriendsActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
		centre.findViewById(R.id.ll_wqd).performClick();
		// The second entry opens its target with the "type" extra "2", which selects which list
		// that screen shows.
		assertEquals("2", shadowOf(centre).getNextStartedActivity().getStringExtra("type"));
	}

	@Test
	public void profileFieldIsSavedAndSentBack() throws Exception {
		// 资料页（ClubInformationActivity）打开它时带 key 和用户类型
		ChangeInforationActivity edit = open(ChangeInforationActivity.class,
				intent(ChangeInforationActivity.class).putExtra("key", "name").putExtra("type", "1"));
		// Pressing OK with the field still empty must only toast the coach_null string; text is
		// typed and the request checked only after that.
		edit.findViewById(R.id.btn_ok).performClick();
		assertTrue(toasted(edit.getString(R.string.coach_null)));
		type(edit, R.id.ed_change, "老王");
		edit.findViewById(R.id.btn_ok).performClick();
		// sent waits until the stub has recorded the save, because the request runs off the main
		// thread.
		BackendStub.Request request = sent("/api/Membase/editmemtwo");
		assertEquals("name", request.params.get("key"));
		assertEquals("老王", request.params.get("value"));
		assertEquals("7", request.params.get("id"));
		// The edited value does not come back as an activity result. It goes out as a broadcast,
		// so the test reads the last broadcast the application shadow recorded once the screen is
		// finishing.
		assertTrue(AppRun.until(edit::isFinishing));
		List<Intent> sentBack = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent data = sentBack.get(sentBack.size() - 1);
		assertEquals("com.android.lovegolf.action.ACTION_DATA", data.getAction());
		assertEquals("老王", data.getStringExtra("data1"));
	}

	@Test
	public void friendsRequestsAndMessages() throws Exception {
		HomeFriendsActivity friends = open(HomeFriendsActivity.class, intent(HomeFriendsActivity.class));
		// list waits until the adapter reports two rows, then asserts exactly two, so a longer
		// reply also fails.
		ListView friendList = list(friends, 2);
		assertEquals("小吴", text(row(friendList, 1), R.id.tv_name));
		// The friends request carries the session token "tk-7" from signIn.
		assertEquals("tk-7", BackendStub.last("/api/Club/friends").params.get("token"));

		MemberJoinActivity requests = open(MemberJoinActivity.class, intent(MemberJoinActivity.class));
		ListView requestList = list(requests, 2);
		assertEquals("阿强", text(row(requestList, 0), R.id.tv_name));
		// Agreeing on the first request row sends the request's own id, the applicant's id as mid
		// and the signed-in user as rid.
		row(requestList, 0).findViewById(R.id.btn_agree).performClick();
		BackendStub.Request agree = sent("/api/Club/agreeaf");
		assertEquals("r1", agree.params.get("id"));
		assertEquals("31", agree.params.get("mid"));
		assertEquals("7", agree.params.get("rid"));
		assertTrue(toasted("已同意"));
		// The second row's ignore button sends that row's request id "r2".
		row(requestList, 1).findViewById(R.id.btn_ignore).performClick();
		assertEquals("r2", sent("/api/Club/ignoreaf").params.get("id"));

		MsgActivity messages = open(MsgActivity.class, intent(MsgActivity.class));
		View second = row(list(messages, 2), 1);
		assertEquals("好友申请", text(second, R.id.tv_title));
		assertEquals("2016-06-02", text(second, R.id.tv_time));
		// The messages screen asks for its list with type "2".
		assertEquals("2", BackendStub.last("/api/Index/getstarlist").params.get("type"));

		// From here the stub serves error replies. The requests screen is still alive, so pressing
		// the same agree button now has to end in the "操作失败" toast.
		BackendStub.start(AppRun.fixtures("area8-error"));
		row(requestList, 0).findViewById(R.id.btn_agree).performClick();
		assertTrue(toasted("操作失败"));
		// the second page of messages fails, and the next scroll asks for it again
		ListView messageList = list(messages, 2);
		// firstVisible 0, visibleCount 2 and totalCount 2 put the last row on screen. The IDLE
		// state change that follows then asks for the next page, which is why the request carries
		// pages "2".
		messages.onScroll(messageList, 0, 2, 2);
		messages.onScrollStateChanged(messageList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("2", sent("/api/Index/getstarlist").params.get("pages"));
		// Waits for the failed load to end, shown by the progress bar leaving VISIBLE, before the
		// stub is switched back. Otherwise the retry could overlap the failing request.
		AppRun.until(() -> messages.findViewById(R.id.progressBar1).getVisibility() != View.VISIBLE);
		BackendStub.start(AppRun.fixtures("area8-social"));
		// Only the idle state change is repeated; the scroll position recorded by the earlier
		// onScroll still counts as being at the bottom.
		messages.onScrollStateChanged(messageList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("2", sent("/api/Index/getstarlist").params.get("pages"));
	}

	@Test
	public void nearbyPlayersAndAPlayersPage() throws Exception {
		// 首页（HomeActivity）的“附近球友”不带参数
		NearMemberActivity nearby = open(NearMemberActivity.class, intent(NearMemberActivity.class));
		ListView players = list(nearby, 2);
		BackendStub.Request request = BackendStub.last("/api/Club/nearmemlist");
		// The radius comes from the session distance "30" and is sent under the key "redius"; lng
		// is the session longitude.
		assertEquals("30", request.params.get("redius"));
		assertEquals("114.06", request.params.get("lng"));
		View first = row(players, 0);
		assertEquals("LV2", text(first, R.id.tv_star));
		assertEquals("差点：9杆", text(first, R.id.tv_cd));
		View second = row(players, 1);
		// The second player has no star level, so its star area is GONE and tv_cd falls back to
		// the members_sc string instead of a handicap.
		assertEquals(View.GONE, second.findViewById(R.id.ll_star).getVisibility());
		assertEquals(nearby.getString(R.string.members_sc), text(second, R.id.tv_cd));
		// 没签名那一行的视图复用给有签名的球友：签名重新显示
		View reused = players.getAdapter().getView(0, row(players, 1), players);
		// The recycled view came from a row whose signature view was hidden, so the adapter has to
		// make tv_sg visible again and not only replace its text.
		assertEquals(View.VISIBLE, reused.findViewById(R.id.tv_sg).getVisibility());
		assertEquals("周末约球", text(reused, R.id.tv_sg));

		clickRow(players, 0);
		// A row tap starts MemberDetailsActivity; open fails if the next started intent names
		// another screen.
		MemberDetailsActivity page = open(MemberDetailsActivity.class, AppRun.nextStarted());
		View screen = page.getWindow().getDecorView();
		// tv_dq is bound only when the detail reply arrives, so the request parameters are read
		// after waiting on it.
		assertTrue(AppRun.until(() -> "深圳".equals(text(screen, R.id.tv_dq))));
		assertEquals("41", BackendStub.last("/api/Club/memdetail").params.get("id"));
		// The detail request carries the tapped player's id and the viewer's own id as mid.
		assertEquals("7", BackendStub.last("/api/Club/memdetail").params.get("mid"));
		ViewGroup photos = (ViewGroup) page.findViewById(R.id.fl_recommend_layout);
		// The photo strip holds one child per photo in the reply, two here.
		assertEquals(2, photos.getChildCount());
		photos.getChildAt(1).performClick();
		Intent pager = shadowOf(page).getNextStartedActivity();
		assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
		assertArrayEquals(new String[] { "http://127.0.0.1:1/p1.jpg", "http://127.0.0.1:1/p2.jpg" },
				pager.getStringArrayExtra("image_urls"));
		// Tapping the second photo passes every photo URL plus the tapped index 1. The viewer's
		// title then counts from one, giving "2/2".
		assertEquals(1, pager.getIntExtra("image_index", 0));
		ImagePagerActivity viewer = open(ImagePagerActivity.class, pager);
		assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.tv_title));
		((ViewGroup) page.findViewById(R.id.fl_recommend_layouts)).getChildAt(0).performClick();
		Intent team = shadowOf(page).getNextStartedActivity();
		assertEquals("com.android.lovegolf.ui.MyTeamDetailsActivity", team.getComponent().getClassName());
		// The team entry on a player's page opens the team home with type "1".
		assertEquals("1", team.getStringExtra("type"));

		page.findViewById(R.id.btn_add).performClick();
		assertEquals("41", sent("/api/Club/addfriend").params.get("id"));
		assertTrue(toasted("请求已发送"));
		// After the first add succeeds, the stub is switched to error replies, so the same button
		// must now toast the failure.
		BackendStub.start(AppRun.fixtures("area8-error"));
		page.findViewById(R.id.btn_add).performClick();
		assertTrue(toasted("操作失败"));
	}

	@Test
	public void membershipCardIsChecked() throws Exception {
		// 球场页带 fid 打开
		MemberYzActivity check = open(MemberYzActivity.class, intent(MemberYzActivity.class).putExtra("fid", "f9"));
		// Only the card number is filled, so pressing send must toast coach_null, and the
		// assertNull shows no request was made.
		type(check, R.id.ed_kh, "A001");
		check.findViewById(R.id.btn_send).performClick();
		assertTrue(toasted(check.getString(R.string.coach_null)));
		assertNull(BackendStub.last("/api/Fieldmem/addfieldmem"));
		type(check, R.id.ed_name, "王五");
		check.findViewById(R.id.btn_send).performClick();
		BackendStub.Request request = sent("/api/Fieldmem/addfieldmem");
		// fid comes from the intent extra, cardnum from the typed field and mid from the session
		// id.
		assertEquals("f9", request.params.get("fid"));
		assertEquals("A001", request.params.get("cardnum"));
		assertEquals("7", request.params.get("mid"));
		assertTrue(toasted("验证成功"));
		// By the time the success toast has appeared, the screen has already called finish, so no
		// further wait is needed.
		assertTrue(check.isFinishing());
	}

	@Test
	public void participantsOfAnActivityOrCompetition() throws Exception {
		// 活动详情的“报名人数”带 id 和 type=1
		NumActivity people = open(NumActivity.class, intent(NumActivity.class).putExtra("id", "a5").putExtra("type", "1"));
		ListView list = list(people, 2);
		// With type "1" the participants screen asks /api/Team/memaclist for the activity id it
		// was given.
		assertEquals("a5", BackendStub.last("/api/Team/memaclist").params.get("id"));
		assertEquals("球友乙", text(row(list, 1), R.id.tv_name));
		clickRow(list, 1);
		Intent member = AppRun.nextStarted();
		assertEquals(MemberDetailsActivity.class.getName(), member.getComponent().getClassName());
		// The tapped row's whole record is handed over as JSON text in "data"; only its id field
		// is checked here.
		assertTrue(member.getStringExtra("data").contains("\"id\":\"42\""));

		BackendStub.start(AppRun.fixtures("area8-error"));
		// With type "2" the same screen uses /api/Com/memcplist instead, and an error reply ends
		// in the failure toast.
		open(NumActivity.class, intent(NumActivity.class).putExtra("id", "c5").putExtra("type", "2"));
		assertTrue(toasted("操作失败"));
		assertEquals("c5", BackendStub.last("/api/Com/memcplist").params.get("id"));
	}

	@Test
	public void dynamicsOpenTheirArticles() throws Exception {
		DynamicActivity dynamics = open(DynamicActivity.class, intent(DynamicActivity.class));
		ListView list = list(dynamics, 2);
		// The notice line at the top of the screen comes from the same reply as the rows.
		assertEquals("本周六球场维护", text(dynamics.getWindow().getDecorView(), R.id.tv_gg));
		View first = row(list, 0);
		assertEquals("球场开放日", text(first, R.id.tv_name));
		assertEquals("夏季联赛", text(first, R.id.tv_name1));
		// ll_two is the second entry inside the first row. Tapping it opens NewsDetailsActivity
		// with that entry's title and HTML content, not the first entry's.
		first.findViewById(R.id.ll_two).performClick();
		Intent article = AppRun.nextStarted();
		assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
		assertEquals("夏季联赛", article.getStringExtra("title"));
		assertEquals("<p>联赛详情</p>", article.getStringExtra("content"));

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_dynamic).performClick();
		HomeDynamicActivity home = open(HomeDynamicActivity.class, AppRun.nextStarted());
		ListView homeList = list(home, 3);
		// The home dynamics list is requested with a pagesize of "3".
		assertEquals("3", BackendStub.last("/api/Dynamic/dynamiclist").params.get("pagesize"));
		// each entry of a group is a row of its own, with its author and count, and opens itself
		View second = row(homeList, 1);
		assertEquals("夏季联赛", text(second, R.id.tv_title));
		assertEquals("赛事组", text(second, R.id.tv_name));
		assertEquals("28", text(second, R.id.tv_num));
		// The third row is the next entry of the same group, so three rows can come from fewer
		// groups.
		assertEquals("教练课程", text(row(homeList, 2), R.id.tv_title));
		clickRow(homeList, 1);
		// Tapping row 1 opens that entry's own article, shown by its HTML content.
		assertEquals("<p>联赛详情</p>", AppRun.nextStarted().getStringExtra("content"));

		BackendStub.start(AppRun.fixtures("area8-error"));
		open(DynamicActivity.class, intent(DynamicActivity.class));
		assertTrue(toasted("操作失败"));
	}

}
