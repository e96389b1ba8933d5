/*
 * Lists the courses cached on the device for the current user and removes cached chapters.
 * onCreate shows external-storage usage and reads OSCourseListEntity rows whose downloadUserId is
 * the current user's id or "-123456". It keeps only courses that have at least one Chapter row
 * whose bookId equals the course's product id, then binds them to a PLocalCacheListAdapter; an
 * empty result or a database error shows the empty view instead. deleteChapters stops, erases and
 * unrecords each chapter, and removeCourse prunes the same list the adapter shows. A receiver for
 * FLUSH_LOCAL_CACHE_LIST_ACTION is registered at the top of onCreate and unregistered in
 * onDestroy, which also drops pending handler messages.
 */
package com.Personal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.SelbeRia.ChapterHelper;
import com.Download.DownloadManagerFactory;
import com.Login.MyApplication;
import com.TelroFen.entity.OSCourseListEntity;
import com.Personal.adapter.PLocalCacheListAdapter;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.GetSystemInfo;
import com.Utils.UIUtils;
import com.XUtils.DbUtils;
import com.XUtils.db.sqlite.Selector;
import com.XUtils.db.sqlite.WhereBuilder;
import com.XUtils.exception.DbException;
import com.Mivozo.utils.FileUtils;
import com.jg.weixue.R;
import com.jg.weixue.model.Chapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 手机本地缓存的课程
 * 
 * 
 */
public class PLocalCacheActivity extends Activity {
	private ListView listView;
	private LinearLayout loadingLayout;
	private TextView occupyText;
	FrameLayout progressLayout;
	ImageView progressImage;
	DbUtils dbUtils;
	private List<OSCourseListEntity> localCourses;
	List<OSCourseListEntity> courses;
	PLocalCacheListAdapter listAdapter;
	private Button clearButton;
	private List<Chapter> chapterList;
	ArrayList<Chapter> chapterBuffer;
	List<Chapter> chapterSnapshot;
	long totalSize, usedSize;// 获取外部存储容量
	private long availableSize;// 获取外部存储剩余可用容量
	int counter = 0;
	/**
	 * Built at field initialisation with this activity; registerRefreshReceiver and onDestroy both
	 * act on this same instance.
	 */
	private BroadcastReceiver refreshReceiver = new LocalCacheFlushReceiver(
			this);
	Handler handler = new LocalCacheHandler(PLocalCacheActivity.this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_cache);
		// Registered before any early return in onCreate, so the unconditional unregisterReceiver
		// in onDestroy always has a matching registration.
		registerRefreshReceiver();
		dbUtils = MyApplication.getInstance().getDbUtils();
		clearButton = (Button) this
				.findViewById(R.id.activity_local_cache_clear_txt);
		loadingLayout = (LinearLayout) this
				.findViewById(R.id.progress_loading_layout);
		progressLayout = (FrameLayout) this
				.findViewById(R.id.activity_local_cache_progress_layout);
		occupyText = (TextView) this
				.findViewById(R.id.activity_local_cache_occupy_txt);
		progressImage = (ImageView) this
				.findViewById(R.id.activity_local_cache_progress_img);

		totalSize = GetSystemInfo.getSDTotalExternalMemorySize();
		availableSize = GetSystemInfo.getSDAvailableExternalMemorySize();
		// Used space is derived rather than queried; with 32 GB total and 12 GB available,
		// usedSize is 20 GB.
		usedSize = totalSize - availableSize;
		occupyText.setText("已占用"
				+ GetSystemInfo.formatFileSize(usedSize, false) + ",剩余"
				+ GetSystemInfo.formatFileSize(availableSize, false) + "可用");
		// The progress layout's pre-draw callback gets a LocalCacheProgressDrawListener; it fires
		// when the layout is about to draw, after the sizes above are set.
		progressLayout.getViewTreeObserver().addOnPreDrawListener(
				new LocalCacheProgressDrawListener(this));

