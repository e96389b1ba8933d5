/*
 * Exercises the personal-centre tab and the screens it opens: guest and logged-in heads, each
 * row's label and target, nickname editing, another user's profile, avatar capture, crop and
 * upload, local cache listing and clearing, password rules, feedback, about and explain pages, and
 * the update download. Tests log in, or register a fresh account with newUser, which reads the
 * issued password from the server log. They then call personalTab, which builds the main screen,
 * declines its start-up update dialog and switches to the personal tab. Outcomes are read from
 * shadows: started intents, the latest toast, dialogs and web views.
 */
package com.jg.weixue;

import static com.jg.weixue.AppTestSupport.likeAPhone;
import static com.jg.weixue.AppTestSupport.next;
import static com.jg.weixue.AppTestSupport.logIn;
import static com.jg.weixue.AppTestSupport.phoneApp;
import static com.jg.weixue.AppTestSupport.settle;
import static com.jg.weixue.AppTestSupport.tap;
import static com.jg.weixue.AppTestSupport.tapRow;
import static com.jg.weixue.AppTestSupport.waitFor;
import static com.jg.weixue.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import com.AlroRio.GetUserInfoForNew;
import com.CytaRa.activity.PhotoPreviewActivity;
import com.Mivozo.activity.MyCommentActivity;
import com.Login.*;
import com.Login.activity.RegisterActivity;
import com.Personal.activity.*;
import com.Personal.fragment.PCenterNewFragment;
import com.SelbeRia.ChapterHelper;
import com.TelroFen.activity.OSCourseDownLoadManagerActivity;
import com.TelroFen.entity.OSCourseListEntity;
import com.XUtils.DbUtils;
import com.jg.weixue.model.Chapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.*;
import java.util.regex.*;

