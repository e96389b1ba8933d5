package com.jg.weixue;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.Login.LoginActivity;
import com.XUtils.HttpUtils;
import org.robolectric.shadows.ShadowPackageManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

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

	/**
	 * Waits until the requests in flight have answered and their answers have run, so that no answer
	 * of one test lands in the next.
	 */
	static void settle() throws Exception {
		Field pool = HttpUtils.class.getDeclaredField("POOL");
		pool.setAccessible(true);
		final ThreadPoolExecutor requests = (ThreadPoolExecutor) pool.get(null);
		waitFor(() -> requests.getActiveCount() == 0 && requests.getQueue().isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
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

	/** Taps a picture (an icon with no word) as a finger would: shown, with a size and its picture. */
	static void tapPicture(View view) {
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(view + " is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
		assertTrue(view + " shows no picture", view.getBackground() != null
				|| view instanceof ImageView && ((ImageView) view).getDrawable() != null
				|| view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null);
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps row {@code position} of a list as a finger would: the list scrolled to it and the row laid out. */
	static void tapRow(final AdapterView<?> list, final int position) throws Exception {
		list.setSelection(position);
		waitFor(() -> list.isShown() && position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition()
				&& list.getChildAt(position - list.getFirstVisiblePosition()).getHeight() > 0);
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Logs in from the login screen, as its user would; returns that screen once the login has finished it. */
	static LoginActivity logIn(String name, String password) throws Exception {
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.activity_login_name)).setText(name);
		((EditText) login.findViewById(R.id.activity_login_psw)).setText(password);
		tap(login, R.id.fragment_personal_center_exit_login_btn);
		waitFor(() -> login.isFinishing());
		return login;
	}

	/** The screen that {@code from} opened for a result has finished: {@code from} receives its result. */
	static void returned(Activity from, final Activity done) throws Exception {
		waitFor(() -> done.isFinishing());
		shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** An app of the phone (browser, camera, gallery, dialer, ...) that takes the app's implicit intents. */
	static void phoneApp(String name, String action, String type, String... schemes) throws Exception {
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		if (type != null) {
			filter.addDataType(type);
		}
		for (String scheme : schemes) {
			filter.addDataScheme(scheme);
		}
		ComponentName app = new ComponentName("phone." + name, "phone." + name + ".Main");
		ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		apps.addActivityIfNotPresent(app);
		apps.addIntentFilterForActivity(app, filter);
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
