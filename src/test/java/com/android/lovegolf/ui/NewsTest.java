/*
 * Robolectric tests of the news screen reached from the home screen. They cover categories
 * becoming tabs and pager pages, each page's feed with paging on scroll and pull to refresh, the
 * turning headline banner with its dots, opening an article, and a refused category request. Every
 * test starts BackendStub with a named fixture set and reaches NewsActivity through the home
 * screen's news button. It then waits with AppRun.until for the asynchronous loads before
 * asserting. Requests are read back from BackendStub, and reads narrows them to the news index
 * path.
 */
package com.android.lovegolf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.AppRun;

import java.util.List;
import java.util.stream.Collectors;

import backend.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	/** From the home screen's news entry, with the stand-in answering from the given fixtures. */
	private NewsActivity openNews(String fixtures) throws Exception {
		// Restarting BackendStub here points it at the fixture set each test chooses, before any
		// screen asks for data.
		BackendStub.start(AppRun.fixtures(fixtures));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_news).performClick();
		// The news screen is built from the intent the home button really started, so whatever
		// extras it adds reach NewsActivity.
		Intent next = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(NewsActivity.class, next).setup().get();
	}

	private static List<BackendStub.Request> reads() {
		// One path serves both the category list and every page of articles, told apart by their
		// class and pages parameters.
		return BackendStub.requests().stream().filter(r -> r.path.equals("/api/Loveread/lovereadindex")).collect(Collectors.toList());
	}

	private ListView feed(NewsActivity news, int tab) throws Exception {
		// A page fragment's view exists only after the pager's adapter is set and the page is
		// created, so both are awaited before the list is looked up.
		AppRun.until(() -> news.viewPager.getAdapter() != null && news.fragments.get(tab).getView() != null);
		ListView list = (ListView) news.fragments.get(tab).getView().findViewById(R.id.listView1);
		// Waiting for more than one adapter item and more than one laid-out child makes sure
		// server rows are bound, not just an empty list.
		AppRun.until(() -> list.getAdapter().getCount() > 1 && list.getChildCount() > 1);
		return list;
	}

	private static String rowTitle(ListView list, int row) {
		// Building the row with getView and no recycled view works for any position, including
		// rows not on screen.
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_titles)).getText().toString();
	}

	/** A finger drags from one point to another over the view and lifts. */
	@Test
	public void categoriesBecomeTabsAndPages() throws Exception {
		NewsActivity news = openNews("area11-news");
		AppRun.until(() -> news.viewPager.getAdapter() != null);
		// The first news read is the category request, with a blank class and a page size of 10.
		BackendStub.Request types = reads().get(0);
		assertEquals("", types.params.get("class"));
		assertEquals("10", types.params.get("pagesize"));
		LinearLayout tabs = news.columnLayout;
		// One TextView per category becomes a tab, and the pager gets one page per tab.
		assertEquals(2, tabs.getChildCount());
		assertEquals("赛事", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("球技", ((TextView) tabs.getChildAt(1)).getText().toString());
		assertEquals(2, news.viewPager.getAdapter().getCount());
		// each page asks for its own category
		assertTrue(AppRun.until(() -> reads().stream().anyMatch(r -> "qj".equals(r.params.get("class")))));
		// A tab click moves the pager to that page and marks the tab selected.
		tabs.getChildAt(1).performClick();
		assertEquals(1, news.viewPager.getCurrentItem());
		assertTrue(tabs.getChildAt(1).isSelected());
		// a swipe back to the first page moves the highlight with it
		news.viewPager.setCurrentItem(0);
		// Selection follows the pager in both directions, so changing the page from code also
		// clears the other tab.
		assertTrue(tabs.getChildAt(0).isSelected());
		assertTrue(!tabs.getChildAt(1).isSelected());
	}

	@Test
	public void feedShowsRowsAndLoadsNextPageOnScroll() throws Exception {
		NewsActivity news = openNews("area11-news");
		ListView list = feed(news, 0);
		// The first tab's first page asks with class ss and page 1, and sends the screen width as
		// a float string.
		assertTrue(reads().stream().anyMatch(r -> "ss".equals(r.params.get("class")) && "1".equals(r.params.get("pages"))
				&& "320.0".equals(r.params.get("c_width"))));
		// The first page gives five items; titles are read from positions 1 and 4.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("挥杆要领", rowTitle(list, 1));
		assertEquals("选择球杆", rowTitle(list, 4));
		// Restarting BackendStub with the last-page fixtures swaps the reply for the next request.
		// It also leaves only later requests in the log, which the final count relies on.
		BackendStub.start(AppRun.fixtures("area11-news-last"));
		// Dragging upward from near the bottom to near the top scrolls the list to its end, which
		// triggers the next-page load.
		AppRun.drag(list, list.getHeight() - 5, 5);
		// The two rows from page 2 bring the count from 5 to 7.
		assertTrue(AppRun.until(() -> list.getAdapter().getCount() == 7));
		assertEquals("2", BackendStub.last("/api/Loveread/lovereadindex").params.get("pages"));
		assertEquals("球场礼仪", rowTitle(list, 6));
		// the last page asks for no more
		AppRun.drag(list, list.getHeight() - 5, 5);
		// The counter condition first turns true on its eleventh check, so until keeps the app
		// running for those rounds and gives a further page request time to appear.
		int[] ticks = { 0 };
		AppRun.until(() -> ++ticks[0] > 10);
		// One read since the restart: the page-2 request, and none after the second drag.
		assertEquals(1, reads().size());
	}

	@Test
	public void bannerShowsHeadlinesAndTurns() throws Exception {
		NewsActivity news = openNews("area11-news");
		feed(news, 0);
		View page = news.fragments.get(0).getView();
		ViewPager banner = (ViewPager) page.findViewById(R.id.vp_image);
		// The banner counts as ready once its adapter is set and at least two pages are laid out.
		assertTrue(AppRun.until(() -> banner.getAdapter() != null && banner.getChildCount() > 1));
		// Each headline in the fixture gets one banner page and one dot.
		assertEquals(2, banner.getAdapter().getCount());
		assertEquals(2, ((LinearLayout) page.findViewById(R.id.ll_dotLayout)).getChildCount());
		assertEquals("公开赛开幕", ((TextView) banner.getChildAt(0).findViewById(R.id.tv_adv)).getText().toString());
		// No touch is made, so reaching page 1 shows the banner turns by itself.
		assertTrue(AppRun.until(() -> banner.getCurrentItem() == 1));
	}

	@Test
	public void bannerOutlivesTurningTheScreen() throws Exception {
		BackendStub.start(AppRun.fixtures("area11-news"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_news).performClick();
		// Keeping the ActivityController rather than only the activity lets recreate be called on
		// it later.
		ActivityController<NewsActivity> turn = Robolectric.buildActivity(NewsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		ViewPager banner = (ViewPager) feed(turn.get(), 0).getRootView().findViewById(R.id.vp_image);
		assertTrue(AppRun.until(() -> banner.getAdapter() != null && banner.getChildCount() > 1));
		// recreate destroys the activity and builds a new one, as a configuration change would, so
		// the banner looked up afterwards is a fresh view.
		turn.recreate();
		assertTrue(AppRun.until(() -> turn.get().findViewById(R.id.vp_image) != null));
		ViewPager restored = (ViewPager) turn.get().findViewById(R.id.vp_image);
		assertTrue(AppRun.until(() -> restored.getAdapter() != null && restored.getChildCount() > 1));
		// No assertion follows; the test passes if clicking the rebuilt banner's first headline
		// does not throw.
		restored.getChildAt(0).performClick();
	}

	@Test
	public void pullToRefreshReloadsTheFirstPage() throws Exception {
		NewsActivity news = openNews("area11-news");
		ListView list = feed(news, 0);
		View page = news.fragments.get(0).getView();
		ViewPager banner = (ViewPager) page.findViewById(R.id.vp_image);
		assertTrue(AppRun.until(() -> banner.getAdapter() != null && banner.getCurrentItem() == 1));
		BackendStub.start(AppRun.fixtures("area11-news-last"));
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.findViewById(R.id.swipe_container);
		// Dragging down from the top of the SwipeRefreshLayout puts it into the refreshing state.
		AppRun.drag(swipe, 5, 400);
		assertTrue(swipe.isRefreshing());
		// the spinner calls its listener when its animation has been drawn; Robolectric draws nothing
		((SwipeRefreshLayout.OnRefreshListener) news.fragments.get(0)).onRefresh();
		// The refreshed list holds 3 items from page 1 of the new fixtures, replacing the earlier
		// 5 rather than adding to them.
		assertTrue(AppRun.until(() -> list.getAdapter().getCount() == 3));
		assertEquals("1", BackendStub.last("/api/Loveread/lovereadindex").params.get("pages"));
		assertEquals("规则问答", rowTitle(list, 1));
		// The spinner stops once the reload is done.
		assertTrue(!swipe.isRefreshing());
		// the banner shows the new headlines only and opens the new article
		assertTrue(AppRun.until(() -> banner.getAdapter().getCount() == 3 && banner.getChildCount() == 3));
		View first = banner.getChildAt(0);
		assertEquals("新赛季", ((TextView) first.findViewById(R.id.tv_adv)).getText().toString());
		first.performClick();
		assertEquals("新赛季", shadowOf(news).getNextStartedActivity().getStringExtra("title"));
		// one dot a headline, and only the page shown lights its dot
		LinearLayout dots = (LinearLayout) page.findViewById(R.id.ll_dotLayout);
		// Three dots for three new headlines, so the old dots were removed rather than added to.
		assertEquals(3, dots.getChildCount());
		// Waiting for the banner to leave page 0 makes the loop below check a highlight that has
		// moved.
		assertTrue(AppRun.until(() -> banner.getCurrentItem() != 0));
		// Each dot is judged by the drawable resource its background was created from; only the
		// dot at the current item may use the highlighted one.
		for (int i = 0; i < 3; i++) {
			assertEquals(i == banner.getCurrentItem(), shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId()
					== com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_via_1_s);
		}
	}

	@Test
	public void rowAndBannerOpenTheArticle() throws Exception {
		NewsActivity news = openNews("area11-news");
		ListView list = feed(news, 0);
		// Position and id are both 1, the second item, whose title the started intent carries.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent row = shadowOf(news).getNextStartedActivity();
		assertEquals("挥杆要领", row.getStringExtra("title"));
		ViewPager banner = (ViewPager) news.fragments.get(0).getView().findViewById(R.id.vp_image);
		assertTrue(AppRun.until(() -> banner.getAdapter() != null && banner.getChildCount() > 1));
		banner.getChildAt(0).performClick();
		Intent head = shadowOf(news).getNextStartedActivity();
		assertEquals("公开赛开幕", head.getStringExtra("title"));
		// a headline without text opens nothing
		banner.getChildAt(1).performClick();
		assertNull(shadowOf(news).getNextStartedActivity());

		// The details screen is opened with the intent the row started, so it shows exactly what
		// the feed passed on.
		NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, row).setup().get();
		assertEquals("挥杆要领", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
		// The body is loaded into the WebView as HTML data, not from a URL.
		assertEquals("<p>挥杆</p>", shadowOf((WebView) details.findViewById(R.id.webView1))
				.getLastLoadDataWithBaseURL().data);
		// The back button finishes the details screen.
		details.findViewById(R.id.iv_back).performClick();
		assertTrue(details.isFinishing());
	}

	@Test
	public void serverRefusalShowsItsReason() throws Exception {
		NewsActivity news = openNews("area11-news-error");
		// The error fixture's refusal message appears as a toast.
		assertTrue(AppRun.until(() -> ShadowToast.showedToast("暂无资讯栏目")));
		// No tabs are built when the category request is refused.
		assertEquals(0, news.columnLayout.getChildCount());
	}
}