/** The personal centre (tab, profiles, avatar, local cache, password, feedback, about, version) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {

	/**
	 * Runs after every test, pass or fail, so the next test starts with AppTestSupport.settle
	 * already done.
	 */
	@After
	public void settleRequests() throws Exception {
		settle();
	}

	private static void set(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Registers and logs in a new account; returns its name and the password the server issued (in its log). */
	private static String[] newUser() throws Exception {
		// "p7" plus nanoTime modulo 1,000,000 gives at most six digits, so names differ between
		// runs without any bookkeeping.
		String name = "p7" + System.nanoTime() % 1000000;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		tap(login, activity_login_register_btn);
		final RegisterActivity register = next(login, RegisterActivity.class);
		set(register, activity_register_user_name_edit, name);
		set(register, ed_name, "小周");
		set(register, ed_phone, "13900000008");
		tap(register, freeUse);
		// The register screen finishing is the sign that registration went through.
		waitFor(() -> register.isFinishing());
		// The issued password appears only in server.log, in the directory named by the
		// school.keystore.dir system property. The pattern captures the non-space token after
		// "password for <name>: ". The name is "p7" plus digits, so it needs no regex escaping.
		String log = new String(Files.readAllBytes(Paths.get(System.getProperty("school.keystore.dir"), "server.log")), "UTF-8");
		Matcher issued = Pattern.compile("password for " + name + ": (\\S+)").matcher(log);
		assertTrue(issued.find());
		logIn(name, issued.group(1));
		// Index 0 is the name and index 1 the password, used later for login and the password
		// cases.
		return new String[] {name, issued.group(1)};
	}

	/** The main screen, its start-up update offer (the server's version is newer) declined, on its personal tab. */
	private static PCenterNewFragment personalTab() throws Exception {
		// Clearing earlier dialogs lets the wait see only the one this main screen raises.
		ShadowAlertDialog.reset();
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Declining through the negative button leaves the main screen usable.
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		tap(main, main_tab_personal_layout);
		// Only a visible PCenterNewFragment counts; if there is none, the AssertionError fails the
		// test.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof PCenterNewFragment && f.isVisible()) {
				return (PCenterNewFragment) f;
			}
		}
		throw new AssertionError("no personal tab");
	}

	/**
	 * Taps the row, then pops the launch it caused as the expected activity type.
	 */
	private static <T extends Activity> T open(PCenterNewFragment tab, int row, Class<T> type) {
		tap(tab.getView().findViewById(row));
		return next(tab.getActivity(), type);
	}

	/** Another user's profile, as a share's avatar opens it. */
	private static PersonalDataActivity otherProfile(String userId) {
		// "Tag" set to "other" together with UserId opens the profile as another user's.
		// OfficeName is passed empty.
		Intent in = new Intent(MyApplication.getInstance(), PersonalDataActivity.class).putExtra("Tag", "other").putExtra("UserId", userId);
		return Robolectric.buildActivity(PersonalDataActivity.class, in.putExtra("OfficeName", "")).setup().get();
	}

	/**
	 * Resets toasts first so an earlier toast cannot satisfy the wait, then returns the first
	 * toast text that follows the tap.
	 */
	private static String toastAfter(Activity a, int id) throws Exception {
		ShadowToast.reset();
		tap(a, id);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void personalTabShowsUserAndHeadOpensLoginOrProfile() throws Exception {
		likeAPhone();
		PCenterNewFragment guest = personalTab();
		assertEquals(guest.getString(R.string.welcome_didi), text(guest.getActivity(), fragment_personal_center_head_name_txt));
		tap(guest.getView().findViewById(fragment_personal_center_head_layout));
		// A guest's head opens the login screen for a result, with request code 1.
		IntentForResult login = shadowOf(guest.getActivity()).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(1, login.requestCode);

		logIn("student1", "123456");
		PCenterNewFragment tab = personalTab();
		assertEquals("王小明", text(tab.getActivity(), fragment_personal_center_head_name_txt));
		PersonalDataActivity data = open(tab, fragment_personal_center_head_layout, PersonalDataActivity.class);
		assertEquals("student1", text(data, activity_personal_data_didi_user_name_edit));
		assertEquals("13800000001", text(data, activity_personal_data_phone_edit));
	}

	@Test
	public void eachRowShowsItsWordAndOpensItsScreen() throws Exception {
		likeAPhone();
		logIn("student1", "123456");
		PCenterNewFragment tab = personalTab();
		int[] rows = {fragment_personal_center_my_comment_layout, fragment_personal_center_local_cache_layout,
				fragment_personal_center_change_psw_layout, fragment_personal_center_feed_back_layout,
				fragment_personal_center_about_us_layout, fragment_personal_center_explain_layout};
		String[] words = {"我的评论", "本地缓存", "修改密码", "意见反馈", "关于我们", "说明"};
		Class<?>[] screens = {MyCommentActivity.class, PLocalCacheActivity.class, PAlterPassWordActivity.class,
				PFeedBackActivity.class, PAboutMeActivity.class, WebCoursePracticeActivity.class};
		// Each row's label is checked, and the screen it opens is finished at once so the tab
		// stays current for the next row.
		for (int i = 0; i < rows.length; i++) {
			assertEquals(words[i], word(tab, rows[i]));
			open(tab, rows[i], screens[i].asSubclass(Activity.class)).finish();
		}
		assertEquals("清除缓存", word(tab, fragment_personal_center_clear_cache_layout));
		assertEquals("检测新版本", word(tab, fragment_personal_center_new_version_check_layout));
	}

	/**
	 * The row's label is its first child.
	 */
	private static String word(PCenterNewFragment tab, int row) {
		return ((TextView) ((ViewGroup) tab.getView().findViewById(row)).getChildAt(0)).getText().toString();
	}

	@Test
	public void nicknameIsSavedAndShownAgainButSpecialCharactersAreRefused() throws Exception {
		likeAPhone();
		String[] user = newUser();
		PCenterNewFragment tab = personalTab();
		PersonalDataActivity data = open(tab, fragment_personal_center_head_layout, PersonalDataActivity.class);
		tap(data, activity_personal_data_edit_txt);
		set(data, activity_personal_data_nick_edit, "小#周");
		// A '#' in the nickname is refused with a toast before anything is saved.
		assertEquals("昵称不能包含特殊字符", toastAfter(data, activity_personal_data_save_txt));
		// Built from the generated name's digits, so the nickname differs on each run.
		final String fresh = "周同学" + user[0].substring(2);
		set(data, activity_personal_data_nick_edit, fresh);
		assertEquals(data.getString(R.string.save_success), toastAfter(data, activity_personal_data_save_txt));
		// After a save the field is disabled again.
		assertFalse(data.findViewById(activity_personal_data_nick_edit).isEnabled());
		tap(data, R.id.personal_data_back);
		assertTrue(data.isFinishing());
		assertEquals(fresh, text(open(tab, fragment_personal_center_head_layout, PersonalDataActivity.class), activity_personal_data_nick_edit));
		// the server keeps it: the profile as others see it shows it
		final PersonalDataActivity seen = otherProfile(GetUserInfoForNew.getUserId());
		waitFor(() -> text(seen, activity_personal_data_title_txt).equals(fresh + "的资料"));
	}

	@Test
	public void anotherUsersProfileComesFromTheServer() throws Exception {
		likeAPhone();
		logIn("student1", "123456");
		final PersonalDataActivity data = otherProfile("10002");
		waitFor(() -> text(data, activity_personal_data_title_txt).endsWith("的资料"));
		assertEquals("李老师", text(data, activity_personal_data_head_name_txt));
		assertEquals("微学示范学校", text(data, activity_personal_data_school_edit));
		assertEquals("讲师", text(data, activity_personal_data_classroom_edit));
		// On another user's profile, the head opens the photo preview rather than the avatar
		// choice dialog.
		tap(data, activity_personal_data_head_layout);
		assertEquals(PhotoPreviewActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void newAvatarIsCroppedUploadedAndShownOnProfileAndTab() throws Exception {
		likeAPhone();
		// Registering camera, gallery and crop handlers lets each intent resolve so it is
		// recorded.
		phoneApp("camera", MediaStore.ACTION_IMAGE_CAPTURE, null);
		phoneApp("gallery", Intent.ACTION_PICK, "image/*");
		phoneApp("cropper", "com.android.camera.action.CROP", "image/*");
		newUser();
		PCenterNewFragment tab = personalTab();
		PersonalDataActivity data = open(tab, fragment_personal_center_head_layout, PersonalDataActivity.class);
		// camera: the photo goes to a file, which is cropped
		IntentForResult camera = pick(data, select_pic_photo);
		// A camera result with null data is accepted because the photo goes to the EXTRA_OUTPUT
		// file, which becomes the crop's data.
		shadowOf(data).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult crop = shadowOf(data).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.intent.getData());
		// album: the picked picture is cropped and uploaded
		IntentForResult album = pick(data, select_pic_pictrue);
		// Concatenation checks action and request code at once: ACTION_PICK followed by 0.
		assertEquals(Intent.ACTION_PICK + 0, album.intent.getAction() + album.requestCode);
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadowOf(data).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
		crop = shadowOf(data).getNextStartedActivityForResult();
		assertEquals(picked, crop.intent.getData());
		Bitmap cropped = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
		ShadowToast.reset();
		// The crop returns a 320x320 bitmap in the "data" extra, which leads to the upload and its
		// toast.
		shadowOf(data).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("上传图片成功", ShadowToast.getTextOfLatestToast());
		final String url = GetUserInfoForNew.getUserUrl();
		assertTrue(url, url.startsWith("http") && url.contains("/upload/avatar_"));
		final ImageView tabHead = (ImageView) tab.getView().findViewById(fragment_personal_center_head_img);
		// Both the profile head and the tab head must show a bitmap that the image loader's memory
		// cache holds for the new URL.
		waitFor(() -> showing((ImageView) data.findViewById(activity_personal_data_head_img), url) && showing(tabHead, url));
	}

	private static IntentForResult pick(PersonalDataActivity data, int choice) {
		tap(data, activity_personal_data_head_layout);
		tap(ShadowDialog.getLatestDialog().findViewById(choice));
		return shadowOf(data).getNextStartedActivityForResult();
	}

	private static boolean showing(ImageView view, String url) {
		// True only when the drawable is a BitmapDrawable whose bitmap is among those cached for
		// the URL.
		return view.getDrawable() instanceof BitmapDrawable && MemoryCacheUtil.findCachedBitmapsForImageUri(url,
				ImageLoader.getInstance().getMemoryCache()).contains(((BitmapDrawable) view.getDrawable()).getBitmap());
	}

	/** Two courses as the download manager leaves them: the user's course rows, chapter rows and files. */
	private static File[] downloaded(int firstStatus) throws Exception {
		// Writes two course rows for the current user, each with one pdf chapter (ids 103 and
		// 201), and a file starting with "%PDF-1.4" at each chapter's target path. The first
		// chapter takes firstStatus, which the tests set to 3 or -1. The second always takes 3.
		DbUtils db = MyApplication.getInstance().getDbUtils();
		File[] files = new File[2];
		String[][] rows = {{"1", "103", "Java 程序设计"}, {"2", "201", "大学英语"}};
		for (int i = 0; i < 2; i++) {
			OSCourseListEntity course = new OSCourseListEntity();
			course.setProductId(rows[i][0]);
			course.setProductName(rows[i][2]);
			course.setDownloadUserId(GetUserInfoForNew.getUserId());
			db.saveOrUpdate(course);
			Chapter chapter = new Chapter();
			chapter.setChapterId(rows[i][1]);
			chapter.setBookId(rows[i][0]);
			chapter.setChapterType("pdf");
			chapter.setStatus(i == 0 ? firstStatus : 3);
			db.saveOrUpdate(chapter);
			files[i] = new File(ChapterHelper.getHelper().getCourseLessonTargetPath(chapter));
			// The chapter's target directory may not exist yet, so it is created before writing.
			files[i].getParentFile().mkdirs();
			Files.write(files[i].toPath(), "%PDF-1.4".getBytes("UTF-8"));
		}
		return files;
	}

	private static void clearAll(final PLocalCacheActivity cache) throws Exception {
		tap(cache, activity_local_cache_clear_txt);
		tap(ShadowDialog.getLatestDialog().findViewById(login_remind_sure_txt));
		// Clearing ends with the empty-state layout and its no-local-course text.
		waitFor(() -> cache.findViewById(msg_get_fail_lin).getVisibility() == View.VISIBLE);
		assertEquals(cache.getString(R.string.no_local_course), text(cache, msg_get_fail_reason));
	}

	@Test
	public void localCacheListsCoursesOpensTheirManagerAndClearsAll() throws Exception {
		likeAPhone();
		logIn("student1", "123456");
		File[] files = downloaded(3);
		PLocalCacheActivity cache = open(personalTab(), fragment_personal_center_local_cache_layout, PLocalCacheActivity.class);
		assertTrue(text(cache, activity_local_cache_occupy_txt).startsWith("已占用"));
		ListView list = (ListView) cache.findViewById(activity_local_cache_listView);
		assertEquals(2, list.getAdapter().getCount());
		// Both rows must be laid out, not just held by the adapter.
		assertTrue(list.getHeight() > 0 && list.getChildCount() == 2);
		// Row 1 is the second course, so the manager gets that course's title.
		tapRow(list, 1);
		Intent manager = shadowOf(cache).getNextStartedActivity();
		assertEquals(OSCourseDownLoadManagerActivity.class.getName(), manager.getComponent().getClassName());
		assertEquals("大学英语", manager.getStringExtra("courseTitle"));

		clearAll(cache);
		assertEquals(0, list.getAdapter().getCount());
		// Clearing removes the files and every chapter row.
		assertFalse(files[0].exists() || files[1].exists());
		assertTrue(MyApplication.getInstance().getDbUtils().findAll(Chapter.class).isEmpty());
		tap(cache, R.id.local_cache_back);
		assertTrue(cache.isFinishing());
	}

	@Test
	public void clearAllGoesOnPastACourseWhoseDownloadFailed() throws Exception {
		likeAPhone();
		logIn("student1", "123456");
		// The first chapter gets status -1. Clearing must still delete the second course's file.
		File[] files = downloaded(-1);
		clearAll(open(personalTab(), fragment_personal_center_local_cache_layout, PLocalCacheActivity.class));
		assertFalse(files[1].exists());
	}

	@Test
	public void passwordChecksThenChangeAndTheNewOneLogsIn() throws Exception {
		likeAPhone();
		String[] user = newUser();
		PAlterPassWordActivity alter = open(personalTab(), fragment_personal_center_change_psw_layout, PAlterPassWordActivity.class);
		// Each case is {old, new, confirm, expected toast}: empty old password; a 3-character new
		// one (the limit is 6-20); new equal to old; mismatched confirmation; wrong old password;
		// then success. Success must come last because it changes the password and finishes the
		// screen.
		String[][] cases = {{"", "abcdef", "abcdef", "原密码不能为空"}, {user[1], "abc", "abc", "密码长度为6-20个字符"},
				{user[1], user[1], user[1], "原密码和新密码一致,请输入不同的密码"}, {user[1], "abcdef", "abcdeg", "新密码两次输入不一致"},
				{"999999x", "abcdef", "abcdef", "原密码错误"}, {user[1], "abcdef", "abcdef", "修改密码成功"}};
		for (String[] c : cases) {
			set(alter, update_pwd_tv1, c[0]);
			set(alter, update_pwd_tv2, c[1]);
			set(alter, update_pwd_tv3, c[2]);
			assertEquals(c[3], toastAfter(alter, update_pwd_sure));
		}
		assertTrue(alter.isFinishing());
		assertEquals("abcdef", GetUserInfoForNew.getPwd());
		// Logging out through the exit button, then in with the new password, proves the server
		// stored it.
		tap(personalTab().getView().findViewById(fragment_personal_center_exit_login_btn));
		logIn(user[0], "abcdef");
		assertEquals(user[0], GetUserInfoForNew.getUserName());
	}

	@Test
	public void passwordChangeWithoutNetworkKeepsTheScreenAndThePassword() throws Exception {
		likeAPhone();
		logIn("student1", "123456");
		PAlterPassWordActivity alter = open(personalTab(), fragment_personal_center_change_psw_layout, PAlterPassWordActivity.class);
		set(alter, update_pwd_tv1, "123456");
		set(alter, update_pwd_tv2, "abcdef");
		set(alter, update_pwd_tv3, "abcdef");
		// An unresolvable proxy host makes the request fail. The screen shows the same
		// wrong-old-password toast, stays open and keeps the stored password. The finally block
		// clears the property so later tests reach the network.
		System.setProperty("http.proxyHost", "no-network.invalid");
		try {
			assertEquals("原密码错误", toastAfter(alter, update_pwd_sure));
		} finally {
			System.clearProperty("http.proxyHost");
		}
		assertFalse(alter.isFinishing());
		assertEquals("123456", GetUserInfoForNew.getPwd());
		// the forgotten-password row
		tap(alter, update_pwd_rel);
		next(alter, PForgetPWActivity.class);
	}

	@Test
	public void feedbackNeedsAnElevenDigitPhoneThenIsSent() throws Exception {
		likeAPhone();
		logIn("student1", "123456");
		PFeedBackActivity feedback = open(personalTab(), fragment_personal_center_feed_back_layout, PFeedBackActivity.class);
		set(feedback, feedback_edit, "课程很好");
		// Four characters typed leave 296, which points to a 300-character limit.
		assertEquals("296", text(feedback, feed_back_txt));
		set(feedback, feedback_edit_phone, "1380000");
		// A seven-digit number is refused; the eleven-digit one below is sent and the screen
		// finishes.
		assertEquals("请正确填写您的手机号码", toastAfter(feedback, activity_feedback_top_finish));
		set(feedback, feedback_edit_phone, "13800000001");
		assertEquals("发送成功", toastAfter(feedback, activity_feedback_top_finish));
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void aboutShowsVersionAndWebPagesLoad() throws Exception {
		likeAPhone();
		phoneApp("browser", Intent.ACTION_VIEW, null, "http");
		logIn("student1", "123456");
		PCenterNewFragment tab = personalTab();
		PAboutMeActivity about = open(tab, fragment_personal_center_about_us_layout, PAboutMeActivity.class);
		assertEquals("V1.0", text(about, about_me_vesion_txt));
		tap(about, text_link);
		assertEquals("http://www.coursehost.example", shadowOf(about).getNextStartedActivity().getDataString());

		WebCoursePracticeActivity explain = open(tab, fragment_personal_center_explain_layout, WebCoursePracticeActivity.class);
		assertEquals(explain.getString(R.string.our_school_explain), text(explain, course_practice_title_txt));
		assertEquals("http://www.lesson-site.example/Suggest/Create", shadowOf((WebView) explain.findViewById(course_practice_web_view)).getLastLoadedUrl());
		tap(explain, R.id.course_practice_back);
		assertTrue(explain.isFinishing());
		Intent practice = new Intent(MyApplication.getInstance(), WebCoursePracticeActivity.class).putExtra("id", "104");
		WebCoursePracticeActivity web = Robolectric.buildActivity(WebCoursePracticeActivity.class, practice).setup().get();
		// The practice URL is built from the session id, the user id 10001 and the id extra 104,
		// followed by 0 and 2.
		assertEquals("http://app.coursehost.example/appLogin/" + GetUserInfoForNew.getSId() + "/10001/104/0/2",
				shadowOf((WebView) web.findViewById(course_practice_web_view)).getLastLoadedUrl());
	}

	@Test
	public void newerServerVersionOffersTheUpdateWhichDownloads() throws Exception {
		likeAPhone();
		PCenterNewFragment tab = personalTab();
		// No one is logged in here. The start-up dialog is remembered so the wait needs a newer
		// dialog, titled as the upgrade offer.
		final AlertDialog atStart = ShadowAlertDialog.getLatestAlertDialog();
		tap(tab.getView().findViewById(fragment_personal_center_new_version_check_layout));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != atStart
				&& "软件升级".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		// Accepting queues exactly one DownloadManager request, for the apk.
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		DownloadManager downloads = (DownloadManager) tab.getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(1, shadowOf(downloads).getRequestCount());
		assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/Download/weixue.apk"));
	}
}
