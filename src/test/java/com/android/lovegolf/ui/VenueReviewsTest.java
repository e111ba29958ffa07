/*
 * Tests the paged review lists, first on a venue page as a player and then on the club's own
 * review screen. Both tests follow one pattern: load page 1, restart the stub on a missing fixture
 * directory so the next page fails, and wait for the screen's loading flag to clear. They then
 * restore the fixtures, scroll again and expect page 2 to be appended, for four reviews in all.
 * The player then praises a review, which reloads the list from its first page, while the club
 * closes one.
 */
package com.android.lovegolf.ui;

import static com.android.lovegolf.ui.VenueSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.LoveGolfApplication;

import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: reading, praising and closing reviews. */
@RunWith(RobolectricTestRunner.class)
public class VenueReviewsTest {
	/**
	 * Signing in is left to each test, because the two use different roles.
	 */
	@Before
	public void serve() throws Exception {
		BackendStub.start(AppRun.fixtures("area5-venues"));
	}

	@Test
	public void venueReviewsPageAndPraise() throws Exception {
		VenueSession.signIn("1");
		// venue("1", "2") builds the intent a venue list row sends, with item "2" opening the
		// details rather than the booking panel.
		StadiumDetailsActivity page = VenueSession.open(StadiumDetailsActivity.class, VenuesTest.venue("1", "2"));
		page.findViewById(R.id.ll_pj).performClick();
		ListView reviews = (ListView) page.findViewById(R.id.listView2);
		assertTrue(AppRun.until(() -> reviews.getChildCount() == 2));
		assertEquals(View.VISIBLE, page.findViewById(R.id.ll_three).getVisibility());
		assertEquals("场地很好", ((TextView) reviews.getChildAt(0).findViewById(R.id.tv_details)).getText().toString());
		// The first load asks for page "1".
		assertEquals("1", BackendStub.last("/api/Fieldbase/fieldevallist").params.get("pages"));

		// a page that fails to arrive can be asked for again
		BackendStub.start(AppRun.fixtures("area5-venues").resolve("missing"));
		// A first visible row of 0 with 2 of 2 rows shown places the list at its end, and the idle
		// state change then asks for the next page.
		page.onScroll(reviews, 0, 2, 2);
		page.onScrollStateChanged(reviews, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The loading flag has to drop after the failure, because the retry below depends on it
		// being clear.
		assertTrue(AppRun.until(() -> BackendStub.last("/api/Fieldbase/fieldevallist") != null && !page.loadingEvaluations));
		BackendStub.start(AppRun.fixtures("area5-venues"));

		// the second page is added below the first
		page.onScroll(reviews, 0, 2, 2);
		page.onScrollStateChanged(reviews, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Two reviews plus two more makes four, and the request for "2" shows that the failed
		// attempt did not move the page number on.
		assertTrue(AppRun.until(() -> page.evaluationList.size() == 4));
		assertEquals("2", BackendStub.last("/api/Fieldbase/fieldevallist").params.get("pages"));
		// The fixture has no page after the second, so the screen records that there are no more
		// reviews.
		assertTrue(AppRun.until(() -> !page.hasMoreEvaluations && !page.loadingEvaluations));

		// praise one: the reviews reload in place
		reviews.getChildAt(0).findViewById(R.id.tv_stadium_dz).performClick();
		assertTrue(VenueSession.toastShown("点赞成功"));
		assertEquals("e1", BackendStub.last("/api/Fieldbase/praise").params.get("id"));
		// Praising reloads the list in place, so its size drops from 4 back to the first page's 2.
		assertTrue(AppRun.until(() -> page.evaluationList.size() == 2));
	}

	@Test
	public void clubClosesAReview() throws Exception {
		VenueSession.signIn("2");
		// Setting the id to "11" after signIn replaces "7", so the club's own id matches the
		// venue, as the id sent to fieldevallist shows.
		LoveGolfApplication.setId("11");
		ClubEvaluationActivity club = VenueSession.open(ClubEvaluationActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ClubEvaluationActivity.class));
		ListView reviews = (ListView) club.findViewById(R.id.listView1);
		assertTrue(AppRun.until(() -> reviews.getChildCount() == 2));
		assertEquals("场馆点评", text(club, R.id.tv_title));
		assertEquals("11", BackendStub.last("/api/Fieldbase/fieldevallist").params.get("id"));

		// a next page that fails to arrive can be asked for again
		BackendStub.start(AppRun.fixtures("area5-venues").resolve("missing"));
		club.onScroll(reviews, 0, 2, 2);
		club.onScrollStateChanged(reviews, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The same failed-page guard applies here, this time through the club screen's isLoading
		// flag.
		assertTrue(AppRun.until(() -> BackendStub.last("/api/Fieldbase/fieldevallist") != null && !club.isLoading));
		BackendStub.start(AppRun.fixtures("area5-venues"));
		club.onScroll(reviews, 0, 2, 2);
		club.onScrollStateChanged(reviews, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(AppRun.until(() -> club.evaluationList.size() == 4));
		assertEquals("2", BackendStub.last("/api/Fieldbase/fieldevallist").params.get("pages"));
		// btn_pb on row 1 closes that review, which is sent as id "e2".
		reviews.getChildAt(1).findViewById(R.id.btn_pb).performClick();
		assertTrue(VenueSession.toastShown("已关闭"));
		assertEquals("e2", BackendStub.last("/api/Fieldbase/closeeval").params.get("id"));
	}
}
