// Starts the program as a user would: the launcher screen under Robolectric (its host), with the
// backend stand-in answering from the JSON files in -Dfixtures (default: the start fixtures), and
// prints what each screen shows until the app rests. Run: see README.
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lovegolf.ui.GuideActivity;
import com.android.lovegolf.ui.R;
import com.android.lovegolf.ui.SplashActivity;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		BackendStub.start(Paths.get(System.getProperty("fixtures", "src/test/resources/fixtures/start")));
		Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
		for (int step = 0; step < 5 && screen != null; step++) {
			System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
			if (screen instanceof GuideActivity) {
				// the user swipes to the guide's last page and taps its button
				((ViewPager) screen.findViewById(R.id.vp_whatsnew)).setCurrentItem(2);
				shadowOf(Looper.getMainLooper()).idle();
				screen.findViewById(R.id.btn_start).performClick();
			}
			Intent next = null;
			for (int i = 0; i < 100 && next == null; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(20);
				next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			}
			screen = next == null ? null : (Activity) Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		}
		System.out.println("== requests: " + BackendStub.requests());
	}

	private static String texts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			return text.length() == 0 ? "" : "[" + text + "] ";
		}
		StringBuilder out = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out.toString();
	}
}
