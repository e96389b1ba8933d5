/*
 * Shows the exam list in a pull-to-refresh scroll view that pulls from both ends, and starts a
 * background load the first time its view is built. Loading and refreshing go through HttpUtilss
 * as helper objects. Those helpers, the item click listener, the refresh listener and mHandler are
 * each given this fragment, so its package-visible fields such as result, adapter and isLoading
 * are open to them. A receiver for the "JPUSH_ACTION_FLUSH" action is registered in onCreate and
 * unregistered in onDestroy, so the two calls stay paired over the fragment's life.
 */
package com.Mivozo.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ObteTo.PushMsgManager;
import com.LoadingProgress.ProgressWheel;
import com.Utils.pulltofresh.PullToRefreshBase;
import com.Utils.pulltofresh.PullToRefreshScrollView;
import com.Mivozo.JpushMsg.JPushLocalizeManager;
import com.Mivozo.adapter.ExaminationAdapter;
import com.Mivozo.service.BookCityService;
import com.Mivozo.utils.HttpUtilss;
import com.Mivozo.widget.NoScrollListView;
import com.jg.weixue.R;
import com.jg.weixue.model.Examination;

import java.util.ArrayList;
import java.util.List;

/** 测验 */
@SuppressLint("HandlerLeak")
public class ExaminationFragment extends BaseFragment{
	
	protected int pageIndex = 0;
	protected int pageSize = 10;
	protected List<Examination> result;
	protected List<Examination> new_result;
	private View view;
	private NoScrollListView listView;
	ExaminationAdapter adapter;
	PullToRefreshScrollView scrollView;
	boolean isLoading = false;
	BookCityService bookCityService;
	int currentPage = 0;
	LinearLayout loadingLayout;
	List<String> productIds;
	Intent intent = null;
	ProgressWheel progressWheel;
	PushMsgManager pushManager;
	String key;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerJpushReceiver();
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		pushManager  = new PushMsgManager(getActivity());
		List<JPushLocalizeManager> appRuntimeJPushLocalizeManager = pushManager.getAppRuntimeJPushLocalizeManager();
		// The size check guards get(2). With fewer than three entries, productIds stays null and
		// the adapter is built with null.
		if(appRuntimeJPushLocalizeManager!=null &&appRuntimeJPushLocalizeManager.size()>2) {
			productIds = appRuntimeJPushLocalizeManager.get(2).getProductIds();
		}
		// The inflated view is kept across calls, so inflation, setup and the first load happen
		// once per fragment instance. On later calls the view is detached from its old parent,
		// because a view that still has a parent cannot be added to a new container.
		if(view == null){
			view = inflater.inflate(R.layout.fragment_test, null);
			initViews(view);
			loadData();
		}else{
			if (view.getParent() != null){
				ViewGroup group =(ViewGroup) view.getParent();
				group.removeView(view);
			}
		}
		return view;
	}
	
	/** 加载网络数据 */
	private void loadData() {
		HttpUtilss.execute(new ExaminationLoader (this));
	}
	
	private void initViews(View view) {
		bookCityService = new BookCityService();
		loadingLayout = (LinearLayout) view.findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) view.findViewById(R.id.progress_loading_view);
		// Any running spin is stopped first, so the speed of 4 is set before spinning restarts.
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();
		scrollView = (PullToRefreshScrollView) view.findViewById(R.id.fragment_test_xlistview);
		listView = (NoScrollListView) view.findViewById(R.id.fragment_test_popular_listview);
		result = new ArrayList<Examination>();
		adapter = new ExaminationAdapter(getActivity(),productIds);
		adapter.setBooks(result);
		listView.setAdapter(adapter);
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener(new ExaminationItemClickListener(this));
		scrollView.setOnRefreshListener(new ExaminationRefreshListener(this));
	}
	
	/**
	 * Assigned at construction, so it is non-null before onCreate or onCreateView runs.
	 */
	Handler mHandler = new ExaminationHandler(this);
	
	@Override
	public void onPause() {
		super.onPause();
		progressWheel.stopSpinning();
	}
	
	protected void getExamination() {
		HttpUtilss.execute(new ExaminationRefreshTask(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The branch is chosen by resultCode, not requestCode. Result code 2 forwards the returned
		// "key" extra to mHandler as a message with what 3.
		switch (resultCode) {
			case 2:
				key =data.getExtras().getString("key");
				Message message = Message.obtain(mHandler,3,key);
				mHandler.sendMessage(message);
				break;
		}
	}
	
	/**
	 * Built at construction, so it already exists when onCreate registers it.
	 */
	private BroadcastReceiver refreshReceiver = new ExaminationFlushReceiver(this);
	
	/** 页面消失时处理广播 */
	@Override
	public void onDestroy() {
		getActivity().unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}
	
	private void registerJpushReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("JPUSH_ACTION_FLUSH");
		getActivity().registerReceiver(refreshReceiver, filter);
	}
	
}
