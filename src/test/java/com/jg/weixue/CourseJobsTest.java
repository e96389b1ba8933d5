package com.jg.weixue;

import static com.jg.weixue.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.AlroRio.GetUserInfoForNew;
import com.CytaRa.activity.PhotoSelectorActivity;
import com.CytaRa.model.PhotoModel;
import com.Login.LoginActivity;
import com.Login.MyApplication;
import com.TelroFen.activity.OSCourseSendCommentActivity;
import com.TelroFen.entity.OSCourseListEntity;
import com.Utils.Base64;
import com.WebAPI.PrivateBasicHttpHelper;
import com.XUtils.exception.HttpException;
import com.XUtils.http.RequestParams;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.model.Chapter;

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
import java.util.ArrayList;
import java.util.UUID;

/** Course list, categories, course detail, asking a question with photos, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
	static File[] photos;

	/** The phone's media store: a few photos in one album. */
	public static class Media extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			for (File f : photos) cursor.addRow(new Object[] {f.getAbsolutePath(), "Camera"});
			return cursor;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Before
	public void logIn() throws Exception {
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.activity_login_name)).setText("student1");
		((EditText) login.findViewById(R.id.activity_login_psw)).setText("123456");
		login.findViewById(R.id.fragment_personal_center_exit_login_btn).performClick();
		waitFor(() -> login.isFinishing());
	}

	private static int rows(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static void tap(AdapterView<?> list, int position) {
		list.performItemClick(list.getChildAt(0), position, position);
	}

	@Test
	public void courseListTabsRefreshAndTapOpensDetail() throws Exception {
		Intent intent = new Intent().putExtra("TitleTxt", "课程").putExtra("web", "");
		final Activity a = Robolectric.buildActivity(com.TelroFen.activity.OSCourseActivity.class, intent).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.activity_course_listView);
		waitFor(() -> rows(list) >= 3);
		a.findViewById(R.id.activity_course_comment_more_btn).performClick();
		waitFor(() -> rows(list) >= 3);
		// back to a tab that already holds its page: the list shows it again
		a.findViewById(R.id.activity_course_new_btn).performClick();
		assertTrue(rows(list) >= 3);
		OSCourseListEntity first = (OSCourseListEntity) list.getAdapter().getItem(1);
		int views = Integer.parseInt(first.getBrowsenum());
		tap(list, 1);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals("com.TelroFen.activity.OSCourseDetailActivity", next.getComponent().getClassName());
		assertEquals(first.getProductId(), ((OSCourseListEntity) next.getSerializableExtra("CourseEntity")).getProductId());
		assertEquals(views + 1, Integer.parseInt(first.getBrowsenum()));
	}

	@Test
	public void categoryOpensItsCourses() throws Exception {
		final Activity sort = Robolectric.buildActivity(com.TelroFen.activity.OSCourseSortActivity.class).setup().get();
		final ListView list = (ListView) sort.findViewById(R.id.activity_course_sort_listView);
		waitFor(() -> rows(list) >= 2);
		tap(list, 1);
		Intent next = shadowOf(sort).getNextStartedActivity();
		assertEquals("1", next.getStringExtra("id"));
		assertEquals(com.TelroFen.activity.OSCourseSortDetailActivity.class.getName(), next.getComponent().getClassName());
		final Activity detail = Robolectric.buildActivity(com.TelroFen.activity.OSCourseSortDetailActivity.class, next).setup().get();
		final ListView courses = (ListView) detail.findViewById(R.id.activity_course_sort_detail_listView);
		waitFor(() -> rows(courses) >= 1);
		for (int i = 1; i <= rows(courses); i++) {
			String cat = ((OSCourseListEntity) courses.getAdapter().getItem(i)).getCategoryId();
			assertTrue(cat, cat.startsWith("1"));
		}
	}

	@Test
	public void detailByIdShowsHeaderAndChaptersBySection() throws Exception {
		Intent intent = new Intent().putExtra("id", "1");
		final Activity a = Robolectric.buildActivity(com.TelroFen.activity.OSCourseDetailActivity.class, intent).setup().get();
		final TextView name = (TextView) a.findViewById(R.id.activity_course_detail_name_txt);
		waitFor(() -> "Java 程序设计".equals(name.getText().toString()));
		final ExpandableListView chapters = (ExpandableListView) a.findViewById(R.id.fragment_course_detail_list_expandable_list);
		waitFor(() -> loaded(chapters));
		assertEquals(2, chapters.getExpandableListAdapter().getChildrenCount(0));
		assertEquals(2, chapters.getExpandableListAdapter().getChildrenCount(2));
	}

	/** "默认章节" and both sections hold their chapters. */
	private static boolean loaded(ExpandableListView list) {
		try {
			for (int g = 0; g < 3; g++) list.getExpandableListAdapter().getChildrenCount(g);
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	private static void tapChapter(ExpandableListView list, int group, int child) {
		list.expandGroup(group);
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		list.performItemClick(list.getExpandableListAdapter().getChildView(group, child, false, null, list), flat, 0);
	}

	@Test
	public void chaptersOpenByTypeAndDownloadBeforeReading() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		final Activity a = Robolectric.buildActivity(com.TelroFen.activity.OSCourseDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
		final ExpandableListView chapters = (ExpandableListView) a.findViewById(R.id.fragment_course_detail_list_expandable_list);
		waitFor(() -> loaded(chapters));
		tapChapter(chapters, 0, 0); // web link
		assertEquals("com.Personal.activity.WebCoursePracticeActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		tapChapter(chapters, 1, 1); // video plays on wifi
		assertEquals("com.CalreTo.CyVideoPlayerActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		tapChapter(chapters, 2, 0); // pdf: downloaded first
		final Chapter[] pdf = new Chapter[1];
		waitFor(() -> (pdf[0] = MyApplication.getInstance().getDbUtils().findById(Chapter.class, "103")) != null && pdf[0].getStatus() == 3);
		tapChapter(chapters, 2, 0);
		Intent read = shadowOf(a).getNextStartedActivity();
		assertEquals("application/pdf", read.getType());
		assertTrue(new File(read.getData().getPath()).length() > 0);
	}

	@Test
	public void askQuestionWithTwoPhotosIsStored() throws Exception {
		photos = new File[3];
		for (int i = 0; i < 3; i++) {
			photos[i] = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".jpg");
			FileOutputStream out = new FileOutputStream(photos[i]);
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		}
		Robolectric.setupContentProvider(Media.class, "media");
		Intent ask = new Intent().putExtra("productId", "2");
		final OSCourseSendCommentActivity a = Robolectric.buildActivity(OSCourseSendCommentActivity.class, ask).setup().get();
		java.lang.reflect.Field popup = OSCourseSendCommentActivity.class.getDeclaredField("popupWindow");
		popup.setAccessible(true);
		((PopupWindow) popup.get(a)).getContentView().findViewById(R.id.item_popupwindows_photo).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(2, pick.getIntExtra(PhotoSelectorActivity.KEY_MAX, 0));

		final PhotoSelectorActivity selector = Robolectric.buildActivity(PhotoSelectorActivity.class, pick).setup().get();
		final GridView grid = (GridView) selector.findViewById(R.id.gv_photos_ar);
		waitFor(() -> grid.getAdapter().getCount() == 3);
		for (int i = 0; i < 3; i++) {
			CheckBox box = (CheckBox) grid.getAdapter().getView(i, null, grid).findViewById(R.id.cb_photo_lpsi);
			box.setChecked(true);
		}
		assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
		assertEquals("(2/2)", ((TextView) selector.findViewById(R.id.tv_number)).getText().toString());
		selector.findViewById(R.id.layout_right_lh).performClick();
		@SuppressWarnings("unchecked")
		ArrayList<PhotoModel> chosen = (ArrayList<PhotoModel>) shadowOf(selector).getResultIntent().getSerializableExtra("photos");
		assertEquals(2, chosen.size());
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());

		// no text: refused with its toast, nothing sent
		a.findViewById(R.id.activity_share_comment_top_finish).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		final String title = "提问" + UUID.randomUUID().toString().substring(0, 6);
		((EditText) a.findViewById(R.id.activity_share_comment_comment_title)).setText(title);
		((EditText) a.findViewById(R.id.activity_share_comment_comment_content)).setText("这一章怎么学？");
		a.findViewById(R.id.activity_share_comment_top_finish).performClick();
		waitFor(() -> a.isFinishing());
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

		// the course's discussion list holds it, with both photos
		final String[] body = new String[1];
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
		int at = body[0].indexOf(title);
		assertTrue(body[0], at >= 0);
		int next = body[0].indexOf("ShareTitle", at);
		String mine = next < 0 ? body[0].substring(at) : body[0].substring(at, next);
		assertEquals(mine, 2, mine.split("PictureUrl").length - 1);
	}

	@Test
	public void previewDeleteTellsWhichPhotoWent() throws Exception {
		ArrayList<PhotoModel> list = new ArrayList<PhotoModel>();
		list.add(new PhotoModel("/a.jpg"));
		list.add(new PhotoModel("/b.jpg"));
		Intent intent = new Intent().putExtra("photos", list).putExtra("isShow", true).putExtra("position", 1);
		Activity preview = Robolectric.buildActivity(com.CytaRa.activity.PhotoPreviewActivity.class, intent).setup().get();
		preview.findViewById(R.id.btn_delete_img).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		Intent result = shadowOf(preview).getResultIntent();
		assertEquals(1, result.getIntExtra("index", -1));
		@SuppressWarnings("unchecked")
		ArrayList<PhotoModel> left = (ArrayList<PhotoModel>) result.getSerializableExtra("photos");
		assertEquals("/a.jpg", left.get(0).getOriginalPath());
	}
}
