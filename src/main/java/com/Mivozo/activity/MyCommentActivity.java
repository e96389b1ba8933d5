/*
 * Shows the user's comments in a list that supports pull-to-refresh and load-more, with a spinning
 * wheel while loading. onCreate first creates the handler, then binds views and attaches an
 * adapter that shares the comments list, then starts a background load thread. The handler, load
 * thread, retry listener and both list listeners each take this activity as their argument.
 * pageNum and loading hold the paging state, and the cancel button finishes the activity.
 */
package com.Mivozo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.LoadingProgress.ProgressWheel;
import com.Mivozo.adapter.MyCommentAdapter;
import com.Mivozo.service.ShelfCityService;
import com.Mivozo.widget.xlistview.IXListViewLoadMore;
import com.Mivozo.widget.xlistview.IXListViewRefreshListener;
import com.Mivozo.widget.xlistview.XListView;
import com.jg.weixue.R;
import com.jg.weixue.model.Comment;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivity implements
		View.OnClickListener {
	List<Comment> comments; // 新的评论的集合
	List<Comment> loadedComments; // 已经加载的评论的集合
	MyCommentAdapter adapter; // 我的评论的Adapter ListView

	ProgressWheel progressWheel; // 加载的小圆圈旋转
	LinearLayout loadingLayout; // 加载失败的整个界面

	int pageNum = 1;// 当前页码
	boolean loading = false;// 标识

	XListView listView;// 我的评论
	Handler mHandler;

	private ImageView cancelButton;// 取消按钮
	ShelfCityService service;

	// 上拉和刷新选项
	private IXListViewRefreshListener refreshListener=new MyCommentRefreshListener(this);
	private IXListViewLoadMore loadMoreListener=new MyCommentLoadMoreListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycomment);
		// Runs before loadComments, so mHandler is set before the load thread is started.
		initHandler();
		initViews();
		loadComments();
	}

	private void initViews() {
		loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
		// Stopping first means an already running wheel is restarted at the new speed rather than
		// left as it was.
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();
		listView =(XListView) findViewById(R.id.fragment_comment_listView);
		cancelButton = (ImageView) findViewById(R.id.activity_share_detail_cancel);
		service=new ShelfCityService();
		comments=new ArrayList<Comment>();
		adapter = new MyCommentAdapter(this);
		// The adapter gets the same list instance held in comments, not a copy made here.
		adapter.setComments(comments);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(refreshListener);
		listView.setPullLoadEnable(loadMoreListener);
		
		cancelButton.setOnClickListener(this);
		service=new ShelfCityService();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The wheel is stopped on pause, and nothing in this class restarts it.
		progressWheel.stopSpinning();
	}

	@SuppressLint("HandlerLeak") private void initHandler() {
		mHandler=new MyCommentHandler(this);
	}

	final void setRetryListener() {
		// Attaches the retry action to the reload button inside the failure layout.
		loadingLayout.findViewById(R.id.msg_get_fail_afresh_load).setOnClickListener(new MyCommentRetryListener(this));
	}
	

	final void loadComments(){
		// Each call starts a new thread; nothing here prevents overlapping loads.
		Thread thread = new MyCommentLoadThread(this);
		thread.start();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_share_detail_cancel:
			finish();
			break;

		}

	}

}
