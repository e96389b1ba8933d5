/*
 * Robolectric tests that drive the course features screen by screen, as a user would. Before each
 * test, undeclared activities are made unstartable and the user logs in as student1. The helpers
 * chain: courses() taps the home tab's M001 tile to open the course list, course(id) opens one row
 * of it, and askWithTwoPhotos builds on course("2"). The static photos array is shared with the
 * Media provider that serves those photos to the picker. After each test, settle() waits until the
 * HTTP pool is idle. The tests expect the server data they check, such as courses 1 and 2 and
 * chapter 103.
 */
package com.jg.weixue;

import static com.jg.weixue.AppTestSupport.likeAPhone;
import static com.jg.weixue.AppTestSupport.next;
import static com.jg.weixue.AppTestSupport.returned;
import static com.jg.weixue.AppTestSupport.settle;
import static com.jg.weixue.AppTestSupport.tap;
import static com.jg.weixue.AppTestSupport.tapPicture;
import static com.jg.weixue.AppTestSupport.tapRow;
import static com.jg.weixue.AppTestSupport.waitFor;
import static com.jg.weixue.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.AlroRio.GetUserInfoForNew;
import com.CytaRa.activity.PhotoPreviewActivity;
import com.CytaRa.activity.PhotoSelectorActivity;
import com.EnterpriseControl.EnterpriseModelTab;
import com.Login.LoginActivity;
import com.Login.MainTabActivity;
import com.Login.MyApplication;
import com.TelroFen.activity.*;
import com.TelroFen.entity.OSCourseListEntity;
import com.Utils.Base64;
import com.WebAPI.PrivateBasicHttpHelper;
import com.XUtils.exception.HttpException;
import com.XUtils.http.RequestParams;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.model.Chapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/** Course list, categories, course detail and its offline cache, asking a question with photos, from the home tab's course tile. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

	/**
	 * Runs after every test, so answers still in flight are handled before the next test's login
	 * starts.
	 */
	@After
	public void settleRequests() throws Exception {
		settle();
	}

	/**
	 * Filled by askWithTwoPhotos before Media is registered. Media.query reads it, so a query
	 * before then would fail on a null array.
	 */
	static File[] photos;

	/** The phone's media store: a few photos in one album. */
	public static class Media extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		/**
		 * Ignores uri, selection and order, and returns one row per photo: the absolute path, then
		 * the album "Camera". MatrixCursor.addRow needs the row length to match the projection, so
		 * the query must ask for exactly two columns, in that order.
		 */
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			for (File f : photos) cursor.addRow(new Object[] {f.getAbsolutePath(), "Camera"});
			return cursor;
		}
		/**
		 * Writes are not supported here: they change nothing and return null or 0.
		 */
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Before
	public void logIn() throws Exception {
		// Comes before the login so that every screen started in the test, including the login's,
		// must be declared in the manifest.
		likeAPhone();
		AppTestSupport.logIn("student1", "123456");
	}

	/**
	 * Counts data rows only: the adapter's count includes header and footer views, which are
	 * subtracted. A list with no adapter yet counts as 0, so waitFor can poll it before the data
	 * arrives.
	 */
	private static int rows(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The course list, opened by the course tile of the main screen's home tab. */
	private static OSCourseActivity courses() throws Exception {
		// The home tab fills its tiles in the background, so the grid is polled until it has
		// children before the search.
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		final GridView grid = (GridView) main.findViewById(fragment_our_school_main_grid_view);
		waitFor(() -> grid.getChildCount() > 0);
		// The tile with code M001 must be among the adapter's items; the scan stops at the first
		// match.
		int i = 0;
		while (!"M001".equals(((EnterpriseModelTab) grid.getAdapter().getItem(i)).getCode())) i++;
		tapRow(grid, i);
		OSCourseActivity list = next(main, OSCourseActivity.class);
		// Waits for at least three course rows, which the tab test below relies on.
		waitFor(() -> rows((ListView) list.findViewById(activity_course_listView)) >= 3);
		return list;
	}

	/** The detail of course {@code id}, opened by its row of the course list. */
	private static OSCourseDetailActivity course(String id) throws Exception {
		OSCourseActivity a = courses();
		ListView list = (ListView) a.findViewById(activity_course_listView);
		// Starts at 1, matching the tests' use of item 1 as the first course; the same index is
		// passed to tapRow.
		int i = 1;
		while (!id.equals(((OSCourseListEntity) list.getAdapter().getItem(i)).getProductId())) i++;
		tapRow(list, i);
		return next(a, OSCourseDetailActivity.class);
	}

	@Test
	public void courseListTabsAndARowOpensItsCourse() throws Exception {
		OSCourseActivity a = courses();
		final ListView list = (ListView) a.findViewById(activity_course_listView);
		// The other tab loads its own page, and the wait lets it arrive before switching back.
		tap(a, activity_course_comment_more_btn);
		waitFor(() -> rows(list) >= 3);
		// back to a tab that already holds its page: the list shows it again
		tap(a, activity_course_new_btn);
		assertTrue(rows(list) >= 3);
		OSCourseListEntity first = (OSCourseListEntity) list.getAdapter().getItem(1);
		// Read before opening the detail. The same entity object must then show one more view,
		// e.g. "41" before and 42 after.
		int views = Integer.parseInt(first.getBrowsenum());
		tapRow(list, 1);
		OSCourseDetailActivity detail = next(a, OSCourseDetailActivity.class);
		assertEquals(first.getProductName(), ((TextView) detail.findViewById(activity_course_detail_name_txt)).getText().toString());
		assertEquals(views + 1, Integer.parseInt(first.getBrowsenum()));
		tap(detail, activity_course_detail_back_btn);
		assertTrue(detail.isFinishing());
	}

	@Test
	public void categoryOpensItsCourses() throws Exception {
		OSCourseActivity a = courses();
		// The sort control is an icon, so tapPicture checks that it has a drawable instead of
		// text.
		tapPicture(a.findViewById(activity_course_sort_img));
		OSCourseSortActivity sort = next(a, OSCourseSortActivity.class);
		final ListView list = (ListView) sort.findViewById(activity_course_sort_listView);
		waitFor(() -> rows(list) >= 2);
		tapRow(list, 1);
		OSCourseSortDetailActivity detail = next(sort, OSCourseSortDetailActivity.class);
		// Row 1 of the category list must carry id "1". Each course shown must then have a
		// category id starting with "1", so "1" and "12" both pass, while "2" fails.
		assertEquals("1", detail.getIntent().getStringExtra("id"));
		final ListView courses = (ListView) detail.findViewById(activity_course_sort_detail_listView);
		waitFor(() -> rows(courses) >= 1);
		for (int i = 1; i <= rows(courses); i++) {
			String cat = ((OSCourseListEntity) courses.getAdapter().getItem(i)).getCategoryId();
			assertTrue(cat, cat.startsWith("1"));
		}
		tap(detail, activity_course_sort_detail_back_btn);
		assertTrue(detail.isFinishing());
	}

	/** "默认章节" and both sections hold their chapters. */
	private static boolean loaded(ExpandableListView list) {
		try {
			// A RuntimeException from any of groups 0, 1 and 2 (for example, a null adapter or a
			// group not there yet) counts as not loaded, so waitFor keeps polling.
			for (int g = 0; g < 3; g++) list.getExpandableListAdapter().getChildrenCount(g);
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	private static void chapter(ExpandableListView list, int group, int child) throws Exception {
		// The group is expanded first because children of a collapsed group have no flat position.
		// The packed child position is then turned into the flat row that tapRow scrolls to.
		list.expandGroup(group);
		tapRow(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)));
	}

	@Test
	public void chaptersOpenByTypeDownloadBeforeReadingAndShowInTheOfflineCache() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is reported as connected Wi-Fi before any chapter is tapped, because the
		// video chapter's start depends on it.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		final OSCourseDetailActivity a = course("1");
		final ExpandableListView chapters = (ExpandableListView) a.findViewById(fragment_course_detail_list_expandable_list);
		waitFor(() -> loaded(chapters));
		// Groups 0 and 2 must hold exactly two chapters each, and group 1 must hold at least two
		// for chapter(chapters, 1, 1).
		assertEquals(2, chapters.getExpandableListAdapter().getChildrenCount(0));
		assertEquals(2, chapters.getExpandableListAdapter().getChildrenCount(2));
		chapter(chapters, 0, 0); // web link
		assertEquals("com.Personal.activity.WebCoursePracticeActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		chapter(chapters, 1, 1); // video plays on wifi
		assertEquals("com.CalreTo.CyVideoPlayerActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		chapter(chapters, 2, 0); // pdf: downloaded first
		final Chapter[] pdf = new Chapter[1];
		// The first tap on the pdf only starts its download. The test polls the local database for
		// chapter "103" until its status is 3, and the one-element array lets the lambda hand the
		// row back.
		waitFor(() -> (pdf[0] = MyApplication.getInstance().getDbUtils().findById(Chapter.class, "103")) != null && pdf[0].getStatus() == 3);
		// The second tap on the stored pdf must start a viewer intent of type application/pdf
		// pointing at a non-empty file.
		chapter(chapters, 2, 0);
		android.content.Intent read = shadowOf(a).getNextStartedActivity();
		assertEquals("application/pdf", read.getType());
		assertTrue(new File(read.getData().getPath()).length() > 0);

		// the course's offline cache holds the downloaded lesson
		tap(a, activity_course_detail_download_btn);
		OSCourseDownLoadManagerActivity cache = next(a, OSCourseDownLoadManagerActivity.class);
		ListView saved = (ListView) cache.findViewById(local_download_listView);
		// Exactly one saved row, which is the pdf from this test. The list is not scrolled, so
		// child 0 is that row's view.
		assertEquals(1, rows(saved));
		View lesson = saved.getChildAt(0);
		assertEquals(pdf[0].getChapterName(), ((TextView) lesson.findViewById(local_download_course_name_txt)).getText().toString());
		// Edit mode, select all and delete only ask for confirmation; the rows go only after the
		// dialog's btn1 is tapped.
		tap(cache, local_download_edit_txt);
		tap(cache, local_download_all_selector_txt);
		tap(cache, local_download_delete_txt);
		tap(ShadowDialog.getLatestDialog().findViewById(btn1));
		waitFor(() -> rows(saved) == 0);
		tap(cache, local_download_back_btn);
		assertTrue(cache.isFinishing());
	}

	/** The ask screen of course 2, opened from its comment tab, with two of three photos chosen (two at most). */
	private static OSCourseSendCommentActivity askWithTwoPhotos() throws Exception {
		// Three real 40x30 JPEGs in the cache directory, one more than the picker's limit of two.
		photos = new File[3];
		for (int i = 0; i < 3; i++) {
			photos[i] = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".jpg");
			FileOutputStream out = new FileOutputStream(photos[i]);
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		}
		// "media" is the authority of MediaStore URIs, so the picker's media queries reach this
		// Media class.
		Robolectric.setupContentProvider(Media.class, "media");
		OSCourseDetailActivity detail = course("2");
		tap(detail, activity_course_detail_comment_tab);
		tapPicture(detail.findViewById(activity_course_detail_question_img));
		final OSCourseSendCommentActivity a = next(detail, OSCourseSendCommentActivity.class);
		// Cell 0 is the add-photo cell. It opens a popup whose photo item starts the picker.
		tapRow((GridView) a.findViewById(fragment_shared_img_gridview), 0); // the add-photo cell
		tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item_popupwindows_photo));
		final PhotoSelectorActivity selector = next(a, PhotoSelectorActivity.class);
		assertEquals(2, selector.getIntent().getIntExtra(PhotoSelectorActivity.KEY_MAX, 0));
		final GridView grid = (GridView) selector.findViewById(gv_photos_ar);
		waitFor(() -> grid.getChildCount() == 3);
		// All three boxes are ticked. The third is refused with the toast, and the counter stays
		// at (2/2).
		for (int i = 0; i < 3; i++) tapPicture(grid.getChildAt(i).findViewById(cb_photo_lpsi));
		assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
		assertEquals("(2/2)", ((TextView) selector.findViewById(tv_number)).getText().toString());
		// Confirming finishes the picker. returned then passes its result to the ask screen so
		// that its grid shows the two photos.
		tap(selector, layout_right_lh);
		returned(a, selector);
		return a;
	}

	@Test
	public void askQuestionWithTwoPhotosIsStored() throws Exception {
		final OSCourseSendCommentActivity a = askWithTwoPhotos();
		// no text: refused with its toast, nothing sent
		tap(a, activity_share_comment_top_finish);
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		// A random six-character suffix makes this run's title unique, so the lookup below finds
		// this question rather than one from an earlier run.
		final String title = "提问" + UUID.randomUUID().toString().substring(0, 6);
		((EditText) a.findViewById(activity_share_comment_comment_title)).setText(title);
		((EditText) a.findViewById(activity_share_comment_comment_content)).setText("这一章怎么学？");
		tap(a, activity_share_comment_top_finish);
		waitFor(() -> a.isFinishing());
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

		// the course's discussion list holds it, with both photos
		final String[] body = new String[1];
		// Fetches page 1 of course 2's shares directly through the same helper, with the logged-in
		// user's id; the answer body is Base64-decoded.
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", "1");
		params.addBodyParameter("productid", "2");
		params.addBodyParameter("userid", GetUserInfoForNew.getUserId());
		PrivateBasicHttpHelper.getHelper(a).requestPost("http://api.example/api/PrivateApi/AppGetPageProductShareByProductId", params,
				new RequestCallBack<String>() {
					@Override public void onSuccess(ResponseInfo<String> info) {
						body[0] = new String(Base64.decode(info.result));
					}
					@Override public void onFailure(HttpException e, String msg) {
						body[0] = "failed " + msg;
					}
				});
		waitFor(() -> body[0] != null);
		// The slice from this title up to the next ShareTitle key (or to the end) is this
		// question's record. Splitting it on PictureUrl gives one more piece than there are
		// matches: two photos give three pieces, so the count is 2.
		int at = body[0].indexOf(title);
		assertTrue(body[0], at >= 0);
		int next = body[0].indexOf("ShareTitle", at);
		String mine = next < 0 ? body[0].substring(at) : body[0].substring(at, next);
		assertEquals(mine, 2, mine.split("PictureUrl").length - 1);
	}

	@Test
	public void previewDeletesTheShownPhoto() throws Exception {
		OSCourseSendCommentActivity a = askWithTwoPhotos();
		GridView grid = (GridView) a.findViewById(fragment_shared_img_gridview);
		assertEquals(3, grid.getAdapter().getCount()); // two photos, and the add cell
		// Item 1 is the second photo, so the preview of it must report index 1 in its result once
		// the delete is confirmed.
		String second = (String) grid.getAdapter().getItem(1);
		tapRow(grid, 1);
		PhotoPreviewActivity preview = next(a, PhotoPreviewActivity.class);
		tapPicture(preview.findViewById(btn_delete_img));
		tap(ShadowDialog.getLatestDialog().findViewById(btn1));
		assertEquals(1, shadowOf(preview).getResultIntent().getIntExtra("index", -1));
		returned(a, preview);
		// Once the result arrives, the grid holds the remaining photo plus the add cell, and item
		// 0 is not the deleted path.
		assertEquals(2, grid.getAdapter().getCount());
		assertTrue(!second.equals(grid.getAdapter().getItem(0)));
	}
}