		try {
			Selector selector = Selector.from(OSCourseListEntity.class);
			// When the table is missing, no query runs and localCourses stays null, which the
			// check below turns into the empty view.
			if (dbUtils.tableIsExist(OSCourseListEntity.class)) {
				selector.where(WhereBuilder.b("downloadUserId", "=", GetUserInfoForNew
						.getUserId()).or("downloadUserId", "=", "-123456"));
				localCourses = dbUtils
						.findAll(selector);
			}

		} catch (DbException e) {
			Log.e("---DbException---", "---DbException---" + e.getMessage());
			showEmptyView();
			return;
		}
		if (localCourses == null || localCourses.size() == 0) {
			showEmptyView();
			return;
		}
		courses = new ArrayList<OSCourseListEntity>();
		try {
			// A DbException on any course ends the loop; courses gathered before the failure are
			// still shown.
			for (OSCourseListEntity course : localCourses) {
				String courseId = course.getProductId();
				Selector chapterSelector = Selector.from(Chapter.class);
				chapterSelector.where("bookId", "=", courseId);
				chapterList = dbUtils.findAll(chapterSelector);
				// Courses without a single chapter row are left out of the list.
				if (chapterList != null && chapterList.size() > 0) {
					courses.add(course);
				}
			}
		} catch (DbException e) {
			Log.e("---DbException---", "---DbException---" + e.getMessage());
		}
		// courses is never null here; this is true only when no course had chapters.
		if (courses == null || courses.size() == 0) {
			showEmptyView();
			return;
		}
		listView = (ListView) this
				.findViewById(R.id.activity_local_cache_listView);
		// The adapter receives the same list instance that removeCourse later edits in place.
		listAdapter = new PLocalCacheListAdapter(PLocalCacheActivity.this,
				courses);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new LocalCacheItemClickListener(this));
		clearButton.setOnClickListener(new LocalCacheClearClickListener(this));
	}

	/**
	 * 显示清空确认对话框
	 * 
	 * @param context
	 * @param content 提示内容
	 */
	public void clearRemind(Context context, String content) {
		// The confirm button gets a ConfirmClearClickListener and the cancel button a
		// DismissDialogClickListener; both receive this activity and the dialog.
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(R.layout.login_remind_layout);
		TextView contentTxt = (TextView) dialog
				.findViewById(R.id.login_remind_content_txt);
		contentTxt.setText(content);
		View cancelButton = dialog
				.findViewById(R.id.login_remind_cancel_txt);
		cancelButton
				.setOnClickListener(new DismissDialogClickListener(this, dialog));
		View confirmButton = dialog
				.findViewById(R.id.login_remind_sure_txt);
		confirmButton
				.setOnClickListener(new ConfirmClearClickListener(this, dialog));
		dialog.show();
	}

	/**
	 * 清除课程
	 * 
	 * @param chapters
	 */
	final void deleteChapters(List<Chapter> chapters) {
		// A null entry ends the whole loop rather than being skipped; for [a, null, b] only a is
		// handled. For each chapter the download task is stopped first, then its files and finally
		// its database row are removed.
		for (Chapter chapter : chapters) {
			if (chapter == null) {
				break;
			}
			stopDownload(chapter);
			deleteChapterFiles(chapter);
			deleteChapterRecord(chapter);
		}
	}

	private void stopDownload(Chapter chapter) {
		DownloadManagerFactory.createDownloadManager(this)
				.stopDownloadTask(chapter.getChapterId());
	}

	/**
	 * If deleting the row fails, the row is kept but reset to status -1 and progress 0; a failure
	 * of that save as well is only printed.
	 */
	private void deleteChapterRecord(Chapter chapter) {
		try {
			dbUtils.deleteById(Chapter.class, chapter.getChapterId());
		} catch (DbException e) {
			try {
				chapter.setStatus(-1);
				chapter.setProgress(0);
				dbUtils.saveOrUpdate(chapter);
			} catch (DbException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * The directory path comes from ChapterHelper, and deletion happens only when it exists on
	 * disk.
	 */
	private void deleteChapterFiles(Chapter chapter) {
		String chapterD = ChapterHelper.getHelper().getCourseLessonTargetPath(
				chapter);
		File chapterFile = new File(chapterD);
		if (chapterFile.exists()) {
			FileUtils.deleteDir(chapterFile);
		}
	}

	public void BackImgOnClick(View view) {
		onBackPressed();
	}

	/**
	 * Hides the clear button and turns the loading area into a message showing the no_local_course
	 * string, with the spinner and the reload button hidden.
	 */
	final void showEmptyView() {
		clearButton.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.findViewById(R.id.progress_loading).setVisibility(
				View.GONE);
		loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(
				View.VISIBLE);
		TextView failReasonText = (TextView) loadingLayout
				.findViewById(R.id.msg_get_fail_reason);
		failReasonText
				.setText(getResources().getString(R.string.no_local_course));
		loadingLayout.findViewById(R.id.msg_get_fail_afresh_load).setVisibility(
				View.GONE);
	}

	@Override
	protected void onDestroy() {
		// Drops any pending messages from the handler before the receiver is unregistered and the
		// activity ends.
		handler.removeCallbacksAndMessages(null);
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	/**
	 * Rebuilds the list without every course whose product id equals courseId, then refills the
	 * original list via clear and addAll, so the adapter's reference stays valid; [A, B, A] with
	 * id A becomes [B]. An empty courseId or an empty or null list returns at once.
	 */
	final void removeCourse(String courseId) {
		if (TextUtils.isEmpty(courseId)) {
			return;
		}
		if (courses == null) {
			return;
		}
		int len = courses.size();
		if (len <= 0) {
			return;
		}
		List<OSCourseListEntity> tmpCourses = new ArrayList<OSCourseListEntity>();
		for (OSCourseListEntity course : courses) {
			if (!course.getProductId().equals(courseId)) {
				tmpCourses.add(course);
			}
		}
		courses.clear();
		courses.addAll(tmpCourses);

		if (listAdapter != null) {
			listAdapter.notifyDataSetChanged();
		}
		
		// When the last course is removed, the loading dialog is closed and the empty view takes
		// over from the list.
		if (courses == null || courses.size() == 0) {
			UIUtils.closeLoadingDianlog();
			showEmptyView();
		}
	}
	
	private void registerRefreshReceiver() {
		IntentFilter localF = new IntentFilter();
		// Only this action string is in the filter, so broadcasts with any other action don't
		// reach refreshReceiver.
		localF.addAction("FLUSH_LOCAL_CACHE_LIST_ACTION");
		registerReceiver(refreshReceiver, localF);
	}
}
