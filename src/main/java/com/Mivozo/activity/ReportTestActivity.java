/*
 * Lists electronic test results (Examination items) in a pull-to-refresh scroll view. onCreate
 * builds the views and adapter first, then runs a fetch task through HttpUtilss. Pull-to-refresh
 * and the retry button are handled by separate listener objects, and the tasks and the handler are
 * each constructed with this activity. getReportTest runs a refresh task, while loadData runs the
 * first fetch. onPause stops the loading wheel.
 */
package com.Mivozo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.LoadingProgress.ProgressWheel;
import com.Utils.pulltofresh.PullToRefreshScrollView;
import com.Mivozo.adapter.ReportAdapter;
import com.Mivozo.service.BookCityService;
import com.Mivozo.utils.HttpUtilss;
import com.Mivozo.widget.NoScrollListView;
import com.jg.weixue.R;
import com.jg.weixue.model.Examination;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子化测评
 * 
 */
@SuppressLint("HandlerLeak")
public class ReportTestActivity extends BaseActivity {

	/** 电子化测评列表 */
	private NoScrollListView listView;

	/** bookCityService，方便使用里面的方法 */
	BookCityService bookCityService;

	/** 电子化测评适配器 */
	ReportAdapter reportAdapter;

	/** listView刷新 */
	PullToRefreshScrollView refreshView;

	/** 电子化测评的数据 */
	protected List<Examination> result;

	/** 完整数据，用于 刷新和加载更多后重新拼接数据 */
	protected List<Examination> new_result;

	/**
	 * Paging start values: page index 0 and 10 items per page.
	 */
	protected int pageIndex = 0;
	protected int pageSize = 10;

	/** 转圈 */
	ProgressWheel progressWheel;

	/** 加载异常页面布局 */
	LinearLayout loadingLayout;

	/** true:现在正在刷新，false ： 刷新完毕 */
	boolean isRefreshing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reporttest);
		initViews();
		loadData();
	}

	private void initViews() {
		// The service is created before the views because the listeners and tasks created later
		// are given this activity and can reach its fields.
		bookCityService = new BookCityService();
		loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		// Any running wheel is stopped before being restarted at speed 4 for the first load.
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();

		refreshView = (PullToRefreshScrollView) findViewById(R.id.fragment_test_xlistview);
		listView = (NoScrollListView) findViewById(R.id.fragment_test_popular_listview);
		result = new ArrayList<Examination>();
		reportAdapter = new ReportAdapter(this);
		// The adapter is handed the same result list object that this class keeps in its result
		// field.
		reportAdapter.setBooks(result); // 为适配器添加数据源
		listView.setAdapter(reportAdapter);

		listView.setOnItemClickListener(new ReportTestItemClickListener(this));
		refreshView.setOnRefreshListener(new ReportTestRefreshListener(this));
	}

	/**
	 * Initialised when the activity instance is created, so it exists before onCreate starts any
	 * task.
	 */
	Handler mHandler = new ReportTestHandler(this);

	/**
	 * 获取电子化测评的数据
	 */
	protected void getReportTest() {
		// Hands the refresh task to HttpUtilss; getReportTest runs ReportTestRefreshTask, whereas
		// loadData runs ReportTestFetchTask.
		HttpUtilss.execute(new ReportTestRefreshTask(this));
	}

	/**
	 * 首次访问,开子线程获取数据
	 */
	final void loadData() {
		HttpUtilss.execute(new ReportTestFetchTask(this));
	}

	final void initRetryButton() {
		// The retry button sits inside the loading layout, so it can only be tapped while that
		// layout is visible.
		loadingLayout.findViewById(R.id.msg_get_fail_afresh_load).setOnClickListener(new ReportTestRetryClickListener(this));
	}

	public void doClick(View view) {
		finish();
	}

	/**
	 * 退出当前界面时，关闭progressWheel
	 */
	@Override
	protected void onPause() {
		super.onPause();
		progressWheel.stopSpinning();
	}

}
