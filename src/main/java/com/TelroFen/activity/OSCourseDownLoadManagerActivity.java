/*
 * Lists the chapters of one course that are saved on the device, plays a tapped chapter, and lets
 * the user select chapters and delete them after confirming in a dialog. onCreate reads the course
 * from the intent, loads its chapter rows from the database, and keeps only those whose status is
 * not -1. If there is no course or no such chapter, it switches the screen to an empty state and
 * the edit controls are never wired. Deleting a chapter stops its download task, removes its
 * lesson directory and removes its database row, then posts message 2 to the handler. It also
 * shows how much external storage is used and how much is free.
 */
package com.TelroFen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.SelbeRia.ChapterHelper;
import com.SelbeRia.CourseLessonTool;
import com.SelbeRia.CourseLessonTypeMapController;
import com.SelbeRia.ZZSelbeRia;
import com.Download.DownloadManagerFactory;
import com.Login.MyApplication;
import com.TelroFen.adapter.OSCourseDownLoadManagerAdapter;
import com.TelroFen.entity.OSCourseListEntity;
import com.Utils.GetSystemInfo;
import com.Utils.UIUtils;
import com.XUtils.DbUtils;
import com.XUtils.db.sqlite.Selector;
import com.XUtils.exception.DbException;
import com.Mivozo.utils.DialogUtil;
import com.Mivozo.utils.FileUtils;
import com.jg.weixue.R;
import com.jg.weixue.model.Chapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OSCourseDownLoadManagerActivity extends Activity implements View.OnClickListener {
	/**
	 * Every chapter row whose bookId equals the course's product id, including rows with status
	 * -1.
	 */
	private List<Chapter> savedChapters;
	/**
	 * The rows from savedChapters whose status is not -1, in the same order. The adapter shows
	 * this list, so selection flag i refers to element i.
	 */
	List<Chapter> downloadedChapters;

	DbUtils dbUtils;
	ChapterHelper chapterHelper;
	OSCourseListEntity courseEntity;
	private LinearLayout loadingLayout;

	// SD卡总容量
	long totalSize;
	// 手机系统剩余容量
	private long availableSize;
	// 手机已经占用的容量
	long occupiedSize;
	private TextView occupyText;
	FrameLayout localDownloadProgressLayout;
	ImageView progressImage;

	private ListView listView;
	OSCourseDownLoadManagerAdapter adapter;

	private TextView editText;
	private TextView cancelText;
	private LinearLayout bottomLayout;
	private TextView deleteText;
	TextView allSelectorText;
	TextView cancelSelectorText;
	
	private CourseLessonTool lessonTool;

	/**
	 * Refilled from the adapter's selection flags each time delete is pressed, and read by
	 * deleteSelectedChapters.
	 */
	ArrayList<Chapter> selectedChapters;

	/**
	 * Incremented once for each chapter that deleteSelectedChapters processes.
	 */
	int deletedCount = 0;

	/**
	 * The handler is given this activity, and deleteSelectedChapters posts message 2 to it once
	 * per chapter.
	 */
	Handler handler = new DownloadManagerHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_donwload_manager);
		dbUtils = MyApplication.getInstance().getDbUtils();

		Intent intent = getIntent();
		Bundle data = intent.getExtras();
		// The course arrives as a Serializable extra under "CourseEntity". A null course leads to
		// the empty state below.
		courseEntity = (OSCourseListEntity) data.getSerializable("CourseEntity");

		loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);

		String title = intent.getStringExtra("courseTitle");
		TextView topTextView = (TextView) findViewById(R.id.activity_course_title_txt);
		topTextView.setText(title);
		localDownloadProgressLayout = (FrameLayout) findViewById(R.id.local_download_progress_layout);
		occupyText = (TextView) findViewById(R.id.local_download_occupy_txt);
		progressImage = (ImageView) findViewById(R.id.local_download_progress_img);

		// SD卡总容量
		totalSize = GetSystemInfo.getSDTotalExternalMemorySize();
		// 可用手机SD卡的大小
		availableSize = GetSystemInfo.getSDAvailableExternalMemorySize();
		occupiedSize = totalSize - availableSize;
		String occupiedFileSize = GetSystemInfo.formatFileSize(occupiedSize, false);
		String availableFileSize = GetSystemInfo.formatFileSize(availableSize, false);
		occupyText.setText("已占用" + occupiedFileSize + "，剩余" + availableFileSize + "可用");

		// The progress layout gets a pre-draw listener that holds this activity, so that work runs
		// once the layout has been measured.
		localDownloadProgressLayout.getViewTreeObserver().addOnPreDrawListener(new ProgressPreDrawListener(this));

		if (courseEntity == null) {
			showNoLocalCourse();
			return;
		}

		try {
			Selector selector = Selector.from(Chapter.class);
			selector.where("bookId", "=", courseEntity.getProductId());
			// A query error is treated like having no saved chapters: it is logged and the empty
			// state is shown.
			savedChapters = dbUtils.findAll(selector);
		} catch (DbException e) {
			Log.e("---DbException---", "---DbException---" + e.getMessage());
			showNoLocalCourse();
			return;
		}

		// 没有下载课程或者没有下载成功
		if (null == savedChapters || savedChapters.size() == 0) {
			showNoLocalCourse();
			return;
		}

		// 已下载过本课程
		downloadedChapters = new ArrayList<Chapter>();
		for (Chapter downloadedChapter : savedChapters) {
			// Status -1 marks a chapter that is not on the device; deleteChapterRecord writes it
			// when a row cannot be deleted.
			if (downloadedChapter.getStatus() != -1) {
				downloadedChapters.add(downloadedChapter);
			}
		}
		// 如果没有成功下载任何章节
		if (downloadedChapters.size() == 0) {
			showNoLocalCourse();
			return;
		}

		// The edit, cancel, delete and selection views are bound only when there is something to
		// show; on the empty-state paths these fields stay null.
		selectedChapters = new ArrayList<Chapter>();

		editText = (TextView) findViewById(R.id.local_download_edit_txt);
		cancelText = (TextView) findViewById(R.id.local_download_cancel_txt);
		bottomLayout = (LinearLayout) findViewById(R.id.local_download_bottom_layout);
		deleteText = (TextView) findViewById(R.id.local_download_delete_txt);
		cancelSelectorText = (TextView) findViewById(R.id.local_download_cancel_selector_txt);
		allSelectorText = (TextView) findViewById(R.id.local_download_all_selector_txt);

		editText.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		deleteText.setOnClickListener(this);
		cancelSelectorText.setOnClickListener(this);
		allSelectorText.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.local_download_listView);
		// The last argument starts the adapter with the selection boxes hidden; the edit button
		// later shows them with setIsShow(true).
		adapter = new OSCourseDownLoadManagerAdapter(courseEntity, this, downloadedChapters, false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DownloadItemClickListener(this));
	}

	// 点击章节直接播放
	final void playChapter(Chapter aChapter) {
		// The chapter's type code is mapped to a lesson-type enum, which picks the lesson tool
		// that opens the chapter.
		lessonTool = new ZZSelbeRia(this).createLessonTool(CourseLessonTypeMapController.getMapController().getTypeEnum(aChapter.getChapterType()));
		lessonTool.openCourseLesson(aChapter);
	}

	/**
	 * Returns true when every flag in the adapter's static selection list is set, and stops at the
	 * first false one. An empty list returns true.
	 */
	public boolean isAllSelected() {
		boolean isAllSelected = true;
		for (Boolean isSelected : OSCourseDownLoadManagerAdapter.getIsSelected()) {
			if (!isSelected) {
				isAllSelected = false;
				break;
			}
		}
		return isAllSelected;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Edit and cancel swap places in the top bar, and the bottom bar with delete, select all
		// and clear appears only in edit mode.
		case R.id.local_download_edit_txt:
			// 在本地下载界面出现时，点击右上角的“编辑”,使页面变为准备删除状态
			editText.setVisibility(View.GONE);
			cancelText.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			adapter.setIsShow(true);
			break;
		case R.id.local_download_cancel_txt:
			// 编辑界面时，点击取消
			editText.setVisibility(View.VISIBLE);
			cancelText.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			adapter.setIsShow(false);

			// Leaving edit mode also clears every selection, so flags do not carry over into the
			// next edit session.
			List<Boolean> cancel_IsSelected = OSCourseDownLoadManagerAdapter.getIsSelected();
			for (int i = 0; i < cancel_IsSelected.size(); i++) {
				cancel_IsSelected.set(i, false);
			}
			adapter.notifyDataSetChanged();
			break;
		// Select all and clear both rewrite every flag in place and swap which of the two buttons
		// is visible. notifyDataSetChanged then redraws the checkboxes.
		case R.id.local_download_cancel_selector_txt:
			// 取消全选
			cancelSelectorText.setVisibility(View.GONE);
			allSelectorText.setVisibility(View.VISIBLE);
			// 更新数据

			List<Boolean> cancelAll_IsSelected = OSCourseDownLoadManagerAdapter.getIsSelected();
			for (int i = 0; i < cancelAll_IsSelected.size(); i++) {
				cancelAll_IsSelected.set(i, false);
			}
			adapter.notifyDataSetChanged();

			break;
		case R.id.local_download_all_selector_txt:
			// 全选按钮
			allSelectorText.setVisibility(View.GONE);
			cancelSelectorText.setVisibility(View.VISIBLE);
			// 更新数据

			List<Boolean> selectAll_IsSelected = OSCourseDownLoadManagerAdapter.getIsSelected();
			for (int i = 0; i < selectAll_IsSelected.size(); i++) {
				selectAll_IsSelected.set(i, true);
			}
			adapter.notifyDataSetChanged();

			break;
		case R.id.local_download_delete_txt:
			// 删除按钮
			List<Boolean> isSelected = OSCourseDownLoadManagerAdapter.getIsSelected();
			if (!selectedChapters.isEmpty()) {
				selectedChapters.clear();
			}

			// The flags line up with downloadedChapters by index. For example, flags [true, false,
			// true] select chapters 0 and 2.
			for (int i = 0; i < isSelected.size(); i++) {
				if (isSelected.get(i)) {
					selectedChapters.add(downloadedChapters.get(i));
				}
			}
			if (selectedChapters.size() > 0) {
				// 调用删除中间dialog
				showDialog();
			} else {
				Toast.makeText(this, "未选中", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}

	}

	// 删除所选中的所有章节
	final void deleteSelectedChapters() {
		UIUtils.showLoadingDialog(this, null, "删除中...", false);
		for (Chapter chapter : selectedChapters) {
			if (chapter == null)
				break;
			// The chapter's download task is stopped before its target directory is removed.
			stopDownloadTask2(chapter);
			deleteLocalFiles(chapter);
			deleteChapterRecord(chapter);
			deletedCount++;

			// 更新下载列表
			int index = downloadedChapters.indexOf(chapter);
			// indexOf uses Chapter's equals. A chapter that is not in the list leaves the list
			// unchanged.
			if (index != -1)
				downloadedChapters.remove(index);
			handler.sendEmptyMessage(2);
		}
	}

	/**
	 * 进行删除任务时停止相应任务
	 * 
	 * @param chapter 所要停止下载的章节
	 * **/
	private void stopDownloadTask2(Chapter chapter) {
		// A download manager is obtained from the factory for this activity, and the task is
		// stopped by chapter id.
		DownloadManagerFactory.createDownloadManager(OSCourseDownLoadManagerActivity.this).stopDownloadTask(chapter.getChapterId());
	}

	/** 完全删除数据记录 **/
	private void deleteChapterRecord(Chapter chapter) {
		try {
			dbUtils.deleteById(Chapter.class, chapter.getChapterId());
		} catch (DbException e1) {
			try {
				// 删除记录失败时，将状态置为-1、进度置0
				chapter.setStatus(-1);
				chapter.setProgress(0);
				dbUtils.saveOrUpdate(chapter);
			} catch (DbException e2) {
				e2.printStackTrace();
			}
		}
	}

	/** 删除本地文件 **/
	private void deleteLocalFiles(Chapter chapter) {
		// The target path comes from ChapterHelper. The whole directory is deleted only if it
		// exists, so a missing directory is not an error.
		String path = ChapterHelper.getHelper().getCourseLessonTargetPath(chapter);
		File lessonFile = new File(path);
		if (lessonFile.exists())
			FileUtils.deleteDir(lessonFile);	
	}

	/**
	 * Reuses the loading layout as an empty-state panel: the spinner and the retry control are
	 * hidden, and the failure message shows the no-local-course text.
	 */
	final void showNoLocalCourse() {
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
		loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);

		TextView showText = (TextView) loadingLayout.findViewById(R.id.msg_get_fail_reason);
		showText.setText(getResources().getString(R.string.no_local_course));
		loadingLayout.findViewById(R.id.msg_get_fail_afresh_load).setVisibility(View.GONE);
	}

	/**
	 * The delete dialog comes from DialogUtil. Its text and title are set here, btn0 gets the
	 * cancel listener and btn1 the confirm listener, and both listeners are given the dialog.
	 */
	private void showDialog() {
		final Dialog dialog = DialogUtil.getDeleteDialog(this);
		TextView dialog_prompt_content = (TextView) dialog.findViewById(R.id.dialog_prompt_content);
		dialog_prompt_content.setText(getResources().getString(R.string.delete_course_remind));
		TextView titleText = (TextView) dialog.findViewById(R.id.titleText);
		titleText.setText(getResources().getString(R.string.warn));
		Button btn0 = (Button) dialog.findViewById(R.id.btn0);
		btn0.setOnClickListener(new CancelDialogClickListener(this, dialog));
		Button btn1 = (Button) dialog.findViewById(R.id.btn1);
		btn1.setOnClickListener(new ConfirmDialogClickListener(this, dialog));
		dialog.show();
	}

	/**
	 * The back image and the hardware back key do the same thing. Each sets RESULT_OK with
	 * FlushTag 1 before onBackPressed, so the calling screen gets that result, then plays the exit
	 * animation.
	 */
	public void BackImgOnClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("FlushTag", 1);
		setResult(RESULT_OK, intent);
		onBackPressed();
		overridePendingTransition(0, R.anim.download_namager_back);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("FlushTag", 1);
			setResult(RESULT_OK, intent);
			onBackPressed();
			overridePendingTransition(0, R.anim.download_namager_back);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Passing null removes every pending message and callback, so none is delivered to the
		// handler after the activity has been destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
