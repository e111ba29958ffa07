package com.android.lovegolf;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Runs the app's main looper and background calls until something happens. */
public final class AppRun {
	private AppRun() {
	}

	public static Path fixtures(String name) {
		return Paths.get("src/test/resources/fixtures", name);
	}

	/** Lets time pass on the main looper until the condition holds (at most about 10 s). */
	public static boolean until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			if (condition.getAsBoolean()) {
				return true;
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		return condition.getAsBoolean();
	}

	/** The next activity the app starts, waiting for it. */
	public static Intent nextStarted() throws InterruptedException {
		Intent[] found = new Intent[1];
		until(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return found[0];
	}

	/** Drags a finger over the view from one height to another, as a user scrolls or pulls. */
	public static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 50, toY, 0));
	}
}
