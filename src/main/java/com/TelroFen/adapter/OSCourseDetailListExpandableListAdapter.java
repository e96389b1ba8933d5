/*
 * Drives an expandable list of a course's chapters: each group is a title entity, and its children
 * are the chapters stored in the map under that title's name. A child row shows the chapter name,
 * size and a type badge chosen from the chapter type, plus a download control whose look
 * ChildViewHolder.setState derives from the chapter's status code. updateBookChapterDownloadStatus
 * reloads every mapped chapter's status and progress from the local database before a redraw.
 * Binding a row whose chapter is in status 2 calls downLoadBook once per chapter id; that call
 * records the download user on the course, marks the chapter and starts a DownloadUrlTask.
 * cancelDownload, playChapter and showWifiAlertDialog each act on one chapter and its row holder.
 */
package com.TelroFen.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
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
import com.TelroFen.entity.OSCourseDetailCourseTitleEntity;
import com.TelroFen.entity.OSCourseListEntity;
import com.AlroRio.GetUserInfoForNew;
import com.XUtils.DbUtils;
import com.XUtils.exception.DbException;
import com.Mivozo.widget.RoundProgressBar;
import com.jg.weixue.R;
import com.jg.weixue.model.Chapter;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OSCourseDetailListExpandableListAdapter extends BaseExpandableListAdapter {
	/**
	 * Group order comes from this list, and each title's name is the key into chaptersMap.
	 */
	private List<OSCourseDetailCourseTitleEntity> titles;
	private LayoutInflater inflater;
	/**
	 * getChildrenCount and getChild expect an entry for every title name; a missing entry makes
	 * them throw NullPointerException.
	 */
	private Map<String, List<Chapter>> chaptersMap;
	Context context;
	/**
	 * The course record is saved with the current user id before the first download that this
	 * adapter starts.
	 */
	private OSCourseListEntity courseList;
	DownloadManager downloadManager;
	DbUtils dbUtils;
	private CourseLessonTool lessonTool;
	/**
	 * Set through setType and passed to the chapter in playChapter.
	 */
	private String type;
	ChapterHelper chapterHelper;
	
	/**
	 * Caches the views of one chapter row and applies a status code to the progress ring and the
	 * action icon.
	 */
	public class ChildViewHolder {
		LinearLayout itemLayout;
		
		public Button course_type_btn;
		// 课程名称
		public TextView course_name_txt;
		// 课程大小
		public TextView course_size_txt;
		// 课程状态按钮左边部分
		LinearLayout leftLayout;
		// 其他
		public LinearLayout loading_layout;
		// 线条
		View topLine;
		View bottomLine;
		// 下载
		public RoundProgressBar course_download_round_progress; // 进度条
		public LinearLayout loading_img_top_layout; // 加载图标上布局
		public LinearLayout loading_img_layout; // 加载图标布局
		
		// 状态
		private int state = -1;
		/**
		 * Codes other than -1 to 3 match no case, so the row keeps whatever ring and icon it had
		 * before, which may come from a different chapter on a reused row.
		 */
		public void setState(int s, Chapter chapter) {
			state = s;
			switch (s) {
            // 未下载
            case -1:
            	course_download_round_progress.setVisibility(View.VISIBLE);
            	course_download_round_progress.setProgress(0);
				loading_img_layout.setBackgroundResource(R.drawable.down);
            	break;
            // 未完成
            case 0:
            	course_download_round_progress.setVisibility(View.VISIBLE);
            	course_download_round_progress.setProgress(chapter.getProgress());
				loading_img_layout.setBackgroundResource(R.drawable.down);
            	break;
            // 已完成
            case 3:
            	course_download_round_progress.setVisibility(View.GONE);
            	loading_img_layout.setBackgroundResource(R.drawable.play);
            	break;
            // 即将下载
            case 1:
            	course_download_round_progress.setVisibility(View.GONE);
            	loading_img_layout.setBackgroundResource(R.drawable.wait);
            	break;
            // 下载中
            case 2:
            	course_download_round_progress.setVisibility(View.VISIBLE);
            	loading_img_layout.setBackgroundResource(R.drawable.pause);
            	course_download_round_progress.setProgress(chapter.getProgress());
            	// Each time a row enters status 2, its ring is handed to the application
            	// singleton.
            	MyApplication.getInstance().setRoundPro(course_download_round_progress);
            	break;
			}
		}
	}
	
	class GroupViewHolder {
		TextView groupTxt;
		ImageView groupImg;
	}
	
	/**
	 * The title list and map are kept by reference; updateBookChapterDownloadStatus can swap in
	 * new ones later.
	 */
	public OSCourseDetailListExpandableListAdapter(OSCourseListEntity entity, Context context, 
			List<OSCourseDetailCourseTitleEntity> titles, Map<String,List<Chapter>> map) {
		this.titles = titles;
		this.chaptersMap = map;
		this.context = context;
		courseList = entity;
		this.inflater = LayoutInflater.from(context);
		// 获取本地数据库
		dbUtils = MyApplication.getInstance().getDbUtils();
		// 获取downloadManager
		try {
			// If getting the shared instance throws, a new manager is created with this adapter's
			// context.
			downloadManager = DownloadManagerFactory.getDownloadManagerInstance();
		} catch (Exception e) {
			downloadManager = DownloadManagerFactory.createDownloadManager(context);
		}
		chapterHelper = ChapterHelper.getHelper();
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	// 更新本地下载状态
	public void updateBookChapterDownloadStatus(List<OSCourseDetailCourseTitleEntity> titles, Map<String,List<Chapter>> map) {
		this.titles = titles;
		this.chaptersMap = map;
		// Titles that are null or have no list in the map are skipped. Every other chapter gets
		// its status and percent read from the local database by chapter id.
		for (int i = 0; i < titles.size(); i++) {
			OSCourseDetailCourseTitleEntity title = titles.get(i);
			if (title != null) {
				List<Chapter> chapters = map.get(title.getName());
				if (chapters != null) {
					for (Chapter c : chapters) {
						// 获取章节下载状态
						int status = chapterHelper.getChapterLocalDownloadStatus(dbUtils, c.getChapterId());
						// 设置状态
						c.setStatus(status);
						// 获取并设置章节下载进度
						c.setProgress(chapterHelper.getChapterLocalDownloadPercent(dbUtils, c.getChapterId()));
						
					}
				}
			}
		}
		// The chapters were changed in place, so the redraw makes getChildView apply the new
		// status to each visible row.
		notifyDataSetChanged();
	}
	
	public void setEntity(OSCourseListEntity entity) {
		courseList = entity;
		// A redraw is requested even though the course entity is only used when a download starts.
		notifyDataSetChanged();
	}
	
	@Override
	public int getGroupCount() {
		return titles.size();
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		// There is no null check here, unlike getChildView, so every title must have a list in the
		// map.
		return chaptersMap.get(titles.get(groupPosition).getName()).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return titles.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return chaptersMap.get(titles.get(groupPosition).getName()).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups, for example child 0 of every group has id 0. They are
		// only positional, which fits hasStableIds returning false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, so they change when titles or chapters are reordered.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.our_school_course_detail_list_expandable_list_adapter_group_item, parent, false);
			holder = new GroupViewHolder();
			holder.groupTxt = (TextView) convertView.findViewById(R.id.expandable_list_group_txt);
			holder.groupImg = (ImageView) convertView.findViewById(R.id.expandable_list_group_img);
			
			convertView.setTag(holder);
		}else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		OSCourseDetailCourseTitleEntity entity = titles.get(groupPosition);
		holder.groupTxt.setText(entity.getName());
		// The arrow is set on every bind because a reused group row may come from a group in the
		// other expand state.
		if (!isExpanded) {
			holder.groupImg.setImageResource(R.drawable.course_down);
		}else {
			holder.groupImg.setImageResource(R.drawable.course_up);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		// As with group rows, only a freshly inflated child gets a holder; a reused one already
		// carries a ChildViewHolder in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.our_school_course_detail_list_expandable_list_adapter_child_item, parent, false);
			holder = new ChildViewHolder();
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
			
			holder.course_type_btn = (Button) convertView.findViewById(R.id.course_type_btn);
			holder.course_name_txt = (TextView) convertView.findViewById(R.id.course_name_txt);
			holder.course_size_txt = (TextView) convertView.findViewById(R.id.course_size_txt);
			
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.left_layout);
			holder.topLine = convertView.findViewById(R.id.top_line);
			holder.bottomLine = convertView.findViewById(R.id.bottom_line);
			
			holder.loading_layout = (LinearLayout) convertView.findViewById(R.id.loading_layout);
			holder.loading_img_top_layout = (LinearLayout) convertView.findViewById(R.id.loading_img_top_layout);
			holder.loading_img_layout = (LinearLayout)convertView.findViewById(R.id.loading_img_layout);
			holder.course_download_round_progress = (RoundProgressBar) convertView.findViewById(R.id.course_download_round_progress);
			
			convertView.setTag(holder);
		}else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		OSCourseDetailCourseTitleEntity entity = titles.get(groupPosition);
		String key = entity.getName();
		List<Chapter> lists = chaptersMap.get(key);
		// With a missing or empty list, the row is returned without binding.
		if (lists != null && lists.size() > 0) {
			Chapter chapter = lists.get(childPosition);
			// 课程名字
			holder.course_name_txt.setText(chapter.getChapterName());
			// 课程大小
			holder.course_size_txt.setText(chapter.getFileSize());
			
			// 课程类型按钮
			SelbeRia.CourseLessonType type = CourseLessonTypeMapController.getMapController().getTypeEnum(chapter.getChapterType());
			
			// The enum is matched by its toString text. VIDEO, JGC, PDF, DOC, PPT and EXCEL show
			// loading_layout and hide loading_img_top_layout; TXT and NET do the reverse. A null
			// type hides both. A non-null type with any other name changes neither the badge nor
			// these layouts.
			if (type != null) {
				// 视频
				if (type.toString().equals("VIDEO")) {
					holder.course_type_btn.setText("视频");
					holder.course_type_btn.setTextColor(context.getResources().getColor(R.color.course_type_video));
					holder.course_type_btn.setBackgroundResource(R.drawable.course_type_video_shape);
					
					holder.loading_img_top_layout.setVisibility(View.GONE);
					holder.loading_layout.setVisibility(View.VISIBLE);
				}else if (type.toString().equals("JGC")) {
					// 文档
					holder.course_type_btn.setText("文档");
					holder.course_type_btn.setTextColor(context.getResources().getColor(R.color.course_type_word));
					holder.course_type_btn.setBackgroundResource(R.drawable.course_type_word_shape);
					
					holder.loading_img_top_layout.setVisibility(View.GONE);
					holder.loading_layout.setVisibility(View.VISIBLE);
				}else if (type.toString().equals("PDF")) {
					// 文档
					holder.course_type_btn.setText("文档");
					holder.course_type_btn.setTextColor(context.getResources().getColor(R.color.course_type_word));
					holder.course_type_btn.setBackgroundResource(R.drawable.course_type_word_shape);
					
					holder.loading_img_top_layout.setVisibility(View.GONE);
					holder.loading_layout.setVisibility(View.VISIBLE);
				}else if (type.toString().equals("TXT")) {
					// 练习
					holder.course_type_btn.setText("练习");
					holder.course_type_btn.setTextColor(context.getResources().getColor(R.color.course_type_practice));
					holder.course_type_btn.setBackgroundResource(R.drawable.course_type_practice_shape);
					
					holder.loading_img_top_layout.setVisibility(View.VISIBLE);
					holder.loading_layout.setVisibility(View.GONE);
				}else if (type.toString().equals("NET")) {
					// 链接
					holder.course_type_btn.setText("链接");
					holder.course_type_btn.setTextColor(context.getResources().getColor(R.color.course_type_chained));
					holder.course_type_btn.setBackgroundResource(R.drawable.course_type_com_shape);
					
					holder.loading_img_top_layout.setVisibility(View.VISIBLE);
					holder.loading_layout.setVisibility(View.GONE);
				}else if (type.toString().equals("DOC") || type.toString().equals("PPT") 
						|| type.toString().equals("EXCEL")) {
					// word、ppt、excel
					holder.course_type_btn.setText("文档");
					holder.course_type_btn.setTextColor(context.getResources().getColor(R.color.course_type_word));
					holder.course_type_btn.setBackgroundResource(R.drawable.course_type_word_shape);
					
					holder.loading_img_top_layout.setVisibility(View.GONE);
					holder.loading_layout.setVisibility(View.VISIBLE);
				}
				
			}else {
				// 未知类型
				holder.course_type_btn.setText("未知类型");
				holder.course_type_btn.setTextColor(context.getResources().getColor(R.color.course_type_word));
				holder.course_type_btn.setBackgroundResource(R.drawable.course_type_word_shape);
				
				holder.loading_img_top_layout.setVisibility(View.GONE);
				holder.loading_layout.setVisibility(View.GONE);
				
			}
			
			// 获取加载图标 和 进度条的状态
			int chapterStatus = chapter.getStatus();
			// The view state is applied before the auto-start check, so a status-2 row is drawn as
			// downloading even when its download was started earlier.
			holder.setState(chapterStatus, chapter);
			// 下载中的章节继续下载（每个章节只启动一次）
			if (chapterStatus == 2 && !startedChapterIds.contains(chapter.getChapterId())) {
				downLoadBook(chapter, holder);
			}
			
			// New listeners are attached on every bind because a reused row may now show a
			// different chapter.
			holder.loading_layout.setOnClickListener(new ChapterStatusClickListener(this, chapter, holder));
			holder.loading_img_top_layout.setOnClickListener(new ChapterPlayClickListener(this, chapter));
			
			// The divider lines are white only at the edges of the group. For example, with 3
			// chapters: child 0 gets a white top line, child 2 a white bottom line, and child 1
			// grey on both sides.
			if(childPosition == 0){
				holder.topLine.setBackgroundColor(Color.WHITE);
			}else{
				holder.topLine.setBackgroundColor(Color.parseColor("#D4D4D4"));
			}
			if(childPosition == lists.size()-1){
				holder.bottomLine.setBackgroundColor(Color.WHITE);
			}else{
				holder.bottomLine.setBackgroundColor(Color.parseColor("#D4D4D4"));
			}
		}
		
		return convertView;
	}

	/**
	 * Set only after the course record saves without error; after a DbException it stays false, so
	 * the next downLoadBook tries the save again.
	 */
	private boolean downloadUserSaved = false;
	/**
	 * Chapter ids that downLoadBook has already started, used by getChildView to avoid starting
	 * them again.
	 */
	private final Set<Object> startedChapterIds = new HashSet<Object>();
	
	public void downLoadBook(Chapter chapter,
            final ChildViewHolder childViewHolder) {
		// The course is saved with the current user id once per adapter, before any chapter task
		// is created.
		if (!downloadUserSaved) {
			try {
				courseList.setDownloadUserId(GetUserInfoForNew.getUserId());
				dbUtils.saveOrUpdate(courseList);
				downloadUserSaved = true;
			} catch (DbException e) {
				Log.e("---dbException---", "---dbException:--" + e.getMessage());
			}
		}
        // 下载
        startedChapterIds.add(chapter.getChapterId());
        // The id has already been recorded, and both the holder and the chapter are set to status
        // 2 before the task is created. A rebind during the task then shows the row as downloading
        // and does not restart it.
        childViewHolder.setState(2, chapter);
        chapter.setStatus(2);
        ChapterDownloadCallback callback = new ChapterDownloadCallback(this, chapter, childViewHolder);
        
        DownloadUrlTask task = new DownloadUrlTask(this, chapter, childViewHolder, callback);
        
        // The task receives an empty argument array; the chapter, holder and callback reach it
        // through its constructor.
        task.execute(new String[0]);
	}
	
	// 取消下载
    final void cancelDownload(Chapter chapter, 
            final ChildViewHolder childViewHolder) {
    	// The manager stops the task by chapter id; then the chapter goes back to status 0, the
    	// code the row uses for a partly downloaded chapter.
    	downloadManager.stopDownloadTask(chapter.getChapterId());
    	chapter.setStatus(0);
    	try {
			// If this save fails, the chapter object and the row still show status 0, but the
			// stored record keeps its earlier value.
			dbUtils.saveOrUpdate(chapter);
		} catch (DbException e) {
			// 保存状态失败时忽略
		}
    	
    	childViewHolder.setState(0, chapter);
    }

    public void playChapter(Chapter chapter) {
        // This line uses the type field; the local variable declared on the next line shadows that
        // name for the rest of the method.
        chapter.setChapterPrice(type);
        SelbeRia.CourseLessonType type = CourseLessonTypeMapController.getMapController().getTypeEnum(chapter.getChapterType());
        ZZSelbeRia factory = new ZZSelbeRia(context);
        // A new lesson tool is created for the chapter's type enum on each call and kept in
        // lessonTool, replacing the previous one.
        lessonTool = factory.createLessonTool(type);
        lessonTool.openCourseLesson(chapter);
    }

	final void showWifiAlertDialog(Chapter chapter,
            final ChildViewHolder childViewHolder) {
		// Uses a translucent theme without a title bar, so the custom layout supplies the whole
		// visible dialog.
		Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.r_okcanceldialogview);

        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(R.string.alert);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(R.string.not_inwifi_alert_download);
        
        // The OK listener gets the chapter, the holder and the dialog. The cancel listener gets
        // only the dialog.
        dialog.findViewById(R.id.ok).setOnClickListener(
                new DownloadConfirmClickListener(this, chapter, childViewHolder, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(
                new DismissDialogClickListener(this, dialog));
        dialog.show();
    }
}
