/*
 * Drives the app's address book, share-avatar profiles, push-message routing, QR scanning and
 * school joining, the date picker and the WX entry activity under Robolectric. Most tests log in
 * through AppTestSupport, build activities, then assert on started intents, toasts, dialogs and
 * views. nextStarted and nextStartedByApp pop queued launches from an activity or from the
 * application. Because each pop consumes the launch, a later null result proves nothing else was
 * started. Push tests set the ActivityManager's task list before pushing, and QR tests feed the
 * camera a preview frame built from a zxing-encoded matrix.
 */
package com.jg.weixue;

import static com.jg.weixue.AppTestSupport.likeAPhone;
import static com.jg.weixue.AppTestSupport.next;
import static com.jg.weixue.AppTestSupport.phoneApp;
import static com.jg.weixue.AppTestSupport.settle;
import static com.jg.weixue.AppTestSupport.tap;
import static com.jg.weixue.AppTestSupport.tapPicture;
import static com.jg.weixue.AppTestSupport.tapRow;
import static com.jg.weixue.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.AlroRio.GetUserInfoForNew;
import com.BrineTec.myshare.wxapi.WXEntryActivity;
import com.GalteVik.CaptureActivity;
import com.GalteVik.QRCodeWebActivity;
import com.GalteVik.code.camera.CameraManager;
import com.Login.LoginActivity;
import com.Login.MainTabActivity;
import com.Login.MyApplication;
import com.Mivozo.AdressBook.activity.AddressBookDetailActivity;
import com.Mivozo.AdressBook.activity.AdressBookActivity;
import com.Mivozo.AdressBook.activity.AdressBookFragment;
import com.Mivozo.AdressBook.activity.ItemDetialActivity;
import com.Mivozo.AdressBook.activity.SearchAdbookFragment;
import com.Mivozo.AdressBook.model.AdressBookSetting;
import com.Mivozo.information.activity.WebInfoDetailActivity;
import com.Mivozo.activity.OnlineTestActivity;
import com.Mivozo.activity.QuestionNaireActivity;
import com.Personal.activity.WebCoursePracticeActivity;
import com.TalveVan.PopMenuDate;
import com.TelroFen.activity.OSCourseDetailActivity;
import com.TelroFen.activity.OSShareActivity;
import com.WebAPI.PrivateBasicHttpHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.igexin.sdk.PushManager;
import com.jg.weixue.model.Share;
import com.jg.weixue.model.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Address book, push messages, QR scan, date picker and WeChat entry, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {

	/**
	 * Runs after every test, pass or fail, so AppTestSupport.settle finishes what the test started
	 * before the next test sets up.
	 */
	@After
	public void settleRequests() throws Exception {
		settle();
	}

	/**
	 * The default account most tests here log in as.
	 */
	private static void logIn() throws Exception {
		logIn("student1", "123456");
	}

	/**
	 * Logging in makes the application start the main screen. The loop drains every launch the
	 * application has queued, so later nextStartedByApp calls see only what the test itself
	 * triggers, such as a screen opened by a push.
	 */
	private static void logIn(String name, String password) throws Exception {
		AppTestSupport.logIn(name, password);
		while (nextStartedByApp() != null) ;// the login's own start of the main screen
	}

	/**
	 * setup takes the activity through create, start and resume. The intent may be null.
	 */
	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static android.app.Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Pops rather than peeks, so a second call for a single launch returns null.
	 */
	private static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Also pops, but from the application, which records launches made from a non-activity context
	 * such as push handling.
	 */
	private static Intent nextStartedByApp() {
		return shadowOf(app()).getNextStartedActivity();
	}

	/**
	 * Returns the first fragment of the requested type that the support manager holds, or null.
	 * The search fragment sits in the same host as the list fragment, so both can be found this
	 * way.
	 */
	private static <T extends Fragment> T fragment(FragmentActivity host, Class<T> type) {
		for (Fragment f : host.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
		return null;
	}

	@Test
	public void addressBookSyncsListsSearchesAndOpensCards() throws Exception {
		likeAPhone();
		logIn();
		AdressBookActivity host = start(AdressBookActivity.class, null);
		AdressBookFragment fragment = fragment(host, AdressBookFragment.class);
		View root = fragment.getView();
		ListView list = (ListView) root.findViewById(R.id.contact_list_view);
		// The list fills asynchronously after the sync, so the test waits for at least three
		// contacts before checking their order.
		waitFor(() -> list.getAdapter().getCount() >= 3);
		String letters = "";
		int wang = -1;
		// Joins every row's sort letter into one string, and remembers the index of the last row
		// with the expected true name (-1 if none) for the tap further down.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			UserInfo user = (UserInfo) list.getAdapter().getItem(i);
			letters += user.getSortLetters();
			wang = "王小明".equals(user.getTrueName()) ? i : wang;
		}
		// Each letter may repeat any number of times but only in A-Z order, with '#' last. So the
		// check passes only if rows are grouped alphabetically: "AAWWW#" matches, while "WA" does
		// not.
		assertTrue(letters.matches("A*B*C*D*E*F*G*H*I*J*K*L*M*N*O*P*Q*R*S*T*U*V*W*X*Y*Z*#*"));
		// The sync stores its time in the local database under the user id. The "20" prefix only
		// confirms that a year-like timestamp was written.
		assertTrue(MyApplication.getInstance().getDbUtils().findById(AdressBookSetting.class, "10001")
				.getLastRequestAdressBookTime().startsWith("20"));

		// the side index: touching "W" shows the letter
		View sideBar = root.findViewById(R.id.sidebar);
		// The arguments are downTime 0, eventTime 0, action 0 (ACTION_DOWN), x 5, then y, then
		// metaState 0. The bar is treated as 27 equal slots, A to Z then '#'. A y of 22.5/27 of
		// the height is the middle of slot 22 (0-based), which is W.
		sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 5, sideBar.getHeight() * 22.5f / 27, 0));
		assertEquals("W", ((TextView) root.findViewById(R.id.sidebar_dialog)).getText().toString());

		// search by pinyin, then by name; its back returns to the list
		tap(root.findViewById(R.id.adress_book_search));
		// Tapping the search entry adds or shows the search fragment in the same host, so it is
		// looked up there.
		SearchAdbookFragment search = fragment(host, SearchAdbookFragment.class);
		// The list fragment is hidden rather than removed, so the back tap further down can show
		// it again.
		assertTrue(search.isVisible() && !fragment.isVisible());
		EditText key = (EditText) search.getView().findViewById(R.id.fragment_search_edit_search);
		key.setText("wangxiao");
		ListView results = (ListView) search.getView().findViewById(R.id.search_result_listview);
		// Results appear after the text changes, and a pinyin key must match a name written in
		// Chinese characters.
		waitFor(() -> results.getAdapter().getCount() > 0);
		assertEquals("王小明", ((UserInfo) results.getAdapter().getItem(0)).getTrueName());
		key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		key.setText("李");
		// The wait polls until the first result changes, because the list can still hold rows from
		// the earlier search.
		waitFor(() -> "李华".equals(((UserInfo) results.getAdapter().getItem(0)).getTrueName()));
		// Back inside the search fragment restores the list fragment instead of finishing the
		// host.
		tap(search.getView().findViewById(R.id.activity_back));
		assertTrue(fragment.isVisible() && !search.isVisible());

		// a contact's card: call and SMS, and the avatar enlarged until tapped
		phoneApp("dialer", Intent.ACTION_CALL, null, "tel");
		// Registering handlers for call and send-to intents lets the card's buttons resolve an
		// activity. Their launches are then read back as the intents they carried.
		phoneApp("sms", Intent.ACTION_SENDTO, null, "smsto");
		// If the expected name was not found, wang is still -1 and no valid row is tapped.
		tapRow(list, wang);
		Activity detail = next(host, ItemDetialActivity.class);
		tapPicture(detail.findViewById(R.id.imb_tel));
		// The number comes from the contact record synced into the list.
		assertEquals("tel:13800000001", nextStarted(detail).getData().toString());
		tapPicture(detail.findViewById(R.id.imb_mess));
		assertEquals("smsto:13800000001", nextStarted(detail).getData().toString());
		enlargeAvatar(detail);
	}

	/**
	 * Skips adapter items that are not Share, such as other row kinds. Returns -1 while the
	 * adapter is unset or no share has loaded, which the caller polls on.
	 */
	private static int firstShare(ListView list) {
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof Share) {
				return i;
			}
		}
		return -1;
	}

	/** The card's avatar, tapped, shows the enlarged avatar, which a tap hides. */
	private static void enlargeAvatar(Activity card) throws Exception {
		// The enlarged view must start hidden. Both images load asynchronously, so each tap waits
		// until its image has a drawable.
		ImageView avatar = (ImageView) card.findViewById(R.id.iv_uesr);
		ImageView big = (ImageView) card.findViewById(R.id.big_user_url_imageview);
		assertFalse(big.isShown());
		waitFor(() -> avatar.getDrawable() != null);
		tapPicture(avatar);
		waitFor(() -> big.getDrawable() != null);
		tapPicture(big);
		assertFalse(big.isShown());
	}

	@Test
	public void shareAvatarOpensRemoteProfile() throws Exception {
		likeAPhone();
		phoneApp("dialer", Intent.ACTION_CALL, null, "tel");
		logIn();
		OSShareActivity shares = start(OSShareActivity.class, null);
		final ListView list = (ListView) shares.findViewById(R.id.share_listview);
		// Shares load from the server in the background.
		waitFor(() -> firstShare(list) >= 0);
		final int row = firstShare(list);
		// A ListView creates child views only for visible rows, so the row is scrolled into view
		// first. The child index is the position minus the first visible position: row 12 with
		// first visible 10 is child 2.
		list.setSelection(row);
		waitFor(() -> list.getChildAt(row - list.getFirstVisiblePosition()) != null);
		tapPicture(list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(R.id.share_user_thumb_img));
		Intent intent = nextStarted(shares);
		// The avatar's intent carries the share author's id. The test then replaces it with a
		// known user so the profile checks below have fixed expectations.
		assertEquals(((Share) list.getAdapter().getItem(row)).getCustomerid(), intent.getStringExtra("CustomerId"));
		intent.putExtra("CustomerId", "10002");
		Activity profile = start(AddressBookDetailActivity.class, intent);
		waitFor(() -> "李华".equals(((TextView) profile.findViewById(R.id.tv_name)).getText().toString()));
		tapPicture(profile.findViewById(R.id.imb_tel));
		assertEquals("tel:13800000002", nextStarted(profile).getData().toString());
		enlargeAvatar(profile);
		// a user the server does not know
		start(AddressBookDetailActivity.class, new Intent().putExtra("CustomerId", "999999"));
		waitFor(() -> "对不起，无法查询相关数据".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Builds the nested payload the push handling reads: an outer object whose contentval string
	 * holds another object, with msgType as a string and the detail JSON as a string. For type 3
	 * that is {"contentval":"{\"msgType\":\"3\",...}"}. The nanoTime message id keeps each push
	 * distinct. Idling the main looper runs the posted handling before the caller checks launches.
	 */
	private static void push(int type, String detail) throws Exception {
		String msg = new JSONObject().put("msgType", "" + type).put("detailJsonContent", detail).toString();
		byte[] payload = new JSONObject().put("contentval", msg).toString().getBytes();
		PushManager.getInstance().pushMessage(app(), "task" + type, "msg" + System.nanoTime(), payload);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * Replaces the task list the ActivityManager reports with one task per package, each with that
	 * package's Main as top and base activity. Calling it with no packages gives an empty list,
	 * which the tests use as the app being in the background.
	 */
	private static void setTasks(String... packages) {
		java.util.List<RunningTaskInfo> tasks = new java.util.ArrayList<RunningTaskInfo>();
		for (String name : packages) {
			RunningTaskInfo task = new RunningTaskInfo();
			task.topActivity = task.baseActivity = new ComponentName(name, name + ".Main");
			tasks.add(task);
		}
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
	}

	@Test
	public void pushMessagesOpenTheirScreensAndMarkWhatIsNew() throws Exception {
		logIn();
		// in the foreground: each type opens its screen
		setTasks(app().getPackageName());
		Class<?>[] screens = { OSCourseDetailActivity.class, WebInfoDetailActivity.class, OnlineTestActivity.class,
				QuestionNaireActivity.class };
		String[] ids = { "1", "1", "502", "601" };
		// Types 1 to 4 index into screens and ids. For example, type 3 pushes ProductId 502 and
		// expects the online test screen. Every launch made from the application context must
		// carry FLAG_ACTIVITY_NEW_TASK.
		for (int type = 1; type <= 4; type++) {
			push(type, "{\"ProductId\":" + ids[type - 1] + "}");
			Intent screen = nextStartedByApp();
			assertEquals(screens[type - 1].getName(), screen.getComponent().getClassName());
			assertTrue((screen.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		}
		// a message of no type opens nothing
		String untyped = new JSONObject().put("detailJsonContent", "{\"ProductId\":1}").toString();
		// The message lacks msgType, and the null check below proves nothing was started for it.
		PushManager.getInstance().pushMessage(app(), "task0", "msg" + System.nanoTime(),
				new JSONObject().put("contentval", untyped).toString().getBytes());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(null, nextStartedByApp());
		// in the background: the main screen, with the message
		setTasks();
		// With no task for the app, type 3 starts the main tab screen instead, carrying the
		// message in the PushMsg extra. The second null check proves only one screen was started.
		push(3, "{\"ProductId\":501}");
		Intent main = nextStartedByApp();
		assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
		assertTrue(main.getStringExtra("PushMsg").contains("501"));
		assertEquals(null, nextStartedByApp());

		// the exam list marks the pushed exam as new
		View exams = start(OnlineTestActivity.class, null).getWindow().getDecorView();
		waitFor(() -> findText(exams, "英语单元测验") != null);
		View row = findText(exams, "英语单元测验");
		// Walks up from the matched title to the nearest ancestor that contains the new-tag view,
		// which is the exam's row.
		while (row.findViewById(R.id.test_new_tag) == null) {
			row = (View) row.getParent();
		}
		assertEquals(View.VISIBLE, row.findViewById(R.id.test_new_tag).getVisibility());
	}

	/**
	 * Depth-first search that returns the first TextView whose whole text equals the target, or
	 * null.
	 */
	private static View findText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = findText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void pushFromBehindAnotherAppOpensOneScreen() throws Exception {
		logIn();
		// Another package's task comes first and the app's second. Here a push still opens only
		// the detail screen, once.
		setTasks("com.other.launcher", app().getPackageName());
		push(2, "{\"ProductId\":2}");
		assertEquals(WebInfoDetailActivity.class.getName(), nextStartedByApp().getComponent().getClassName());
		assertEquals(null, nextStartedByApp());
	}

	/**
	 * Reads the private camera field of the CameraManager singleton by reflection. The preview
	 * callback has to be invoked on the shadow of that exact Camera. showToCamera calls
	 * surfaceCreated before this.
	 */
	private static Camera camera() throws Exception {
		Field field = CameraManager.class.getDeclaredField("camera");
		field.setAccessible(true);
		return (Camera) field.get(CameraManager.get());
	}

	/**
	 * Skips the camera and hands a decoded Result straight to the activity. Raw bytes, result
	 * points and the bitmap are all null.
	 */
	private static void decode(CaptureActivity capture, String text) {
		capture.handleDecode(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
	}

	/**
	 * Builds a scan URL whose jsonstr parameter is the unwrapped Base64 of
	 * {"ID":id,"command":command}. For example, id "1" with command "0" encodes
	 * {"ID":"1","command":"0"}.
	 */
	private static String scanCode(String id, String command) {
		String json = "{\"ID\":\"" + id + "\",\"command\":\"" + command + "\"}";
		return "http://qr.didi91.example/scan?jsonstr=" + android.util.Base64.encodeToString(json.getBytes(), android.util.Base64.NO_WRAP);
	}

	/** Holds a QR image of the code before the scan screen's camera: one preview frame. */
	private static void showToCamera(CaptureActivity capture, String code) throws Exception {
		// Surface creation opens the camera, so its preview size is known afterwards.
		capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.preview_view)).getHolder());
		Camera.Size size = camera().getParameters().getPreviewSize();
		// The code is encoded at exactly the preview size, so matrix cells map one-to-one onto
		// luminance pixels.
		BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height);
		// 640x480 gives 307200 luminance bytes plus 153600 chroma bytes, 460800 in all.
		byte[] frame = new byte[size.width * size.height * 3 / 2];// NV21: the luminance plane, then colour
		// 128 is neutral chroma. The luminance plane is overwritten next.
		Arrays.fill(frame, (byte) 128);
		for (int i = 0; i < size.width * size.height; i++) {
			// Pixel i is at column i % width and row i / width. Set cells become black (0) and the
			// rest white (255).
			frame[i] = (byte) (matrix.get(i % size.width, i / size.width) ? 0 : 255);
		}
		// Delivers the frame as if the camera had produced it, which starts the decode path.
		shadowOf(camera()).invokePreviewCallback(frame);
	}

	@Test
	public void qrScanDecodesAFrameAndRunsItsCommand() throws Exception {
		likeAPhone();
		logIn();
		((android.media.AudioManager) app().getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
		MainTabActivity main = start(MainTabActivity.class, null);
		tapPicture(main.findViewById(R.id.fragment_our_school_more_img));
		tap(popupView().findViewById(R.id.qr_code_layout));
		CaptureActivity capture = next(main, CaptureActivity.class);
		showToCamera(capture, scanCode("1", "0"));
		// Decoding finishes asynchronously, so the test peeks until a launch is queued, then next
		// pops it.
		waitFor(() -> shadowOf(capture).peekNextStartedActivity() != null);
		OSCourseDetailActivity course = next(capture, OSCourseDetailActivity.class);// the course, by its id
		TextView name = (TextView) course.findViewById(R.id.activity_course_detail_name_txt);
		waitFor(() -> "Java 程序设计".equals(name.getText().toString()));

		// other codes: a chapter (fetched, then its lesson), a web page, any other text, joining the school
		decode(capture, scanCode("105", "1"));
		// Command 1 either launches at once or first shows a dialog with an ok button. The wait
		// accepts either, and the if taps ok only in the dialog case.
		waitFor(() -> shadowOf(capture).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
		if (shadowOf(capture).peekNextStartedActivity() == null) {
			tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));// not on Wi-Fi: play anyway
		}
		assertEquals(WebCoursePracticeActivity.class.getName(), nextStarted(capture).getComponent().getClassName());
		decode(capture, scanCode("7", "2"));
		// Command 2 passes the scanned ID on as the id extra.
		assertEquals("7", nextStarted(capture).getStringExtra("id"));
		// Text that is not a scan URL opens the QR web screen.
		decode(capture, "hello");
		QRCodeWebActivity web = next(capture, QRCodeWebActivity.class);
		tap(web, R.id.qr_code_back_btn);
		assertTrue(web.isFinishing());
		decode(capture, "http://qr.didi91.example/scan?jsonstr=");// nothing after the marker: a web page too
		assertEquals(QRCodeWebActivity.class.getName(), nextStarted(capture).getComponent().getClassName());
		decode(capture, scanCode("school-100037", "4"));
		// Command 4 for the school the user already belongs to only finishes the scan screen.
		assertTrue(capture.isFinishing());// already in the school: back to the main screen
	}

	@Test
	public void userOfNoSchoolScansItsCodeAndJoinsIt() throws Exception {
		likeAPhone();
		// Discards the HTTP helper's held instance so this login starts from nothing. The call at
		// the end does the same for whatever test follows.
		PrivateBasicHttpHelper.reSetInstance();// a new app process
		logIn("visitor1", "445566");
		((android.media.AudioManager) app().getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
		MainTabActivity main = start(MainTabActivity.class, null);
		GridView modules = (GridView) main.findViewById(R.id.fragment_our_school_main_grid_view);
		// For a user in no school, the main screen shows its network-error layout and the module
		// grid stays empty.
		waitFor(() -> main.findViewById(R.id.main_net_error_layout).getVisibility() == View.VISIBLE);
		assertEquals(0, modules.getAdapter().getCount());// no school, no modules

		tapPicture(main.findViewById(R.id.fragment_our_school_more_img));
		tap(popupView().findViewById(R.id.qr_code_layout));
		CaptureActivity capture = next(main, CaptureActivity.class);
		showToCamera(capture, scanCode("school-100037", "4"));
		// Scanning a school's code as a non-member raises a join confirmation. Its ok finishes the
		// scan screen and leaves the main screen's join form to fill.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
		android.app.Dialog join = ShadowDialog.getLatestDialog();
		assertEquals("确定加入微学示范学校吗？", ((TextView) join.findViewById(R.id.dialog_message)).getText().toString());
		tap(join.findViewById(R.id.ok));
		assertTrue(capture.isFinishing());

		String[] fields = { "钱小军", "13900000011", "机电系", "2016级3班" };
		int[] ids = { R.id.school_true_name_edit, R.id.school_phone_edit, R.id.school_department_edit, R.id.school_job_edit };
		// Fills name, phone, department and class fields pairwise from the two arrays.
		for (int i = 0; i < ids.length; i++) {
			((EditText) main.findViewById(ids[i])).setText(fields[i]);
		}
		tap(main, R.id.school_join_btn);
		assertEquals("已加入微学示范学校", ShadowToast.getTextOfLatestToast());
		// After joining, the stored user info holds the number that followed "school-" in the
		// scanned ID.
		assertEquals("100037", GetUserInfoForNew.getEnterpriseid());
		assertEquals("钱小军", GetUserInfoForNew.getTrueName());

		// a member: the school's modules and its info
		MainTabActivity member = next(main, MainTabActivity.class);
		GridView grid = (GridView) member.findViewById(R.id.fragment_our_school_main_grid_view);
		waitFor(() -> grid.getAdapter().getCount() > 0);
		assertEquals("微学示范学校", ((TextView) member.findViewById(R.id.fragment_our_school_title_txt)).getText().toString());
		tapPicture(member.findViewById(R.id.fragment_our_school_more_img));
		tap(popupView().findViewById(R.id.qr_other_layout));
		TextView about = (TextView) member.findViewById(R.id.fragment_school_info_introduce_txt);
		waitFor(() -> about.getText().toString().startsWith("微学示范学校是"));
		PrivateBasicHttpHelper.reSetInstance();// the next test's process holds no identity of this one
	}

	/**
	 * Shows a PopMenuDate in a bare activity. The listener writes the choice into got[0], since a
	 * lambda can only write to an element of an effectively final array. A null date leaves the
	 * picker at its default.
	 */
	private static PopMenuDate showPicker(String date, String[] got) {
		Activity activity = start(Activity.class, null);
		PopMenuDate picker = new PopMenuDate(activity, true);
		picker.setmListener((chosen, requestCode) -> got[0] = chosen);
		if (date != null) picker.setDate(date);
		picker.show(activity.getWindow().getDecorView(), 0, 0);
		return picker;
	}

	@Test
	public void datePickerGivesDateAndTime() throws Exception {
		likeAPhone();
		String[] got = new String[1];
		PopMenuDate picker = showPicker(null, got);
		AppTestSupport.tap(popupView().findViewById(R.id.ll_confirm));
		// today, at this hour (not 00:00)
		String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:").format(new java.util.Date());
		assertTrue(got[0], got[0].startsWith(now) && got[0].length() == 16);
		assertFalse(picker.isShowing());
	}

	/**
	 * Content of the latest popup window the app showed, used for both the more menu and the date
	 * picker.
	 */
	private static View popupView() {
		return shadowOf(app()).getLatestPopupWindow().getContentView();
	}

	/**
	 * In each picker group, child 0 is tapped to step up and child 2 to step down, times times in
	 * a row.
	 */
	private static void step(View content, int id, boolean up, int times) {
		for (int i = 0; i < times; i++) {
			AppTestSupport.tap(((ViewGroup) content.findViewById(id)).getChildAt(up ? 0 : 2));
		}
	}

	@Test
	public void pickerCarriesMinutesAndLeapDays() throws Exception {
		likeAPhone();
		String[] got = new String[1];
		showPicker("2015-12-31", got);
		View content = popupView();
		// From 2015-12-31 00:00, stepping the minute down wraps 0 to 59 and the hour from 0 to 23.
		// The date stays 31 December, as the result shows.
		step(content, R.id.np5, false, 1); // minute 0 -> 59: the hour goes back from 0 to 23
		step(content, R.id.np2, true, 1); // December -> January of 2016
		step(content, R.id.np2, true, 1); // February of a leap year
		// 2016 is a leap year, so day 31 is clamped to 29 in February. Three steps down give 26,
		// so the result is 2016-02-26 23:59.
		step(content, R.id.np3, false, 3); // from day 29 (clamped), back to 26
		AppTestSupport.tap(content.findViewById(R.id.ll_confirm));
		assertEquals("2016-02-26 23:59", got[0]);
	}

	@Test
	public void weChatEntryShowsMessageAndOpensApp() {
		// The show request's ext info comes back in a toast with a "--" prefix, and the entry
		// activity finishes. A get request starts the start page by class name.
		Intent show = new Intent().putExtra("wx_request", "show").putExtra("wx_ext_info", "course=1");
		Activity entry = start(WXEntryActivity.class, show);
		assertEquals("--course=1", ShadowToast.getTextOfLatestToast());
		assertTrue(entry.isFinishing());
		Activity again = start(WXEntryActivity.class, new Intent().putExtra("wx_request", "get"));
		assertEquals("com.Mivozo.activity.StartPageActivity", nextStarted(again).getComponent().getClassName());
	}

	@Test
	public void weChatReachesItsEntryByThePackageName() {
		likeAPhone();
		// The intent names the entry class under the app's package. It must resolve to an exported
		// alias whose target is the real entry class.
		Intent answer = new Intent().setClassName("com.jg.weixue", "com.jg.weixue.wxapi.WXEntryActivity")
				.putExtra("wx_request", "show").putExtra("wx_ext_info", "course=2").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		android.content.pm.ActivityInfo entry = app().getPackageManager().resolveActivity(answer, 0).activityInfo;
		assertTrue(entry.exported);
		assertEquals(WXEntryActivity.class.getName(), entry.targetActivity);
		app().startActivity(answer);
		// startActivity from the application only records the intent, so the activity is built
		// from the recorded one.
		start(WXEntryActivity.class, nextStartedByApp());
		assertEquals("--course=2", ShadowToast.getTextOfLatestToast());
	}
}
