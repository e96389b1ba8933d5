/*
 * Robolectric tests that drive the app's study screens the way a user would: they log in, open a
 * module from the home grid by its code, tap rows and buttons, and wait with waitFor for lists and
 * pages that load asynchronously. Each test then checks what the user sees, such as toasts, texts,
 * visibility, the URL a WebView loaded, and the result code a closed screen returned. Some steps
 * bypass the UI: exam answers are POSTed straight to the exam page's URL, and the interactive
 * book's file is downloaded into app storage before the lesson opens. Apart from the static
 * helpers, the tests share no fields; they share only the server's data and ShadowToast's record
 * of the latest toast.
 */
package com.jg.weixue;

import static com.jg.weixue.AppTestSupport.likeAPhone;
import static com.jg.weixue.AppTestSupport.next;
import static com.jg.weixue.AppTestSupport.logIn;
import static com.jg.weixue.AppTestSupport.returned;
import static com.jg.weixue.AppTestSupport.settle;
import static com.jg.weixue.AppTestSupport.tap;
import static com.jg.weixue.AppTestSupport.tapRow;
import static com.jg.weixue.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.EnterpriseControl.EnterpriseModelTab;
import com.Login.LoginActivity;
import com.Login.MainTabActivity;
import com.Login.activity.RegisterActivity;
import com.Mivozo.activity.*;
import com.Mivozo.fragment.*;
import com.Mivozo.Interaction.*;
import com.Personal.activity.WebCoursePracticeActivity;
import com.SelbeRia.OpenJGCLessonTool;
import com.jg.weixue.model.Chapter;
import com.jg.weixue.model.Comment;
import com.jg.weixue.model.CoursePractice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Exams, questionnaires, reports, interaction, practice, product comments and the interactive book. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {

	/**
	 * JUnit runs this after every test in the class, including one whose assertion threw midway,
	 * so settle() is reached on every path.
	 */
	@After
	public void settleRequests() throws Exception {
		settle();
	}

	/**
	 * Sets up the phone-like environment and logs in. The loop below pops every activity that the
	 * login queued, so later checks of started activities see only the screens the test itself
	 * opens.
	 */
	private static void login(String name, String password) throws Exception {
		likeAPhone();
		LoginActivity a = logIn(name, password);
		while (shadowOf(a).getNextStartedActivity() != null) ;
	}

	/** A new user (so the exams it submits are its own), logged in. */
	private static void newUserLogsIn() throws Exception {
		// Gives a name such as "exam" followed by up to six digits taken from the clock, so each
		// run registers a user with no earlier exam records.
		String name = "exam" + System.nanoTime() % 1000000;
		// setup() takes the register screen through create, start and resume. The name,
		// display-name and phone fields are then filled before freeUse is tapped, and the screen
		// finishing is taken as the sign that registration went through.
		final RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		((EditText) r.findViewById(R.id.activity_register_user_name_edit)).setText(name);
		((EditText) r.findViewById(R.id.ed_name)).setText("考生");
		((EditText) r.findViewById(R.id.ed_phone)).setText("13900000009");
		tap(r, R.id.freeUse);
		waitFor(() -> r.isFinishing());
		// The generated password is not shown on any screen the test reads, so it is taken from
		// server.log, which is read from the directory named by the system property
		// school.keystore.dir.
		String log = new String(Files.readAllBytes(Paths.get(System.getProperty("school.keystore.dir"), "server.log")), "UTF-8");
		Matcher m = Pattern.compile("password for " + name + ": (\\S+)").matcher(log);
		// Fails the test if the log has no "password for <name>: …" line; otherwise group(1) is
		// the first run of non-space characters after that prefix.
		assertTrue(m.find());
		login(name, m.group(1));
	}

	/** The main screen's home tab, and the screen that the tile of module {@code code} opens. */
	private static <T extends Activity> T tile(String code, Class<T> type) throws Exception {
		// Opens a fresh main screen each time, whose grid fills asynchronously, so the scan below
		// waits until at least one tile exists.
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		final GridView grid = (GridView) main.findViewById(R.id.fragment_our_school_main_grid_view);
		waitFor(() -> grid.getChildCount() > 0);
		int i = 0;
		while (!code.equals(((EnterpriseModelTab) grid.getAdapter().getItem(i)).getCode())) i++;
		tapRow(grid, i);
		// The activity that the tapped tile started, as returned by AppTestSupport.next for the
		// given type.
		return next(main, type);
	}

	/**
	 * Returns the first attached support fragment of the given type, or null when none is attached
	 * yet, which is why callers wait on it. A null entry in the fragment list fails isInstance and
	 * is skipped.
	 */
	private static <T> T fragment(FragmentActivity a, Class<T> type) {
		for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
		return null;
	}

	/**
	 * Matches against each item's toString, not a field, so the result depends on how the item
	 * prints itself; the first row containing the text wins, and -1 means no row matches.
	 */
	private static int indexOf(ListAdapter adapter, String title) {
		for (int i = 0; i < adapter.getCount(); i++) if (String.valueOf(adapter.getItem(i)).contains(title)) return i;
		return -1;
	}

	/**
	 * Wraps the title as in the item's printed form, so that for example "Java 期中考试" only matches
	 * a row printed with Title='Java 期中考试' and not one that merely mentions it elsewhere.
	 */
	private static int titled(ListAdapter adapter, String title) {
		return indexOf(adapter, "Title='" + title + "'");
	}

	/**
	 * The last URL Robolectric recorded as loaded into that WebView, or null if the view loaded
	 * nothing.
	 */
	private static String loaded(android.app.Activity a, int id) {
		return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
	}

	private static String post(String url, String form) throws Exception {
		// Enabling output and then writing the body makes HttpURLConnection send a POST rather
		// than a GET. The body is the form string encoded as UTF-8.
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(form.getBytes("UTF-8"));
		try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
			// The "\\A" delimiter makes the whole response a single token; an empty response body
			// would make next() throw NoSuchElementException.
			return in.useDelimiter("\\A").next();
		}
	}

	@Test
	public void examThatBeganOpensAndOnceSubmittedLeavesTheOpenList() throws Exception {
		newUserLogsIn();
		OnlineTestActivity tabs = tile("M004", OnlineTestActivity.class);
		// The take-exam tab is visible for this fresh user before the list is checked.
		assertEquals(View.VISIBLE, tabs.findViewById(R.id.fragment_homelineleft).getVisibility()); // "参加考试" is shown
		final ListView list = (ListView) fragment(tabs, ExaminationFragment.class).getView().findViewById(R.id.fragment_test_popular_listview);
		// Waits until at least three exam rows have arrived from the server.
		waitFor(() -> list.getAdapter().getCount() >= 3);
		// not begun: its toast, nothing opens
		tapRow(list, titled(list.getAdapter(), "数据结构期末考试"));
		assertEquals("该考试还未开始", ShadowToast.getTextOfLatestToast());
		// Nothing was started, so the not-yet-begun exam opens no screen.
		assertEquals(null, shadowOf(tabs).getNextStartedActivity());

		tapRow(list, titled(list.getAdapter(), "Java 期中考试"));
		OnlineTestDetailActivity detail = next(tabs, OnlineTestDetailActivity.class);
		String url = loaded(detail, R.id.activity_testdetail_webview);
		// The exam page URL must end with a word segment, a number, then /501/501-<digits>/0 after
		// an appLogin path on any host.
		assertTrue(url, url.matches("http://[\\w.-]+/appLogin/\\w+/\\d+/501/501-\\d+/0"));
		// leaving before submitting: no record, the exam stays open
		detail.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		returned(tabs, detail);
		// 0 is Activity.RESULT_CANCELED, the result a screen closed without submitting returns
		// here.
		assertEquals(0, shadowOf(detail).getResultCode());
		// the papers to look at: none yet, and a retry
		tap(tabs, R.id.btn_catelogue_bookshelf);
		final View look = fragment(tabs, ExaminationLookFragment.class).getView();
		// The papers tab loads asynchronously and for a new user shows its failure panel, whose
		// retry button is used at the end of the test.
		waitFor(() -> look.findViewById(R.id.msg_get_fail_lin).isShown());
		assertEquals("您目前没有可查看的试卷", ((TextView) look.findViewById(R.id.msg_get_fail_reason)).getText().toString());

		// Submits the two answers straight to the exam URL; the reply must report the submission
		// with a score of 100.
		assertTrue(post(url, "q0=0&q1=1").contains("已提交，得分：100"));
		tap(tabs, R.id.btn_catelogue_bookcity);
		tapRow(list, titled(list.getAdapter(), "Java 期中考试"));
		detail = next(tabs, OnlineTestDetailActivity.class);
		tap(detail, R.id.activity_testdetail_back);
		returned(tabs, detail);
		// After submission, the back button on the reopened exam returns result code 2, and the
		// exam row is then gone from the open list.
		assertEquals(2, shadowOf(detail).getResultCode());
		assertEquals(-1, titled(list.getAdapter(), "Java 期中考试"));
		tap(tabs, R.id.btn_catelogue_bookshelf);
		// Retries the papers tab, which this time must list the submitted exam.
		tap(look.findViewById(R.id.msg_get_fail_afresh_load));
		final ListView papers = (ListView) look.findViewById(R.id.fragment_test_popular_listview);
		waitFor(() -> titled(papers.getAdapter(), "Java 期中考试") >= 0);
	}

	@Test
	public void questionnaireAnsweredAndLeftByItsBackButtonLeavesTheOpenList() throws Exception {
		newUserLogsIn();
		QuestionNaireActivity tabs = tile("M007", QuestionNaireActivity.class);
		final ListView list = (ListView) fragment(tabs, QuestionNaireFragment.class).getView().findViewById(R.id.fragment_test_popular_listview);
		waitFor(() -> titled(list.getAdapter(), "教学满意度调查") >= 0);
		tapRow(list, titled(list.getAdapter(), "教学满意度调查"));
		NewOnlineTestDetailActivity detail = next(tabs, NewOnlineTestDetailActivity.class);
		String url = loaded(detail, R.id.activity_testdetail_webview);
		assertTrue(url, url.endsWith("/601/601-" + url.split("/")[5] + "/1"));
		// Posts a single answer; the reply must say the questionnaire was submitted.
		assertTrue(post(url, "q0=0").contains("已提交"));
		tap(detail, R.id.activity_testdetail_back);
		returned(tabs, detail);
		// Once the detail screen has returned, the answered questionnaire is no longer listed.
		assertEquals(-1, titled(list.getAdapter(), "教学满意度调查"));
		tap(tabs, R.id.fragment_homepage_back);
		// The module's own back button closes the tab screen.
		assertTrue(tabs.isFinishing());
	}

	@Test
	public void reportButtonsShowTheirWordsAndOpenTheirReports() throws Exception {
		login("student1", "123456");
		ReportActivity reports = tile("M005", ReportActivity.class);
		tap(reports, R.id.rel_report);
		// Each report button starts its own screen, and each one's WebView URL must end with
		// /10001 and that report's own last segment: 0, 2 or 1.
		ReportStudyActivity study = next(reports, ReportStudyActivity.class);
		assertTrue(loaded(study, R.id.activity_reportstudy_webview).endsWith("/10001/0"));
		tap(study, R.id.activity_reportstudy_back);
		assertTrue(study.isFinishing());
		tap(reports, R.id.hotreport);
		assertTrue(loaded(next(reports, ReportHotActivity.class), R.id.activity_reporthot_webview).endsWith("/10001/2"));
		tap(reports, R.id.goodreport);
		assertTrue(loaded(next(reports, ReportGoodActivity.class), R.id.activity_reportgood_webview).endsWith("/10001/1"));

		tap(reports, R.id.rel_reporttest);
		ReportTestActivity test = next(reports, ReportTestActivity.class);
		final ListView list = (ListView) test.findViewById(R.id.fragment_test_popular_listview);
		waitFor(() -> list.getAdapter().getCount() > 0);
		tapRow(list, titled(list.getAdapter(), "英语单元测验"));
		ReportStudyActivity page = next(test, ReportStudyActivity.class);
		String url = loaded(page, R.id.activity_reportstudy_webview);
		// The exam report opened from the list must load an apploginreport URL ending in
		// /10001/502/0.
		assertTrue(url, url.matches(".*/apploginreport/\\w+/10001/502/0"));
	}

	@Test
	public void examReportButtonIsHiddenForAUserWithoutIt() throws Exception {
		login("student2", "112233");
		ReportActivity reports = tile("M005", ReportActivity.class);
		// GONE rather than INVISIBLE, so for this user the exam-report row takes no space on the
		// screen.
		assertEquals(View.GONE, reports.findViewById(R.id.rel_reporttest).getVisibility());
	}

	@Test
	public void interactionListOpensTheGamePage() throws Exception {
		login("student1", "123456");
		InteractionActivity games = tile("M006", InteractionActivity.class);
		final ListView list = (ListView) games.findViewById(R.id.activity_interaction_list);
		waitFor(() -> list.getAdapter().getCount() >= 3); // header, two games, footer
		// Located by printed text, since the header and footer rows also count in the adapter.
		tapRow(list, indexOf(list.getAdapter(), "编程接龙"));
		InteractionDetailActivity detail = next(games, InteractionDetailActivity.class);
		assertEquals("编程接龙", ((TextView) detail.findViewById(R.id.interaction_detail_title)).getText().toString());
		assertTrue(loaded(detail, R.id.interaction_detail_webview).endsWith("/game/2"));
	}

	@Test
	public void productPageShowsItsFourPagesAndAStarReview() throws Exception {
		likeAPhone();
		login("student1", "123456");
		final ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class,
				new Intent().putExtra("productId", "1").putExtra("ReviewCount", "1")).setup().get();
		// Waits until the intro fragment is attached, because the product loads asynchronously.
		waitFor(() -> fragment(product, AuthorIntroFragment.class) != null);
		assertEquals("Java 程序设计", ((TextView) product.findViewById(R.id.product_detail_title)).getText().toString());
		assertEquals("从零开始学习 Java 语言与面向对象编程。", ((TextView) fragment(product, AuthorIntroFragment.class).getView()
				.findViewById(R.id.fragment_authorintro_tv)).getText().toString());

		tap(product, R.id.product_detail_comment_tab);
		CommentFragment comments = fragment(product, CommentFragment.class);
		final ListView list = (ListView) comments.getView().findViewById(R.id.fragment_comment_listView);
		waitFor(() -> indexOf(list.getAdapter(), "讲得很清楚") >= 0);
		tap(comments.getView().findViewById(R.id.fragment_comment_question));
		// peek leaves the intent queued, so next() can still take it, while the same intent is
		// later handed back to receiveResult to deliver the review screen's result to the product
		// screen.
		Intent write = shadowOf(product).peekNextStartedActivity();
		final BookCommentSendActivity send = next(product, BookCommentSendActivity.class);
		RatingBar stars = (RatingBar) send.findViewById(R.id.comment_score_rb);
		assertEquals(5f, stars.getRating(), 0); // the score that an untouched review is sent with
		// A unique review text lets the later lookups find this run's review and no earlier one.
		String text = "星级点评" + System.nanoTime();
		stars.setRating(4);
		((EditText) send.findViewById(R.id.comment_content_edit)).setText(text);
		tap(send, R.id.comment_send_commit);
		waitFor(() -> send.isFinishing());
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// Robolectric does not pass a finished screen's result back by itself; this delivers it,
		// and the tab count must then rise from 1 to 2.
		shadowOf(product).receiveResult(write, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
		assertEquals("评论(2)", ((TextView) product.findViewById(R.id.product_detail_comment_tab)).getText().toString());
		waitFor(() -> indexOf(list.getAdapter(), text) >= 0);

		MyCommentActivity mine = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
		final ListView my = (ListView) mine.findViewById(R.id.fragment_comment_listView);
		waitFor(() -> indexOf(my.getAdapter(), text) >= 0);
		Comment c = (Comment) my.getAdapter().getItem(indexOf(my.getAdapter(), text));
		// The review's own record in "my comments" keeps the four stars set before sending, not
		// the default five.
		assertEquals(4f, c.getRating(), 0.01);

		tap(product, R.id.product_detail_share_tab);
		final ListView shareList = (ListView) fragment(product, BookShareFragment.class).getView().findViewById(R.id.fragment_bookshare_listView);
		waitFor(() -> indexOf(shareList.getAdapter(), "1002") >= 0);
		tap(product, R.id.product_detail_practice_tab);
		final ListView practice = (ListView) fragment(product, CoursePracticeFragment.class).getView()
				.findViewById(R.id.fragment_course_practice_listView);
		waitFor(() -> practice.getAdapter().getCount() > 2);
		// Waits for more than two rows, then expects the practice titled 第一章练习 at row 1; tapping
		// it opens the practice page with id 701.
		assertEquals("第一章练习", ((CoursePractice) practice.getAdapter().getItem(1)).getTitle());
		tapRow(practice, 1);
		assertEquals("701", next(product, WebCoursePracticeActivity.class).getIntent().getStringExtra("id"));
	}

	@Test
	public void interactiveBookShowsItsPagesAndFocusPicOpensItsLink() throws Exception {
		login("student1", "123456");
		// The file is placed under BookTown/DownLoad/<book id>/<chapter id>.jgc, the same ids 1
		// and 101 that are set on the Chapter below.
		File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "BookTown/DownLoad/1/101.jgc");
		target.getParentFile().mkdirs();
		try (InputStream in = new URL("http://www.course-portal.example/files/101.jgc").openStream()) {
			Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		Chapter lesson = new Chapter();
		lesson.setChapterId("101");
		lesson.setBookId("1");
		lesson.setChapterName("Java 简介");
		lesson.setChapterType("jgc");
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		new OpenJGCLessonTool(main).openCourseLesson(lesson);
		BookPlayActivity book = next(main, BookPlayActivity.class);
		final TextView counter = (TextView) book.findViewById(R.id.book_play_current_index);
		// The counter reading 1/2 shows the book opened with two pages.
		waitFor(() -> "1/2".equals(counter.getText().toString()));
		// Opening the lesson unpacked the file into a folder named after the chapter id, next to
		// the file.
		assertTrue(new File(target.getParent(), "101/Content.xml").exists());
		// the second page: a single-choice topic
		book.getPager().setCurrentItem(1);
		waitFor(() -> "2/2".equals(counter.getText().toString()));
		ViewGroup choices = (ViewGroup) ((ViewGroup) book.getPager().findViewById(R.id.topic_content_lin)).getChildAt(0);
		// Confirming with no choice made shows no toast, and no toast was shown earlier in this
		// test, so the latest one stays null.
		tap(book.getPager().findViewById(R.id.topic_confirm));// nothing chosen: nothing graded
		assertNull(ShadowToast.getTextOfLatestToast());
		// Choice 1 is graded wrong; choice 0, whose label ends in "A, 面向对象的", is graded right.
		tap(choices.getChildAt(1));
		tap(book.getPager().findViewById(R.id.topic_confirm));
		assertEquals("抱歉，您回答错误", ShadowToast.getTextOfLatestToast());
		tap(choices.getChildAt(0));
		assertTrue(((RadioButton) choices.getChildAt(0)).getText().toString().endsWith("A, 面向对象的"));
		tap(book.getPager().findViewById(R.id.topic_confirm));
		assertEquals("恭喜，您回答正确", ShadowToast.getTextOfLatestToast());
		// the phone turned: the book's screen is made again with its open pages
		ActivityController<BookPlayActivity> turned = Robolectric.buildActivity(BookPlayActivity.class, book.getIntent()).setup();
		waitFor(() -> "1/2".equals(((TextView) turned.get().findViewById(R.id.book_play_current_index)).getText().toString()));
		turned.recreate();
		assertNotNull(turned.get().getPager());

		FocusPicActivity focus = Robolectric.buildActivity(FocusPicActivity.class,
				new Intent().putExtra("url", "http://www.course-portal.example/school").putExtra("title", "学校简介")).setup().get();
		assertEquals("学校简介", ((TextView) focus.findViewById(R.id.pic_tv_title)).getText().toString());
		assertEquals("http://www.course-portal.example/school", loaded(focus, R.id.focus_pic_url_wv));
		// Without url and title extras, the focus page shows its failure reason instead.
		FocusPicActivity none = Robolectric.buildActivity(FocusPicActivity.class).setup().get();
		assertEquals("无法访问", ((TextView) none.findViewById(R.id.msg_get_fail_reason)).getText().toString());
	}
}
