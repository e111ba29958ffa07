package com.android.lovegolf.ui;

import static com.android.lovegolf.ui.VenueSession.started;
import static com.android.lovegolf.ui.VenueSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.AppRun;

import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 3 to 6: the venue list, a venue's page, booking a tee time, the driving range. */
@RunWith(RobolectricTestRunner.class)
public class VenuesTest {
	@Before
	public void serve() throws Exception {
		BackendStub.start(AppRun.fixtures("area5-venues"));
	}

	private static View row(ListView list, int position) {
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	@Test
	public void venueListPagesSearchesCallsAndNavigates() throws Exception {
		VenueSession.signIn("1");
		StadiumActivity venues = VenueSession.fromMain(R.id.btn_course, StadiumActivity.class);
		ListView list = (ListView) venues.findViewById(R.id.listView1);
		assertTrue(AppRun.until(() -> list.getChildCount() == 2));
		assertEquals("翠湖球场", ((TextView) row(list, 0).findViewById(R.id.tv_theme)).getText().toString());
		assertEquals("￥680", ((TextView) row(list, 0).findViewById(R.id.tv_money)).getText().toString());
		assertEquals("返20元", ((TextView) row(list, 0).findViewById(R.id.tv_recoupon)).getText().toString());
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.btn_phone).getVisibility());
		assertEquals("1", BackendStub.last("/api/Fieldbase/fieldlist").params.get("type"));

		// the end of the list loads the next page
		venues.onScroll(list, 0, 2, 2);
		venues.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(AppRun.until(() -> venues.stadiums.size() == 4));
		assertEquals("2", BackendStub.last("/api/Fieldbase/fieldlist").params.get("pages"));

		// a closed venue does not open; an open one opens on its booking panel, or on its details
		list.performItemClick(row(list, 1), 1, 1);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		list.performItemClick(row(list, 0), 0, 0);
		Intent booking = AppRun.nextStarted();
		assertEquals("StadiumDetailsActivity", started(booking));
		assertEquals("1", booking.getStringExtra("item"));
		assertTrue(booking.getStringExtra("data").contains("\"id\":\"11\""));
		row(list, 0).findViewById(R.id.tv_details).performClick();
		assertEquals("2", AppRun.nextStarted().getStringExtra("item"));

		// call the club, navigate to it
		row(list, 0).findViewById(R.id.btn_phone).performClick();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		row(list, 0).findViewById(R.id.ll_go).performClick();
		BNavigatorActivity navigator = VenueSession.open(BNavigatorActivity.class, AppRun.nextStarted());
		assertTrue(text(navigator, R.id.tv_route).contains("南山区 (22.5300, 113.9800)"));

		// search by name
		venues.findViewById(R.id.iv_search).performClick();
		assertTrue(AppRun.until(() -> venues.searchPopup.isShowing()));
		EditText input = (EditText) venues.searchPopup.getContentView().findViewById(R.id.et_search);
		input.setText("翠湖");
		input.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertTrue(AppRun.until(() -> venues.stadiums.size() == 2 && "翠湖东球场".equals(venues.stadiums.get(0).getName())));
		assertEquals("翠湖", BackendStub.last("/api/Fieldbase/searchfield").params.get("fieldname"));
		assertEquals("1", BackendStub.last("/api/Fieldbase/searchfield").params.get("pages"));
	}
}
