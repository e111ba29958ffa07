package com.android.lovegolf.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.LoveGolfApplication;

import backend.BackendStub;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the social area's tests: a signed-in user, screens, rows and toasts. */
final class SocialRun {
	private SocialRun() {
	}

	/** Serves the given fixture folder and signs in user 7 (role 1). */
	static void signIn(String fixtures) throws Exception {
		BackendStub.start(AppRun.fixtures(fixtures));
		LoveGolfApplication.setId("7");
		LoveGolfApplication.setTel("13800000007");
		LoveGolfApplication.setToken("tk-7");
		LoveGolfApplication.setGid("g7");
		LoveGolfApplication.setRole("1");
		LoveGolfApplication.setLatitude("22.54");
		LoveGolfApplication.setLongitude("114.06");
		LoveGolfApplication.setDistance("30");
	}

	static Intent intent(Class<?> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}

	/** Opens the screen the intent names (checking it is the expected one). */
	static <T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static void type(Activity screen, int id, String value) {
		((EditText) screen.findViewById(id)).setText(value);
	}

	/** Waits until the list shows count rows. */
	static ListView list(Activity screen, int count) throws InterruptedException {
		ListView list = (ListView) screen.findViewById(R.id.listView1);
		AppRun.until(() -> list.getAdapter().getCount() == count);
		assertEquals(count, list.getAdapter().getCount());
		return list;
	}

	/** The bound view of one row. */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static void clickRow(ListView list, int position) {
		list.performItemClick(row(list, position), position, position);
	}

	/** Waits for a request to the path and returns it. */
	static BackendStub.Request sent(String path) throws InterruptedException {
		AppRun.until(() -> BackendStub.last(path) != null);
		return BackendStub.last(path);
	}

	static boolean toasted(String text) throws InterruptedException {
		return AppRun.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
