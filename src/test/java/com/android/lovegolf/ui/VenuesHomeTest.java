/*
 * Tests the home screen and the full map against the home fixtures, with the cloud data file
 * passed through a system property. Club markers are found through mapLayer, whose children come
 * in label-then-marker pairs for each club. The tests cover the counts and badges, the nearby
 * clubs within the radius, the tiles' targets, uploading an album photo, the prompt shown when
 * signed out, and loading the chat users after a login broadcast.
 */
package com.android.lovegolf.ui;

import static com.android.lovegolf.ui.VenueSession.started;
import static com.android.lovegolf.ui.VenueSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.BaseActivity;

import backend.BackendStub;

import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 and 2: the home screen with its map, and the full map. */
@RunWith(RobolectricTestRunner.class)
public class VenuesHomeTest {
	@Before
	public void serve() throws Exception {
		BackendStub.start(AppRun.fixtures("area5-home"));
		// The property is set before any screen is built, so screens that read it find the fixture
		// file.
		System.setProperty("lovegolf.cloud.data", AppRun.fixtures("area5-home").resolve("cloud.json").toString());
	}

	/** The map's overlay layer: a label and a marker per club. */
	private static ViewGroup mapLayer(Activity activity) {
		// Relies on the map view's first child being the layer that holds the club views.
		return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bmapView)).getChildAt(0);
	}

	@Test
	public void homeShowsCountsAndNearbyClubsAndOpensItsTiles() throws Exception {
		VenueSession.signIn("1");
		HomeActivity home = VenueSession.fromMain(R.id.btn_home, HomeActivity.class);
		AppRun.until(() -> "12".equals(text(home, R.id.tv_num)) && "2".equals(text(home, R.id.unread_msg_number2)));
		assertEquals("3", text(home, R.id.tv_py));
		assertEquals("40", text(home, R.id.tv_pyq));
		assertEquals("2", text(home, R.id.unread_msg_number2));
		// The radius is sent under the key "redius", with the "50" set by signIn.
		assertEquals("50", BackendStub.last("/api/Membase/clubindex").params.get("redius"));
		assertEquals("g7", BackendStub.last("/api/Index/indexnum").params.get("mid"));
		// clubs within 50 km, nearest first; the one in Beijing is left out
		ViewGroup layer = mapLayer(home);
		// Four children means two clubs, each a label and a marker: children 0 and 2 are labels,
		// and child 3 is the second club's marker.
		assertTrue(AppRun.until(() -> layer.getChildCount() == 4));
		assertEquals("沙河", ((TextView) layer.getChildAt(0)).getText().toString());
		assertEquals("观澜湖", ((TextView) layer.getChildAt(2)).getText().toString());
		layer.getChildAt(3).performClick();
		// Tapping a marker shows that club's full name as a toast.
		assertTrue(VenueSession.toastShown("观澜湖球场"));

		home.findViewById(R.id.ll_qy).performClick();
		assertEquals("NearMemberActivity", started(AppRun.nextStarted()));
		home.findViewById(R.id.ll_qd).performClick();
		Intent team = AppRun.nextStarted();
		assertEquals("MyTeamActivity", started(team));
		assertEquals("1", team.getStringExtra("type"));

		// a photo from the album goes up as Base64
		home.findViewById(R.id.ll_pz).performClick();
		// Item 1 of the chooser starts a for-result content request, which the test captures
		// instead of launching.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		Uri photo = Uri.parse("content://media/photo/1");
		// Registers the app icon's bytes behind the URI, so the screen reads a real image when it
		// receives the result.
		shadowOf(home.getContentResolver()).registerInputStream(photo,
				new ByteArrayInputStream(java.nio.file.Files.readAllBytes(
						java.nio.file.Paths.get("src/main/res/drawable/ic_launcher.png"))));
		// Delivering RESULT_OK with the URI runs the upload; picstr is only checked to be
		// non-empty.
		shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		assertTrue(VenueSession.toastShown("上传成功"));
		assertTrue(BackendStub.last("/api/Membase/upmemal").params.get("picstr").length() > 0);

		// the small map opens the full one
		layer.performClick();
		assertEquals("MapActivity", started(AppRun.nextStarted()));
	}

	@Test
	public void signedOutTilesAskToLogInAndLoginLoadsChatUsers() throws Exception {
		VenueSession.signOut();
		HomeActivity home = VenueSession.fromMain(R.id.btn_home, HomeActivity.class);
		home.findViewById(R.id.ll_qd).performClick();
		// Signed out, the tile starts nothing and shows a dialog instead.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// after logging in elsewhere the home screen signs in to chat and loads the club's chat users
		VenueSession.signIn("1");
		// The token is back by the time the broadcast arrives, so the allhx request sends "tk-7".
		home.sendBroadcast(new Intent(BaseActivity.ACTION_EXTRA_DATA));
		assertTrue(AppRun.until(() -> home.userGolfs != null));
		assertEquals(2, home.userGolfs.size());
		assertEquals("tk-7", BackendStub.last("/api/Club/allhx").params.get("token"));
	}

	@Test
	public void mapShowsClubsAndNamesTheOneTapped() throws Exception {
		VenueSession.signIn("1");
		MapActivity map = VenueSession.open(MapActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapActivity.class));
		ViewGroup layer = mapLayer(map);
		assertTrue(AppRun.until(() -> layer.getChildCount() == 4));
		// Child 1 is the first club's marker, and it must be visible to take the tap.
		assertEquals(View.VISIBLE, layer.getChildAt(1).getVisibility());
		layer.getChildAt(1).performClick();
		assertTrue(VenueSession.toastShown("沙河球场"));
	}
}
