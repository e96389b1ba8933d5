/*
 * Runs the screens reached after login under Robolectric: the home tab's carousel and module
 * tiles, the news list and detail, shares, course and share search, the version check, logout and
 * back-to-exit. Most tests log in through logIn, step to the MainTabActivity it starts, and then
 * find the visible fragment with shown. They act on screens through small helpers that accept an
 * activity, fragment, dialog or view alike. Lists and toasts fill from asynchronous server
 * answers, so assertions poll with waitFor. Before each test two singletons are reset, and settle
 * runs after each one.
 */
package com.jg.weixue;

import static com.jg.weixue.AppTestSupport.likeAPhone;
import static com.jg.weixue.AppTestSupport.next;
import static com.jg.weixue.AppTestSupport.logIn;
import static com.jg.weixue.AppTestSupport.returned;
import static com.jg.weixue.AppTestSupport.settle;
import static com.jg.weixue.AppTestSupport.tap;
import static com.jg.weixue.AppTestSupport.tapPicture;
import static com.jg.weixue.AppTestSupport.tapRow;
import static com.jg.weixue.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.AlroRio.GetUserInfoForNew;
import com.AlvoRia.XListView;
import com.DrariTia.MainTabText;
import com.EnterpriseControl.EnterpriseModelTab;
import com.Login.LoginActivity;
import com.Login.MainTabActivity;
import com.Login.MyApplication;
import com.Login.activity.PPSearchMainActivity;
import com.Login.activity.PPSearchResultActivity;
import com.Login.fragment.InfoMainFragment;
import com.Login.fragment.ShareMainFragment;
import com.Mivozo.AdressBook.activity.AddressBookDetailActivity;
import com.Mivozo.activity.BookShareFragmentActivity;
import com.Mivozo.activity.FocusPicActivity;
import com.Mivozo.information.activity.WebInfoDetailActivity;
import com.Mivozo.information.model.NewsInfo;
import com.Mivozo.service.ShelfCityService;
import com.TelroFen.activity.OSCourseDetailActivity;
import com.TelroFen.adapter.OSShareAdapter;
import com.TelroFen.entity.OSCourseListEntity;
import com.TelroFen.fragment.JSInfoFragment;
import com.WebAPI.PrivateBasicHttpHelper;
import com.jg.weixue.model.History;
import com.jg.weixue.model.Share;
import com.jg.weixue.model.ShareContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The main screen: home, news, news detail, shares, search, version check, logout, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

	/**
	 * Runs after every test, pass or fail, so settle always follows a test's requests.
	 */
	@After
	public void settleRequests() throws Exception {
		settle();
	}

	@Before
	public void newProcess() {
		// a new app process holds none of the last test's singletons
		PrivateBasicHttpHelper.reSetInstance();
		MainTabText.getInstance().resetInstance();
	}

	/** Logged in as student1, on the main screen that the login opens. */
	private static MainTabActivity mainScreen() throws Exception {
		// next yields the MainTabActivity that the login screen started.
		return next(logIn("student1", "123456"), MainTabActivity.class);
	}

	private static <T extends Fragment> T shown(MainTabActivity main, Class<T> type) {
		// Idling the looper first lets pending fragment transactions from a tab tap commit.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Returns the first fragment of the type that is visible, or null. Hidden instances of the
		// same type are skipped, so after a tab switch only the current one is found.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f) && f.isVisible()) {
				return type.cast(f);
			}
		}
		return null;
	}

	/** Rows of a list less its header and footer rows. */
	private static int rows(ListView list) {
		// An adapter-less list counts as 0. With one header and one footer, an adapter count of 12
		// gives 10 rows.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static void click(Object screen, int id) {
		view(screen, id).performClick();
	}

	private static View view(Object screen, int id) {
		// Dispatches on the kind of holder: a fragment searches its root view, while a dialog or a
		// view searches its own tree. Anything else is cast to Activity, so any other type throws
		// ClassCastException, and a fragment with no view yet throws NullPointerException.
		if (screen instanceof Fragment) {
			return ((Fragment) screen).getView().findViewById(id);
		}
		if (screen instanceof android.app.Dialog) {
			return ((android.app.Dialog) screen).findViewById(id);
		}
		return screen instanceof View ? ((View) screen).findViewById(id) : ((android.app.Activity) screen).findViewById(id);
	}

	/** Types a word and presses the keyboard's search key. */
	private static void search(Object screen, String word) {
		type(screen, R.id.fragment_search_edit_search, word);
		((EditText) view(screen, R.id.fragment_search_edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	private static String text(Object screen, int id) {
		return ((TextView) view(screen, id)).getText().toString();
	}

	private static void type(Object screen, int id, String text) {
		((EditText) view(screen, id)).setText(text);
	}

	private static PopupWindow popup() {
		// Robolectric tracks the latest popup window the application showed; this is null if none
		// was shown.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static String started(android.app.Activity activity) {
		// Taking the next started intent removes it from the activity's queue, so a second call
		// sees the one after. The result is null when nothing was started.
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void homeTabShowsSchoolCarouselAndModules() throws Exception {
		likeAPhone();
		MainTabActivity main = mainScreen();
		final GridView grid = (GridView) main.findViewById(R.id.fragment_our_school_main_grid_view);
		final ViewGroup pager = (ViewGroup) main.findViewById(R.id.fragment_our_school_viewpager_layout);
		// Both the grid and the carousel fill from server answers, so the test waits until each
		// has content before reading them.
		waitFor(() -> grid.getAdapter().getCount() > 0 && pager.getChildCount() > 0);
		assertEquals("微学示范学校", text(main, R.id.fragment_our_school_title_txt));
		// The point layout holds two children.
		assertEquals(2, ((ViewGroup) main.findViewById(R.id.fragment_our_school_point_lin_layout)).getChildCount());
		// news and shares are tabs of their own, named by their modules; the rest are tiles
		assertEquals("资讯", text(main, R.id.main_tab_info_layout));
		// Each row pairs a module code with the class its tile opens, leaving out the "com."
		// prefix added in the assert. The order must match the adapter's order, and both N codes
		// open the same screen.
		String[][] expected = {{"M001", "TelroFen.activity.OSCourseActivity"}, {"M004", "Mivozo.activity.OnlineTestActivity"},
				{"M005", "Mivozo.activity.ReportActivity"}, {"M006", "Mivozo.Interaction.InteractionActivity"},
				{"M007", "Mivozo.activity.QuestionNaireActivity"}, {"N001", "Personal.activity.WebCoursePracticeActivity"},
				{"N002", "Personal.activity.WebCoursePracticeActivity"}};
		assertEquals(expected.length, grid.getAdapter().getCount());
		for (int i = 0; i < expected.length; i++) {
			EnterpriseModelTab tab = (EnterpriseModelTab) grid.getAdapter().getItem(i);
			assertEquals(expected[i][0], tab.getCode());
			// getNextStartedActivity takes each intent off the queue, so every tile is tapped and
			// checked in turn. Every intent must carry the module's name as TitleTxt.
			tapRow(grid, i);
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals("com." + expected[i][1], next.getComponent().getClassName());
			assertEquals(tab.getName(), next.getStringExtra("TitleTxt"));
		}
		// the more menu: school information, then scan
		tapPicture(view(main, R.id.fragment_our_school_more_img));
		PopupWindow menu = popup();
		// Choosing school information closes the menu and shows JSInfoFragment. Its code text
		// fills only once its answer arrives, hence the wait on a non-empty length.
		tap(menu.getContentView().findViewById(R.id.qr_other_layout));
		assertFalse(menu.isShowing());
		final MainTabActivity m = main;
		waitFor(() -> shown(m, JSInfoFragment.class) != null && ((TextView) m.findViewById(R.id.fragment_school_info_code_txt)).length() > 0);
		assertEquals("school-100037", text(main, R.id.fragment_school_info_code_txt));
		// Returns to the home tab before opening the menu again; the scan choice must then start
		// the capture activity.
		tap(main, R.id.main_tab_os_layout);
		tapPicture(view(main, R.id.fragment_our_school_more_img));
		tap(popup().getContentView().findViewById(R.id.qr_code_layout));
		assertEquals("com.GalteVik.CaptureActivity", started(main));
	}

	@Test
	public void initialPasswordPromptsForChange() throws Exception {
		// a new account logs in with the password it was sent, which is an initial one
		String name = "init" + System.nanoTime() % 1000000;
		final com.Login.activity.RegisterActivity register = Robolectric.buildActivity(com.Login.activity.RegisterActivity.class).setup().get();
		type(register, R.id.activity_register_user_name_edit, name);
		type(register, R.id.ed_name, "小新");
		type(register, R.id.ed_phone, "13900000008");
		click(register, R.id.freeUse);
		waitFor(() -> register.isFinishing());
		// The new account's password is read from server.log in the school.keystore.dir directory,
		// the same way the login tests read it.
		java.util.regex.Matcher issued = java.util.regex.Pattern.compile("password for " + name + ": (\\S+)").matcher(new String(
				java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(System.getProperty("school.keystore.dir"), "server.log")), "UTF-8"));
		assertTrue(issued.find());
		logIn(name, issued.group(1));
		// A MainTabActivity built after this login must show the change-password prompt.
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		android.app.Dialog prompt = null;
		// Several dialogs may be shown, so the loop keeps the last one that has a dialog_message
		// view.
		for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
			prompt = d.findViewById(R.id.dialog_message) != null ? d : prompt;
		}
		assertEquals("为保障账号安全，是否修改初始密码?", text(prompt, R.id.dialog_message));
		// Confirming closes the prompt and opens the change-password screen.
		click(prompt, R.id.ok);
		assertFalse(prompt.isShowing());
		assertEquals("com.Personal.activity.PAlterPassWordActivity", started(main));
	}

	@Test
	public void newsTabPagesAndCountsAView() throws Exception {
		likeAPhone();
		final MainTabActivity main = mainScreen();
		tap(main, R.id.main_tab_info_layout);
		final InfoMainFragment news = shown(main, InfoMainFragment.class);
		final XListView list = (XListView) view(news, R.id.mXlistview);
		// The first page holds 10 rows.
		waitFor(() -> rows(list) == 10);
		// a refresh replaces the first page rather than adding it again
		news.onRefresh();
		// The short sleep lets the refresh request go out first; otherwise the wait could pass on
		// the old 10 rows.
		Thread.sleep(300);
		waitFor(() -> rows(list) == 10);
		news.onLoadMore(); // the list pulled up
		// The second page adds at least two rows; the exact total depends on the server's data.
		waitFor(() -> rows(list) >= 12);
		// Position 0 of the list's adapter is the header row, so 1 is the first news item.
		NewsInfo first = (NewsInfo) list.getAdapter().getItem(1);
		int views = Integer.parseInt(first.getBrowsenum());
		tapRow(list, 1);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(WebInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(first.getId(), ((NewsInfo) detail.getSerializableExtra("newsinfo")).getId());
		// The tap raises the browse count on the same object the list holds, before the detail
		// opens: 57 becomes 58.
		assertEquals(String.valueOf(views + 1), first.getBrowsenum());
		// the server counted it: a fresh list, once its answer is in, shows it too
		Thread.sleep(500);
		news.onRefresh();
		// The `!= first` check waits until the refresh has replaced the row objects, so the count
		// read next comes from the server and not from the local increment.
		waitFor(() -> rows(list) == 10 && ((NewsInfo) list.getAdapter().getItem(1)) != first);
		assertTrue(Integer.parseInt(((NewsInfo) list.getAdapter().getItem(1)).getBrowsenum()) > views);
	}

	@Test
	public void newsModuleScreenListsNews() throws Exception {
		likeAPhone();
		logIn("student1", "123456");
		// no tile opens it here: this school shows its news module as the news tab
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.TelroFen.activity.OSInfoActivity.class).putExtra("TitleTxt", "资讯");
		com.TelroFen.activity.OSInfoActivity screen = Robolectric.buildActivity(com.TelroFen.activity.OSInfoActivity.class, intent).setup().get();
		// The module screen uses the same list id and the same 10-row paging as the news tab.
		final XListView list = (XListView) screen.findViewById(R.id.mXlistview);
		waitFor(() -> rows(list) == 10);
		screen.onLoadMore();
		waitFor(() -> rows(list) >= 12);
		tap(screen, R.id.activity_info_back_btn);
		// The back button finishes the screen at once.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void newsDetailCommentsAndShare() throws Exception {
		likeAPhone();
		final MainTabActivity main = mainScreen();
		tap(main, R.id.main_tab_info_layout);
		final InfoMainFragment news = shown(main, InfoMainFragment.class);
		final XListView list = (XListView) view(news, R.id.mXlistview);
		waitFor(() -> rows(list) == 10);
		final NewsInfo item = (NewsInfo) list.getAdapter().getItem(1);
		int comments = Integer.parseInt(item.getReviewCount());
		tapRow(list, 1);
		final WebInfoDetailActivity detail = next(main, WebInfoDetailActivity.class);
		final XListView reviews = (XListView) detail.findViewById(R.id.lv_messagedetil);
		assertEquals(item.getTitle(), text(detail, R.id.tv_head_title));
		assertEquals(String.valueOf(comments), text(detail, R.id.activity_info_detail_comment_num_txt));
		WebView page = (WebView) detail.findViewById(R.id.web_detail_message);
		// The detail loads the news web page addressed by the news id.
		assertEquals("http://www.app-host.example/appLogin/news/appwebnews/" + item.getId(), shadowOf(page).getLastLoadedUrl());
		// Robolectric's WebView never finishes a load by itself, so onPageFinished is called by
		// hand before the reviews are awaited.
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		// At most 10 reviews show on a page: 3 comments give 3 rows, and 25 give 10.
		waitFor(() -> rows(reviews) == Math.min(comments, 10));

		tap(detail, R.id.comment_newsinfo_btn);
		// Submitting with empty content is refused with a toast before any request is sent.
		tap(detail, R.id.submit_comment);
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		String text = "好消息" + System.nanoTime() % 100000;
		type(detail, R.id.comment_content, text);
		tap(detail, R.id.submit_comment);
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("评论成功"));
		// The count on screen goes up by one, and the new review sits at the first position after
		// the header.
		assertEquals(String.valueOf(comments + 1), text(detail, R.id.activity_info_detail_comment_num_txt));
		assertEquals(text, ((com.Mivozo.information.model.NewsReview) reviews.getAdapter().getItem(reviews.getHeaderViewsCount())).getCommentText());
		// its avatar opens the writer's page (fault: the new row had no customer id)
		waitFor(() -> reviews.getFirstVisiblePosition() == 0 && reviews.getChildCount() > reviews.getHeaderViewsCount());
		tapPicture(reviews.getChildAt(reviews.getHeaderViewsCount()).findViewById(R.id.iv_userpicture));
		// The avatar of a review the current user just wrote must carry that user's id as
		// CustomerId.
		assertEquals(GetUserInfoForNew.getUserId(), next(detail, AddressBookDetailActivity.class).getIntent().getStringExtra("CustomerId"));

		// share: the popup hands the news to WeChat and closes
		ShadowToast.reset();
		tapPicture(view(detail, R.id.info_detail_share_img));
		PopupWindow popup = popup();
		assertTrue(popup.isShowing());
		GridView targets = (GridView) popup.getContentView().findViewById(R.id.pop_grid_view);
		// The share popup offers four targets; the first is tapped.
		assertEquals(4, targets.getAdapter().getCount());
		tapRow(targets, 0);
		assertFalse(popup.isShowing());
		assertNull(ShadowToast.getTextOfLatestToast());

		// back: the list row shows the new count
		tapPicture(view(detail, R.id.ib_zixundetialback));
		// The detail screen finishes and control returns to the main screen.
		returned(main, detail);
		// The list row holds the same object that the detail updated, so its review count reads
		// one higher without a reload.
		assertEquals(String.valueOf(comments + 1), item.getReviewCount());
	}

	@Test
	public void shareTabPagesAndTakesInlineComment() throws Exception {
		likeAPhone();
		final MainTabActivity main = mainScreen();
		ShelfCityService service = new ShelfCityService();
		// Six shares are posted straight through the service. With the first page capped at 5 by
		// the wait below, a second page then has at least one share.
		for (int i = 0; i < 6; i++) {
			ShareContent content = new ShareContent();
			content.setSharetitle("问题" + i);
			content.setSharecontent("第" + i + "个问题");
			content.setProductid("0");
			content.setCustomerid("10001");
			content.setSid(GetUserInfoForNew.getSId());
			content.setPictures(new ArrayList<com.jg.weixue.model.UpLoadPicture>());
			assertEquals("success", service.sendShare(content));
		}
		tap(main, R.id.main_tab_share_layout);
		final ShareMainFragment shares = shown(main, ShareMainFragment.class);
		final XListView list = (XListView) view(shares, R.id.share_listview);
		// The XListView wraps its adapter with header and footer rows, so the test unwraps
		// OSShareAdapter to count shares alone.
		final OSShareAdapter adapter = (OSShareAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		waitFor(() -> adapter.getCount() == 5);
		shares.onLoadMore(); // the list pulled up
		waitFor(() -> adapter.getCount() > 5);
		// inline comment on the first share, its row as the list lays it out
		final Share first = adapter.getShareList().get(0);
		waitFor(() -> list.getChildCount() > list.getHeaderViewsCount());
		// Subtracting the first visible position turns the adapter position just after the headers
		// into a child index, picking the first share's laid-out row.
		tap(list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.answer_share_layout));
		assertTrue(view(shares, R.id.submit_comment_layout).isShown());
		final String text = "我来回答" + System.nanoTime() % 100000;
		type(shares, R.id.comment_content, text);
		tap(view(shares, R.id.submit_comment));
		waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
		// After the comment the list goes back to its first page of 5, and the test waits until
		// the share with the first share's id carries the new review text.
		waitFor(() -> adapter.getCount() == 5 && adapter.getShareList().stream().anyMatch(sh -> sh.getId().equals(first.getId())
				&& sh.getReviewcontent() != null && sh.getReviewcontent().stream().anyMatch(r -> text.equals(r.getShareContent()))));
	}

	@Test
	public void courseSearchKeepsHistoryAndShareSearchOpensResults() throws Exception {
		likeAPhone();
		logIn("student1", "123456");
		// the exam and questionnaire screens that open the search (with no "Share" extra) hide their search button
		PPSearchMainActivity search = Robolectric.buildActivity(PPSearchMainActivity.class).setup().get();
		search(search, "Java");
		PPSearchResultActivity results = next(search, PPSearchResultActivity.class);
		assertEquals("Java", results.getIntent().getStringExtra("searchKey"));
		final XListView list = (XListView) results.findViewById(R.id.activity_category_xlistview);
		// The word "Java" finds exactly one course.
		waitFor(() -> rows(list) == 1);
		// pulling to refresh replaces the results instead of adding them again
		results.onRefresh();
		// This wait is fixed at two seconds rather than a condition. The count is 1 before and
		// after, so only elapsed time can show that no second copy was appended.
		final long settled = System.currentTimeMillis() + 2000;
		waitFor(() -> System.currentTimeMillis() > settled);
		assertEquals(1, rows(list));

		final PPSearchMainActivity again = Robolectric.buildActivity(PPSearchMainActivity.class).setup().get();
		final ListView history = (ListView) again.findViewById(R.id.fragment_search_listview);
		// The earlier search left one history entry; the wait also requires its row to be laid out
		// so getChildAt(0) exists.
		waitFor(() -> history.getAdapter().getCount() == 1 && history.getChildCount() == 1);
		assertEquals("Java", text(history.getChildAt(0), R.id.item_history_tv_name));
		tap(again, R.id.fragment_search_btn_cleanhistory);
		// Clearing empties the History table in the app's database, and the no-history text is
		// shown.
		assertTrue(MyApplication.getInstance().getDbUtils().findAll(com.XUtils.db.sqlite.Selector.from(History.class)).isEmpty());
		assertTrue(view(again, R.id.fragment_search_tv_nohistory).isShown());

		Intent shareIntent = new Intent(RuntimeEnvironment.getApplication(), PPSearchMainActivity.class).putExtra("Share", "Share");
		PPSearchMainActivity shareSearch = Robolectric.buildActivity(PPSearchMainActivity.class, shareIntent).setup().get();
		search(shareSearch, "问题");
		// With the Share extra, a search opens BookShareFragmentActivity and passes the same extra
		// on.
		Intent shareResult = shadowOf(shareSearch).getNextStartedActivity();
		assertEquals("com.Mivozo.activity.BookShareFragmentActivity", shareResult.getComponent().getClassName());
		assertEquals("Share", shareResult.getStringExtra("Share"));
	}

	@Test
	public void courseSearchWithNoResultSaysSoAndTakesANewWord() throws Exception {
		likeAPhone();
		logIn("student1", "123456");
		PPSearchMainActivity search = Robolectric.buildActivity(PPSearchMainActivity.class).setup().get();
		search(search, "无此课程" + System.nanoTime() % 100000);
		PPSearchResultActivity results = next(search, PPSearchResultActivity.class);
		final TextView reason = (TextView) results.findViewById(R.id.msg_get_fail_reason);
		// Requiring isShown and a height above 0 waits until the reason view is laid out and
		// visible.
		waitFor(() -> reason.isShown() && reason.getHeight() > 0);
		assertEquals("暂无相关信息", reason.getText().toString());
		// a new word typed on the results screen
		search(results, "Java");
		final XListView list = (XListView) results.findViewById(R.id.activity_category_xlistview);
		waitFor(() -> rows(list) == 1 && list.getChildCount() > 1);
		// The reason view hides once results arrive.
		assertFalse(reason.isShown());
	}

	@Test
	public void newerServerVersionOffersUpdateAndSameVersionIsLatest() throws Exception {
		MainTabActivity main = mainScreen();
		// The update offer appears on its own after the main screen opens; the negative button
		// dismisses it.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本,建议立即更新使用.", shadowOf(update).getMessage().toString());
		tap(update.getButton(AlertDialog.BUTTON_NEGATIVE));
		main.finish();

		android.app.Application app = RuntimeEnvironment.getApplication();
		PackageInfo installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
		// The installed package is re-registered with versionName 1.0.1, which the test treats as
		// the version the server reports.
		installed.versionName = "1.0.1";
		shadowOf(app.getPackageManager()).installPackage(installed);
		// The reset makes the check at the end see only dialogs from this second screen.
		ShadowAlertDialog.reset();
		MainTabActivity same = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		click(same, R.id.main_tab_personal_layout);
		// Called only for its looper idle, so the personal fragment is attached before its button
		// is clicked.
		shown(same, Fragment.class);
		click(same, R.id.fragment_personal_center_new_version_check_layout);
		waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
		// Only a progress dialog, or no dialog, may remain; an update offer would fail this.
		assertTrue(none == null || none instanceof android.app.ProgressDialog);
	}

	@Test
	public void logoutReturnsToLoginWithUserGone() throws Exception {
		MainTabActivity main = mainScreen();
		click(main, R.id.main_tab_personal_layout);
		shown(main, Fragment.class);
		click(main, R.id.fragment_personal_center_exit_login_btn);
		assertEquals(LoginActivity.class.getName(), started(main));
		assertTrue(main.isFinishing());
		// Logging out leaves the stored user id as an empty string.
		assertEquals("", GetUserInfoForNew.getUserId());
	}

	@Test
	public void backTwiceExits() throws Exception {
		MainTabActivity main = mainScreen();
		// The first back press only shows the toast.
		main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// A second press straight after finishes the screen.
		main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void refusedModulesShowErrorAndRetryLoadsThem() throws Exception {
		likeAPhone();
		// a start the server does not know (no user yet) is refused; after logging in, retry loads
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		final View error = main.findViewById(R.id.main_net_error_layout);
		// With no one logged in the module request is refused, so the error layout becomes visible
		// and the grid stays empty.
		waitFor(() -> error.getVisibility() == View.VISIBLE);
		final GridView grid = (GridView) main.findViewById(R.id.fragment_our_school_main_grid_view);
		assertEquals(0, grid.getAdapter().getCount());
		logIn("student1", "123456");
		// A retry hides the error at once, before the answer arrives; the seven tiles then load as
		// they do on the home tab.
		tap(main, R.id.retry_loading_layout);
		assertEquals(View.GONE, error.getVisibility());
		waitFor(() -> grid.getAdapter().getCount() == 7);
	}

	@Test
	public void carouselTapOpensThatPicturesPage() throws Exception {
		AppTestSupport.likeAPhone();
		MainTabActivity main = mainScreen();
		final ViewGroup layout = (ViewGroup) main.findViewById(R.id.fragment_our_school_viewpager_layout);
		// Waits until the layout holds the pager and the pager holds its pages.
		waitFor(() -> layout.getChildCount() > 0 && ((ViewGroup) layout.getChildAt(0)).getChildCount() > 0);
		android.support.v4.view.ViewPager carousel = (android.support.v4.view.ViewPager) layout.getChildAt(0);
		carousel.setCurrentItem(1, false); // swiped on to the second picture
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// a picture shows no word: it is tapped once it is shown with a size
		View picture = carousel.findViewWithTag(1);
		tapPicture(picture);
		FocusPicActivity page = AppTestSupport.next(main, FocusPicActivity.class);
		assertEquals("新学期开学通知", text(page, R.id.pic_tv_title));
		// The page loads the web page for news id 1.
		assertTrue(shadowOf((WebView) page.findViewById(R.id.focus_pic_url_wv)).getLastLoadedUrl().endsWith("/appLogin/news/appwebnews/1"));
	}

	@Test
	public void courseSearchResultOpensThatCourse() throws Exception {
		AppTestSupport.likeAPhone();
		logIn("student1", "123456");
		// the exam and questionnaire screens that open the search hide their search button
		PPSearchMainActivity search = Robolectric.buildActivity(PPSearchMainActivity.class).setup().get();
		type(search, R.id.fragment_search_edit_search, "Java");
		((EditText) view(search, R.id.fragment_search_edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		PPSearchResultActivity results = AppTestSupport.next(search, PPSearchResultActivity.class);
		final XListView list = (XListView) results.findViewById(R.id.activity_category_xlistview);
		// Waits for the single result row and a laid-out list, so tapping position 1, the first
		// item after the header, hits a real child.
		waitFor(() -> rows(list) == 1 && list.getHeight() > 0 && list.getChildCount() > 1);
		OSCourseListEntity course = (OSCourseListEntity) list.getAdapter().getItem(1);
		int views = Integer.parseInt(course.getBrowsenum());
		tapRow(list, 1);
		OSCourseDetailActivity detail = AppTestSupport.next(results, OSCourseDetailActivity.class);
		assertEquals(course.getProductName(), text(detail, R.id.activity_course_detail_name_txt));
		// Opening a course raises its view count by one: 40 shown in the list becomes 41 on the
		// detail.
		assertEquals(String.valueOf(views + 1), text(detail, R.id.activity_course_detail_look_num_txt));
	}

	@Test
	public void shareSearchRefreshedKeepsTheFoundShares() throws Exception {
		AppTestSupport.likeAPhone();
		logIn("student1", "123456");
		// no screen opens the share search: it is the search screen asked with Share="Share"
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PPSearchMainActivity.class).putExtra("Share", "Share");
		PPSearchMainActivity search = Robolectric.buildActivity(PPSearchMainActivity.class, intent).setup().get();
		type(search, R.id.fragment_search_edit_search, "学习");
		((EditText) view(search, R.id.fragment_search_edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		BookShareFragmentActivity found = AppTestSupport.next(search, BookShareFragmentActivity.class);
		final XListView list = (XListView) found.findViewById(R.id.fragment_bookshare_listView);
		waitFor(() -> rows(list) > 0 && list.getHeight() > 0 && list.getChildCount() > 1);
		final int count = rows(list);
		final Object first = list.getAdapter().getItem(1);
		// a finger pulls the list down and lets go
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 800, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 800, 0));
		// Each poll advances the main looper by 200 ms so posted work runs. The loop stops when
		// row 1 holds a new object, meaning the refresh replaced the rows.
		waitFor(() -> {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
			return list.getAdapter().getItem(1) != first;
		});
		// The refresh must keep the same number of rows, not append to them.
		assertEquals(count, rows(list));
		// Every share found must hold the keyword in its title or its content.
		for (int i = 1; i <= count; i++) {
			Share share = (Share) list.getAdapter().getItem(i);
			assertTrue((share.getShareTitle() + share.getShareContent()).contains("学习"));
		}
	}
}
