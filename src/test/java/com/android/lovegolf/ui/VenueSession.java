/*
 * Static helpers shared by the venue tests. signIn fills the application-wide session values that
 * the screens read and send. open checks that a started intent targets the expected class, then
 * builds that activity through setup, and fromMain chains a MainActivity button click with open.
 * The remaining helpers read a view's text, wait for a toast, idle the main looper and shorten
 * class names for assertions.
 */
package com.android.lovegolf.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.LoveGolfApplication;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Session and screen helpers shared by the venue tests. */
final class VenueSession {
	private VenueSession() {
	}

	/** A signed-in user (role "1" player, "2" club) at 22.54,114.06 searching 50 km. */
	static void signIn(String role) {
		// Tests later find these values in requests: token "tk-7" in several of them, gid "g7" as
		// mid, and distance "50" as the search radius.
		LoveGolfApplication.setToken("tk-7");
		LoveGolfApplication.setTel("13800000001");
		LoveGolfApplication.setId("7");
		LoveGolfApplication.setGid("g7");
		LoveGolfApplication.setRole(role);
		LoveGolfApplication.setDistance("50");
		LoveGolfApplication.setHxlt("grp-1");
		LoveGolfApplication.setLatitude("22.54");
		LoveGolfApplication.setLongitude("114.06");
	}

	static void signOut() {
		// Every session value except the token stays set, so a screen can tell signed out from
		// signed in by the token alone.
		signIn("1");
		LoveGolfApplication.setToken(null);
	}

	/** Clicks a MainActivity entry and opens the screen it starts. */
	static <T extends Activity> T fromMain(int button, Class<T> screen) throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(button).performClick();
		return open(screen, AppRun.nextStarted());
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// Fails with the class that was actually started, instead of building a screen that the
		// click never opened.
		if (!intent.getComponent().getClassName().equals(screen.getName())) {
			throw new AssertionError("started " + intent.getComponent().getClassName());
		}
		// setup takes the activity through create, start and resume, so its layout exists and its
		// first requests are already under way on return.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static boolean toastShown(String text) throws InterruptedException {
		return AppRun.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Lets the app run for a short while (to see that nothing is sent). */
	static void settle() throws InterruptedException {
		// Ten rounds of 100 ms of looper time and a 50 ms real sleep give about one simulated
		// second and half a real second for background work to post back.
		for (int i = 0; i < 10; i++) {
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			Thread.sleep(50);
		}
	}

	static String started(Intent intent) {
		// Strips the package prefix so assertions compare short names; classes from other packages
		// keep their full name.
		return intent.getComponent().getClassName().replace("com.android.lovegolf.ui.", "");
	}
}
