/*
 * Full-screen player for a chapter's pages. onCreate keeps the screen on, builds a Chapter from
 * the intent ids and starts BookLoadRunnable on a background thread. setupPager expects pageIdMap,
 * pageInfos, mapPass, menuSources and mediaPath to be filled in by then. setupPager scales the
 * pager to the first page, orders the visible pages by pageIdMap, starts sound on the first
 * fragment and shows the page counter. The lifecycle methods send status values to MusicService
 * and stop it on destroy.
 */
package com.Mivozo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelbeRia.ChapterHelper;
import com.Login.MyApplication;
import com.Utils.UIUtils;
import com.XUtils.DbUtils;
import com.Mivozo.adapter.BookPlayFragmentAdapter;
import com.Mivozo.fragment.BookPlayFragment;
import com.Mivozo.utils.MusicService;
import com.jg.weixue.R;
import com.jg.weixue.model.Chapter;
import com.jg.weixue.model.MapPass;
import com.jg.weixue.model.SavePageInfo;
import com.jg.weixue.model.TreeSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class BookPlayActivity extends FragmentActivity {
	ViewPager viewPager;
	List<SavePageInfo> pageInfos, visiblePageInfos;
	BookPlayFragmentAdapter pagerAdapter;
	TextView pageIndexView;
	private DbUtils dbUtils;
	private TextView titleView;
	private String bookId, chapterId, bookName;
	String coursePath;
	String mediaPath;
	private Chapter chapter;

	Map<Integer, String> pageIdMap = null;
	List<TreeSource> menuSources = null;
	MapPass mapPass = null;
	Handler handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Added before super.onCreate and setContentView so the window keeps the screen on from
		// the start.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bookplay);
		dbUtils = DbUtils.create(this);
		initHandler();
		initViews();
	}

	private void initViews() {
		UIUtils.showLoadingDialog(this, null, "努力加载中...", false);

		Intent intent = getIntent();
		chapterId = intent.getStringExtra("chapterId");
		bookId = intent.getStringExtra("bookId");
		bookName = intent.getStringExtra("bookName");
		chapter = new Chapter();
		chapter.setBookId(bookId);
		chapter.setChapterId(chapterId);
		// The chapter is only a key holder: book id, chapter id and type "jgc" are what
		// ChapterHelper needs to resolve the course path.
		chapter.setChapterType("jgc");
		
		viewPager = (ViewPager)findViewById(R.id.start_view_pager);
		pageIndexView = (TextView)findViewById(R.id.book_play_current_index);
		titleView = (TextView) findViewById(R.id.book_play_title_bar_txt);
		titleView.setText(bookName);

		// Resolved before loadData starts the background thread.
		coursePath = ChapterHelper.getHelper()
				.getCourseLessonTargetPath(chapter);
		loadData();
	}
	/**
	 * 初始化Handler处理
	 */
	private void initHandler() {
		handler = new BookPlayHandler(this);
	}
    
	/**
	 * 加载数据
	 */
	@SuppressLint("SdCardPath")
	private void loadData(){
		// Loading runs on a new thread; BookLoadRunnable gets this activity to reach its fields.
		Thread t = new Thread(new BookLoadRunnable(this));
		t.start();
	}

	/**
	 * Does nothing to the pager when pageIdMap is null or empty, but still sets the page change
	 * listener. With entries, pageInfos must hold at least one item, since item 0 gives the page
	 * size.
	 */
	final void setupPager() {
		if (pageIdMap != null && pageIdMap.size() > 0) {
			int size;
			SavePageInfo temp = pageInfos.get(0);
			DisplayMetrics dMetrics = getResources().getDisplayMetrics();
			int screenWidth = dMetrics.widthPixels;
			int screenHeight = dMetrics.heightPixels;
			
			int pageWidth = (int)temp.getWidth();
			int pageHeight = (int)temp.getHeight();
			double widthScale = (double)screenWidth/pageWidth;
			double heightScale = (double)screenHeight/pageHeight;
			// Uses the smaller of the two scales so the whole page fits while keeping its aspect
			// ratio. For example, a 1080x1920 screen and a 768x1024 page give a width scale of
			// 1.40625 and a height scale of 1.875. The width scale wins, so the pager is 1080 by
			// 1440.
			if(widthScale<heightScale){
				MyApplication.getInstance().setBookScale(widthScale);
				viewPager.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (int)(pageHeight*widthScale)));
			}else{
				MyApplication.getInstance().setBookScale(heightScale);
				viewPager.setLayoutParams(new LinearLayout.LayoutParams((int)(pageWidth*heightScale), screenHeight));
			}
			
			if (visiblePageInfos == null) {
				visiblePageInfos = new ArrayList<SavePageInfo>();
			}
			size = pageIdMap.size();
			System.out.println(size);
			// pageIdMap is read by keys 0 to size-1 in order. Each key picks the first pageInfo
			// with that id, so the map sets the page order; ids with no match are skipped.
			for (int i = 0; i < size; i++) {
				String id = pageIdMap.get(i);
				int infoSize = pageInfos.size();
				for (int j = 0; j < infoSize; j++) {
					if (id.equals(pageInfos.get(j).getPageId())) {
						visiblePageInfos.add(pageInfos.get(j));
						break;
					}
				}
			}
			// The adapter is built only once and reused on later calls.
			if (pagerAdapter == null) {
				System.out.println("sortSavePageInfos: " + visiblePageInfos.size());
				pagerAdapter = new BookPlayFragmentAdapter(getSupportFragmentManager(), this, visiblePageInfos,
						mapPass, chapter,menuSources);
			}
			pagerAdapter.setViewPager(viewPager);
			viewPager.setAdapter(pagerAdapter);
			// Gets the fragment at position 0 through the adapter, so menu data and sound can
			// start on the first page before any swipe.
			BookPlayFragment f0 = (BookPlayFragment) pagerAdapter.instantiateItem(viewPager, 0);
			f0.setMenuData(menuSources);
			f0.startSound(mediaPath + "/");
			// The counter starts at page 1 of the number of matched pages.
			pageIndexView.setText("1/" + visiblePageInfos.size());
		}
		viewPager.setOnPageChangeListener(new BookPageChangeListener(this));
	}
	
	public void BookPlayBackOnclick(View v){
		finish();
	}
	
	/**
	 * Maps a page id to its pager position through the adapter.
	 */
	public void setCurrentPageId(String pageId) {
		viewPager.setCurrentItem(pagerAdapter.getIndexById(pageId));
	}

	@Override
	protected void onPause() {
		super.onPause();
		Intent intentService = new Intent();
		// Sends status 0 to MusicService on pause; onResume sends status 2.
		intentService.putExtra("status", 0);
		intentService.setClass(this, MusicService.class);
		startService(intentService);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Intent intentService = new Intent();
		intentService.setClass(this, MusicService.class);
		intentService.putExtra("status", 2);
		startService(intentService);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		UIUtils.closeLoadingDianlog();
		Intent intentService = new Intent(BookPlayActivity.this,
				MusicService.class);
		stopService(intentService);
		// Drops cached page bitmaps from memory along with stopping the service.
		MyApplication.getInstance().getBitmapUtils().clearMemoryCache();
		super.onDestroy();
	}

	public ViewPager getPager() {
		return viewPager;
	}

	public void setPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}
	
}
