/*
 * Binds a course's chapters to download-manager list rows, each showing the chapter type, name,
 * size, a round progress ring and an optional selection checkbox. The constructor loads each
 * chapter's stored download status and percent through ChapterHelper, then resets the shared
 * selection flags. getView draws that status with ViewHolder.setState and calls startDownload for
 * any chapter at status 2 that this adapter has not started yet. startDownload, stopDownload,
 * playChapter and showWifiDialog are package-level entry points for the listener and task objects
 * created here, each of which receives this adapter, a chapter and its row holder.
 */
package com.TelroFen.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelbeRia.ChapterHelper;
import com.SelbeRia.CourseLessonTool;
import com.SelbeRia.SelbeRia;
import com.SelbeRia.CourseLessonTypeMapController;
import com.SelbeRia.ZZSelbeRia;
import com.Download.DownloadManager;
import com.Download.DownloadManagerFactory;
import com.Login.MyApplication;
import com.TelroFen.entity.OSCourseListEntity;
import com.AlroRio.GetUserInfoForNew;
import com.XUtils.DbUtils;
import com.XUtils.exception.DbException;
import com.Mivozo.widget.RoundProgressBar;
import com.jg.weixue.R;
import com.jg.weixue.model.Chapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OSCourseDownLoadManagerAdapter extends BaseAdapter {

	DownloadManager downloadManager;
	DbUtils dbUtils;
	ChapterHelper chapterHelper;
	private CourseLessonTool lessonTool;
	
	private List<Chapter> chapters;
	Context context;
	private LayoutInflater inflater;
	private boolean show;
	/**
	 * Static, so one flag list is shared by every instance and read through getIsSelected; it
	 * holds one flag per chapter, indexed by list position, and is rebuilt whenever the chapters
	 * are reloaded.
	 */
	private static List<Boolean> selected;

	private OSCourseListEntity courseEntity;
	/**
	 * Becomes true once the course entity has been saved with the current user id, so later
	 * startDownload calls skip that database write; it stays false if the save throws.
	 */
	private boolean userIdSaved = false;
	
	public OSCourseDownLoadManagerAdapter(OSCourseListEntity courseEntity, Context context, List<Chapter> chapters, boolean show) {
		this.context = context;
		this.chapters = chapters;
		this.show = show;
		this.courseEntity = courseEntity;
		this.inflater = LayoutInflater.from(context);
		selected = new ArrayList<Boolean>();
		dbUtils = MyApplication.getInstance().getDbUtils();
		// Uses the existing download manager instance, and creates a new one from the context only
		// if getting the existing one throws.
		try {
			downloadManager = DownloadManagerFactory.getDownloadManagerInstance();
		} catch (Exception e) {
			downloadManager = DownloadManagerFactory.createDownloadManager(context);
		}
		chapterHelper = ChapterHelper.getHelper();
		// Must run after dbUtils and chapterHelper are assigned, because it reads each chapter's
		// local status through them.
		updateBookChapterDownloadStatus(chapters);
	}
	
	/**
	 * Rebuilds the flags as one false entry per chapter so their size matches getCount; for three
	 * chapters the list becomes [false, false, false].
	 */
	public void initSelected(List<Chapter> chapters) {
		if (!selected.isEmpty()) {
			selected.clear();
		}
		for (int i = 0; i < chapters.size(); i++) {
			selected.add(false);
		}
		notifyDataSetChanged();
	}
	
	public static List<Boolean> getIsSelected() {
		return selected;
	}

	public void setIsShow(boolean isShow) {
		show = isShow;
		notifyDataSetChanged();
	}

	/**
	 * Replaces the chapter list and overwrites each chapter's status and progress with the values
	 * stored locally for its id, then sets every selection flag to false and refreshes the rows.
	 */
	public void updateBookChapterDownloadStatus(List<Chapter> chapters) {
		this.chapters = chapters;
		if (chapters != null) {
			for (Chapter item : chapters) {
				item.setStatus(chapterHelper.getChapterLocalDownloadStatus(dbUtils, item.getChapterId()));
				item.setProgress(chapterHelper.getChapterLocalDownloadPercent(dbUtils, item.getChapterId()));
			}
		}
		initSelected(chapters);
		List<Boolean> Isselected = getIsSelected();
		for (int i = 0; i < Isselected.size(); i++) {
			Isselected.set(i, false);
		}
		notifyDataSetChanged();
	}

	public boolean isShow() {
		return this.show;
	}

	@Override
	public int getCount() {
		return chapters.size();
	}

	@Override
	public Object getItem(int position) {
		return chapters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		
		if (view == null) {
			view = inflater.inflate(R.layout.activity_course_download_manager_list_item, parent, false);

			viewHolder = new ViewHolder();
			viewHolder.course_type_btn = (Button) view.findViewById(R.id.local_download_course_type_btn);
			viewHolder.course_name_txt = (TextView) view.findViewById(R.id.local_download_course_name_txt);
			viewHolder.course_size_txt = (TextView) view.findViewById(R.id.local_download_course_size_txt);
			viewHolder.course_size_check = (CheckBox) view
					.findViewById(R.id.local_download_course_size_check);
			viewHolder.check_layout = (FrameLayout) view.findViewById(R.id.local_download_check_layout);
			viewHolder.course_loading_layout = (LinearLayout) view.findViewById(R.id.local_download_course_loading_layout);
			viewHolder.course_loading_img_layout = (LinearLayout) view.findViewById(R.id.local_download_course_loading_img_layout);
			viewHolder.course_round_progress = (RoundProgressBar) view.findViewById(R.id.local_download_course_round_progress);
			
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		final Chapter book = chapters.get(position);
		viewHolder.course_name_txt.setText(book.getChapterName());
		viewHolder.course_size_txt.setText(book.getFileSize());
		
		// The chapter type string is mapped to an enum: VIDEO gets the video label and colours,
		// while JGC and PDF share the document look, and all three show the download/play area; an
		// unmapped type hides that area.
		SelbeRia.CourseLessonType type = CourseLessonTypeMapController.getMapController().getTypeEnum(book.getChapterType());
		if (type != null) {
			if (type.toString().equals("VIDEO")) {
				viewHolder.course_type_btn.setText("视频");
				viewHolder.course_type_btn.setTextColor(context.getResources().getColor(R.color.course_type_video));
				viewHolder.course_type_btn.setBackgroundResource(R.drawable.course_type_video_shape);
				viewHolder.course_loading_layout.setVisibility(View.VISIBLE);
			} else if (type.toString().equals("JGC")) {
				viewHolder.course_type_btn.setText("文档");
				viewHolder.course_type_btn.setTextColor(context.getResources().getColor(R.color.course_type_word));
				viewHolder.course_type_btn.setBackgroundResource(R.drawable.course_type_word_shape);
				viewHolder.course_loading_layout.setVisibility(View.VISIBLE);
			} else if (type.toString().equals("PDF")) {
				viewHolder.course_type_btn.setText("文档");
				viewHolder.course_type_btn.setTextColor(context.getResources().getColor(R.color.course_type_word));
				viewHolder.course_type_btn.setBackgroundResource(R.drawable.course_type_word_shape);
				viewHolder.course_loading_layout.setVisibility(View.VISIBLE);
			}
		} else {
			viewHolder.course_loading_layout.setVisibility(View.GONE);
		}

		int status = book.getStatus();
		viewHolder.setState(status,book);
		// A chapter at status 2 is started only once per adapter, because startDownload records
		// its id; rebinding the row while scrolling therefore does not launch another download
		// task.
		if(status==2 && !startedChapterIds.contains(book.getChapterId()))
		{
			startDownload(book,viewHolder);
		}
		// A new listener is attached on every bind so that it refers to this position's chapter
		// and holder, not to the ones the recycled view showed before.
		viewHolder.course_loading_layout.setOnClickListener(new DownloadManagerClickListener(this,book,viewHolder));

		if (show) {
			viewHolder.check_layout.setVisibility(View.VISIBLE);
			// Reads the shared flag for this position, which depends on initSelected having sized
			// the list to the chapter count.
			viewHolder.course_size_check.setChecked(selected.get(position));
		} else {
			viewHolder.check_layout.setVisibility(View.GONE);
		}
		return view;
	}
	
	/**
	 * Ids of chapters that startDownload has run for in this adapter; ids are only ever added,
	 * never removed.
	 */
	private final Set<String> startedChapterIds = new HashSet<String>();
	
	/**
	 * Records the chapter as started and, on the first successful call, saves the course entity
	 * with the current user's id. It then sets the row and the chapter to status 2 and runs a
	 * DownloadUrlTask2 with a ChapterDownloadCallback2, both bound to the same chapter and holder.
	 */
	final void startDownload(Chapter book,ViewHolder holder) {
		startedChapterIds.add(book.getChapterId());
		if(!userIdSaved){
			try {
				courseEntity.setDownloadUserId(GetUserInfoForNew.getUserId());
				dbUtils.saveOrUpdate(courseEntity);
				userIdSaved=true;
			} catch (DbException e) {
			}
		}
		holder.setState(2, book);
		book.setStatus(2);
		ChapterDownloadCallback2 callback = new ChapterDownloadCallback2(this,book,holder);
		new DownloadUrlTask2(this,book,holder,callback).execute(new String[0]);
	}
	
	/**
	 * Stops the manager's task keyed by chapter id, sets status 0 and saves the chapter, then
	 * redraws the row, which keeps the chapter's saved progress on the ring.
	 */
	final void stopDownload(Chapter book,ViewHolder holder)
	{
		downloadManager.stopDownloadTask(book.getChapterId());
		book.setStatus(0);
		try {
			dbUtils.saveOrUpdate(book);
		} catch (DbException e) {
		}
		holder.setState(0, book);
	}
	
	/**
	 * Builds a lesson tool for the chapter's mapped type, keeps it in lessonTool and opens the
	 * chapter with it.
	 */
	final void playChapter(Chapter chapter)
	{	
		lessonTool = new ZZSelbeRia(context).createLessonTool(CourseLessonTypeMapController.getMapController().getTypeEnum(chapter.getChapterType()));
		lessonTool.openCourseLesson(chapter);
	}
	
	/**
	 * Shows a translucent, title-less dialog with the not-in-wifi download message;
	 * ConfirmDownloadListener handles OK with the chapter and holder, and DismissDialogListener
	 * handles cancel.
	 */
	final void showWifiDialog(final Chapter book,final ViewHolder holder)
	{
		final Dialog dialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.r_okcanceldialogview);

		((TextView) dialog.findViewById(R.id.dialog_title)).setText(R.string.alert);
		((TextView) dialog.findViewById(R.id.dialog_message)).setText(R.string.not_inwifi_alert_download);
		dialog.findViewById(R.id.ok).setOnClickListener(new ConfirmDownloadListener(this,book,holder,dialog));
		dialog.findViewById(R.id.cancel).setOnClickListener(new DismissDialogListener(this,dialog));
		dialog.show();
	}
	
	/**
	 * Holds one row's child views and redraws its progress ring and action icon for a given
	 * status.
	 */
	public class ViewHolder {
		public Button course_type_btn;
		public TextView course_name_txt;
		public TextView course_size_txt;
		public CheckBox course_size_check;
		public FrameLayout check_layout;
		public LinearLayout course_loading_layout;
		public LinearLayout course_loading_img_layout;
		public RoundProgressBar course_round_progress;
		private int state = -1;
		
		/**
		 * Status -1 shows the down icon with an empty ring. Status 0 shows the down icon with the
		 * chapter's progress, and 1 hides the ring and shows the wait icon. Status 2 shows the
		 * pause icon with progress and registers this ring with MyApplication, and 3 hides the
		 * ring and shows the play icon. Any other value leaves the views unchanged.
		 */
		public void setState(int state, Chapter item) {
			this.state = state;
			switch (this.state) {
			case -1:
				course_round_progress.setVisibility(View.VISIBLE);
				course_round_progress.setProgress(0);
				course_loading_img_layout.setBackgroundResource(R.drawable.down);
				break;
			case 3:
				course_round_progress.setVisibility(View.GONE);
				course_loading_img_layout.setBackgroundResource(R.drawable.play);
				break;
			case 2:
				course_round_progress.setVisibility(View.VISIBLE);
				course_loading_img_layout.setBackgroundResource(R.drawable.pause);
				course_round_progress.setProgress(item.getProgress());
				MyApplication.getInstance().setRoundPro(course_round_progress);
				break;
			case 0:
				course_round_progress.setVisibility(View.VISIBLE);
				course_round_progress.setProgress(item.getProgress());
				course_loading_img_layout.setBackgroundResource(R.drawable.down);
				break;
			case 1:
				course_round_progress.setVisibility(View.GONE);
				course_loading_img_layout.setBackgroundResource(R.drawable.wait);
				break;
			default:
				break;
			}
		}
	}
	
}
