/*
 * Every helper is static and the class can't be instantiated. The waiting helpers poll through
 * AppRun.until, so they return once the stub has recorded a matching call rather than after a
 * fixed time.
 */
package com.android.lovegolf.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.LoveGolfApplication;

import backend.BackendStub;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the shop tests: a signed-in buyer, opening the screen an Intent names, reading views. */
final class ShopScreens {
	private ShopScreens() {
	}

	static void signedIn() throws Exception {
		BackendStub.start(AppRun.fixtures("shop"));
		LoveGolfApplication.setToken("tk-4");
		LoveGolfApplication.setTel("13800000004");
		LoveGolfApplication.setGid("g4");
		LoveGolfApplication.setBalance("120");
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// Fails the test when the Intent targets another screen, then has Robolectric create,
		// start and resume the right one.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String text(Activity screen, int id) {
		// Throws ClassCastException if the view with that id isn't a TextView.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static BackendStub.Request request(String path) throws InterruptedException {
		// Returns the latest call to the path as soon as any exists, so an earlier call already
		// satisfies it; waiting for a particular value needs a condition on its params.
		AppRun.until(() -> BackendStub.last(path) != null);
		return BackendStub.last(path);
	}

	static boolean toasted(String text) {
		return ShadowToast.showedToast(text);
	}

	/** Lets about a second pass, for what should not happen. */
	static void settle() throws InterruptedException {
		// The condition becomes true on the eleventh poll, so the wait lasts ten polls of
		// AppRun.until.
		int[] steps = {0};
		AppRun.until(() -> ++steps[0] > 10);
	}
}
