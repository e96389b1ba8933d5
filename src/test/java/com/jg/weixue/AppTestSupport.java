package com.jg.weixue;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Waits for the app's background HTTP work, running the main looper meanwhile; taps and opens screens as a phone does. */
final class AppTestSupport {
	private AppTestSupport() {
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out waiting for the app");
	}

	/** Like a phone: a screen that the manifest doesn't declare can't be started. */
	static void likeAPhone() {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	/** Taps a view as a finger would: it must be laid out on the screen, with a size and a word. */
	static void tap(View view) {
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(view + " is not shown", view.isShown());
		assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
		assertTrue(view + " shows no word", hasWord(view));
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(Activity screen, int id) {
		tap(screen.findViewById(id));
	}

	private static boolean hasWord(View view) {
		if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View child = ((ViewGroup) view).getChildAt(i);
				if (child.getVisibility() == View.VISIBLE && hasWord(child)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Opens, laid out, the screen that the last tap on {@code from} started. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		assertTrue(intent.getComponent().getClassName(), type.getName().equals(intent.getComponent().getClassName()));
		T screen = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}
}
