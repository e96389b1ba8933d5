/*
 * Search screen for shares, with pull-to-refresh and load-more. The search key from the intent is
 * placed in the search box, and search() reads the box. A non-empty key resets the page to 1,
 * clears the list and starts BookShareLoadThread. isFirst and hasMore are read by refreshShare to
 * choose between an in-place update and a new search. A broadcast receiver is registered while
 * views are built and unregistered in onDestroy.
 */
package com.Mivozo.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.LoadingProgress.ProgressWheel;
import com.Utils.UIUtils;
import com.Mivozo.adapter.ShareAdapter;
import com.Mivozo.service.ShelfCityService;
import com.Mivozo.utils.StringUtil;
import com.Mivozo.widget.xlistview.IXListViewLoadMore;
import com.Mivozo.widget.xlistview.IXListViewRefreshListener;
import com.Mivozo.widget.xlistview.XListView;
import com.jg.weixue.R;
import com.jg.weixue.model.Share;

import java.util.ArrayList;
import java.util.List;

public class BookShareFragmentActivity extends BaseActivity {
	ShelfCityService service;
	List<Share> shares, loadedShares;
	ShareAdapter shareAdapter;// 适配器
	XListView listView;// 下拉listview

	/**
	 * Reset to 1 by every new search.
	 */
	int pageNum = 1; // 分页加载的页码
	ProgressWheel progressWheel;
	LinearLayout loadingLayout;
	View emptyView = null;
	private View view = null;
	String searchKey;
	String id;
	EditText searchEdit;
	private Button backButton;
	private Button cancelButton;
	private ImageButton searchButton;
	boolean isLoading = false;
	boolean isFirst = false;
	boolean hasMore = true;
	int currentIndex = 0;
	private String shareType;
	
	Handler mHandler;
	/**
	 * Field initializers run before onCreate, so these listeners and shareReceiver already exist
	 * when initViews hands them to the list or registers them.
	 */
	private IXListViewRefreshListener refreshListener = new ShareRefreshListener(
			this);
	private IXListViewLoadMore loadMoreListener = new ShareLoadMoreListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharesearch);
		searchKey = getIntent().getStringExtra("searchKey");
		// The "Share" extra must be present, because initViews calls equals on it; the value
		// "Share" picks the Q&A hint and icon, and any other value picks the course hint.
		shareType = getIntent().getStringExtra("Share");
		initHandler();
		initViews();
		search();
	}
	/**
	 * 初始化Handler处理
	 */
	@SuppressLint("HandlerLeak")
	private void initHandler() {
		mHandler = new ShareListHandler(this);
	}

	@TargetApi(9)
	private void initViews() {
		searchEdit = (EditText) findViewById(R.id.fragment_search_edit_search);
		backButton = (Button) findViewById(R.id.activity_book_category_back);
		cancelButton = (Button)findViewById(R.id.activity_txt_cancle);
		cancelButton.setOnClickListener(new ShareBackClickListener(this));
		listView = (XListView) findViewById(R.id.fragment_bookshare_listView);
		searchButton = (ImageButton) findViewById(R.id.fragment_search_btn_search);
		searchButton.setOnClickListener(new ShareSearchClickListener(this));
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setPullRefreshEnable(refreshListener);
		listView.setPullLoadEnable(loadMoreListener);
		loadingLayout = (LinearLayout)findViewById(R.id.progress_loading_layout);

		progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
		// Stops a wheel that is already spinning before setting the speed and starting it again.
		if (progressWheel.isSpinning)
			progressWheel.stopSpinning();
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();
		
		// Fills the box with the intent key, because search() reads the key back from the box, not
		// from the field.
		searchEdit.setText(searchKey);
		if(shareType.equals("Share")){
			searchEdit.setHint("知识问答:输入搜索内容");
			searchButton.setImageResource(R.drawable.knownimg);
		}else{
			searchEdit.setHint("课程名称:输入搜索内容");
			searchButton.setImageResource(R.drawable.bookimg);
		}
		
		searchEdit.setOnEditorActionListener(new ShareEditorActionListener(this));
		backButton.setOnClickListener(new BookShareBackClickListener(this));
		service = new ShelfCityService();
		shares = new ArrayList<Share>();
		shareAdapter = new ShareAdapter(BookShareFragmentActivity.this);
		shareAdapter.setShares(shares);
		listView.setAdapter(shareAdapter);
		listView.setOnItemClickListener(new BookShareItemClickListener(this));

		IntentFilter filter = new IntentFilter("com.jg.book_phone.share");
		// Must stay paired with unregisterReceiver in onDestroy.
		registerReceiver(shareReceiver, filter);
	}
	
	private BroadcastReceiver shareReceiver = new ShareCommentReceiver(this);
	@Override
	protected void onPause() {
		progressWheel.stopSpinning();
		super.onPause();
	}
	@Override
	public void onDestroy() {
		unregisterReceiver(shareReceiver);
		super.onDestroy();
	}
	public void refreshShare() {
		// With isFirst set, the list is updated at once and BookShareUpdateTask runs 50 ms later.
		// Without isFirst, a full search is run only when hasMore is false. Otherwise nothing
		// happens.
		if (isFirst) {
			listView.update();
			mHandler.postDelayed(new BookShareUpdateTask(this), 50);
		} else if (!hasMore) {
			loadingLayout.findViewById(R.id.progress_loading)
					.setVisibility(View.VISIBLE);
			loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(
					View.GONE);
			search();
		}
	}

	final void search() {
		UIUtils.hideSystemKeyBoard(BookShareFragmentActivity.this, searchEdit);
		searchKey = searchEdit.getText().toString().trim();
		// An empty or blank key only shows a toast; the list and page number are left as they
		// were.
		if (StringUtil.isEmpty(searchKey)) {
			UIUtils.showToast(this, "搜索内容不能为空", 600);
		} else {
			loadingLayout.findViewById(R.id.progress_loading)
					.setVisibility(View.VISIBLE);
			loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(
					View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			progressWheel.setSpinSpeed(4);
			progressWheel.spin();
			pageNum = 1;
			// Old results are cleared and the adapter notified before the thread starts, so stale
			// rows vanish while the new page loads.
			if (shares != null && shares.size() > 0) {
				shares.clear();
			}
			shareAdapter.notifyDataSetChanged();
			BookShareLoadThread shareLoadThread = new BookShareLoadThread(this);
			shareLoadThread.start();
		}
	}
}
