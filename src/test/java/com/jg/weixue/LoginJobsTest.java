/*
 * Runs the login-side screens under Robolectric and checks each outcome through the next started
 * activity, the latest toast or dialog, and the stored user id. The flows covered are the start
 * guide, password login, the empty-field checks, registration and forgot password. The `login`
 * helper builds a fresh LoginActivity for every call, so a test that logs in twice never reuses a
 * screen. Server answers arrive asynchronously, so each test polls with waitFor until the screen
 * finishes or a dialog or toast appears. After each test, settle runs.
 */
package com.jg.weixue;

import static com.jg.weixue.AppTestSupport.likeAPhone;
import static com.jg.weixue.AppTestSupport.next;
import static com.jg.weixue.AppTestSupport.settle;
import static com.jg.weixue.AppTestSupport.tap;
import static com.jg.weixue.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.AlroRio.GetUserInfoForNew;
import com.Login.LoginActivity;
import com.Login.MainTabActivity;
import com.Login.activity.RegisterActivity;
import com.Mivozo.activity.StartPageActivity;
import com.Personal.activity.PForgetPWActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Start, log in, register and forgot password, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

	/**
	 * JUnit runs this after each test, pass or fail, so settle always follows a test's last
	 * request.
	 */
	@After
	public void settleRequests() throws Exception {
		settle();
	}

	/**
	 * setup() takes the screen through create, start and resume before the fields are filled. The
	 * method returns right after the tap, before any answer arrives, so callers wait on
	 * isFinishing or on the remind dialog themselves.
	 */
	private static LoginActivity login(String name, String password) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.activity_login_name)).setText(name);
		((EditText) activity.findViewById(R.id.activity_login_psw)).setText(password);
		tap(activity, R.id.fragment_personal_center_exit_login_btn);
		return activity;
	}

	/**
	 * Is false when no dialog was ever shown. Only the most recent dialog is checked, so an older
	 * remind dialog counts for nothing once a newer dialog is shown.
	 */
	private static boolean remindShowing() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.login_remind_content_txt) != null;
	}

	@Test
	public void thirdGuidePageOpensLogin() {
		likeAPhone();
		StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
		ViewPager pager = (ViewPager) start.findViewById(R.id.start_view_pager);
		assertEquals(3, pager.getAdapter().getCount());
		// Jumps straight to the third page, index 2, without animation. Idling the main looper
		// then lets the pager lay out its pages.
		pager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		View button = null;
		// The pager can hold several pages as children, each with a start button, so the loop
		// keeps the one that is visible. If several are visible the last one wins, and if none is,
		// button stays null and the tap fails.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View candidate = pager.getChildAt(i).findViewById(R.id.page_start_btn);
			if (candidate.getVisibility() == View.VISIBLE) {
				button = candidate;
			}
		}
		tap(button);
		next(start, LoginActivity.class);
	}

	@Test
	public void rightPasswordStoresUserAndOpensMainScreen() throws Exception {
		likeAPhone();
		final LoginActivity activity = login("student1", "123456");
		// The screen finishes only once the server has accepted the login.
		waitFor(() -> activity.isFinishing());
		assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The user id is stored as a side effect of the successful login.
		assertEquals("10001", GetUserInfoForNew.getUserId());
		// logged in: a new login screen goes straight on to the main screen
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals(MainTabActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongPasswordShowsServerErrorAndRetryLogsIn() throws Exception {
		likeAPhone();
		final LoginActivity activity = login("student1", "wrong");
		// A refused login leaves the screen open and shows the remind dialog instead.
		waitFor(() -> remindShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("用户名或密码错误", ((TextView) dialog.findViewById(R.id.login_remind_content_txt)).getText().toString());
		// A failed login must not leave a user id behind.
		assertTrue(TextUtils.isEmpty(GetUserInfoForNew.getUserId()));
		((EditText) activity.findViewById(R.id.activity_login_psw)).setText("123456");
		tap(dialog.findViewById(R.id.login_remind_sure_txt));
		waitFor(() -> activity.isFinishing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void emptyFieldsShowTheirToasts() {
		likeAPhone();
		// Both checks fail before any request is sent, so each toast is already there when the
		// call returns and no waitFor is needed.
		login("", "123456");
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		login("student1", "");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registeredUserLogsInWithIssuedPassword() throws Exception {
		likeAPhone();
		// The time-based suffix gives a name such as new482913, so repeated runs against the same
		// server are unlikely to reuse a name.
		String name = "new" + System.nanoTime() % 1000000;
		LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
		tap(start, R.id.activity_login_register_btn);
		final RegisterActivity register = next(start, RegisterActivity.class);
		((EditText) register.findViewById(R.id.activity_register_user_name_edit)).setText(name);
		((EditText) register.findViewById(R.id.ed_name)).setText("小新");
		((EditText) register.findViewById(R.id.ed_phone)).setText("13900000007");
		tap(register, R.id.freeUse);
		waitFor(() -> register.isFinishing());
		// The password issued to the new user never appears in the app, so the test reads it from
		// server.log in the directory named by the school.keystore.dir system property.
		String log = new String(Files.readAllBytes(Paths.get(System.getProperty("school.keystore.dir"), "server.log")), "UTF-8");
		// The group captures the first run of non-space characters after "password for <name>: ".
		Matcher issued = Pattern.compile("password for " + name + ": (\\S+)").matcher(log);
		assertTrue(issued.find());

		final LoginActivity activity = login(name, issued.group(1));
		waitFor(() -> activity.isFinishing());
		assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// the same name again is refused with the server's message
		tap(start, R.id.activity_login_register_btn);
		final RegisterActivity twice = next(start, RegisterActivity.class);
		((EditText) twice.findViewById(R.id.activity_register_user_name_edit)).setText(name);
		((EditText) twice.findViewById(R.id.ed_name)).setText("小新");
		((EditText) twice.findViewById(R.id.ed_phone)).setText("13900000007");
		// Clearing the toast record lets the waitFor below react only to this second registration.
		ShadowToast.reset();
		tap(twice, R.id.freeUse);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("用户名已存在", ShadowToast.getTextOfLatestToast());
		// A refused registration keeps the form open.
		assertFalse(twice.isFinishing());
	}

	@Test
	public void forgotPasswordNeedsTheMatchingPhone() throws Exception {
		likeAPhone();
		LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
		tap(start, R.id.activity_login_forget_psw_btn);
		final PForgetPWActivity forget = next(start, PForgetPWActivity.class);
		((EditText) forget.findViewById(R.id.activity_forget_yzmnum)).setText("teacher1");
		((EditText) forget.findViewById(R.id.activity_forget_phonenum)).setText("13811111111");
		tap(forget, R.id.activity_forgetnext);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("用户名与手机号不匹配", ShadowToast.getTextOfLatestToast());

		((EditText) forget.findViewById(R.id.activity_forget_phonenum)).setText("13800000002");
		tap(forget, R.id.activity_forgetnext);
		waitFor(() -> forget.isFinishing());
		// the old password no longer works
		login("teacher1", "654321");
		waitFor(() -> remindShowing());
	}
}
