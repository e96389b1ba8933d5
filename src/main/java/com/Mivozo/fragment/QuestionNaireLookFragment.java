/*
 * Shows a questionnaire list in a pull-to-refresh scroll view that pulls from both ends. Loading,
 * retrying, refreshing, item clicks and messages are delegated to helper objects that each receive
 * this fragment. Unlike a load that runs only once, data is requested both when the view is first
 * built and on every resume.
 */
package com.Mivozo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.LoadingProgress.ProgressWheel;
import com.Utils.pulltofresh.PullToRefreshBase;
import com.Utils.pulltofresh.PullToRefreshScrollView;
import com.Mivozo.adapter.QuestionNaireLookAdapter;
import com.Mivozo.service.BookCityService;
import com.Mivozo.utils.HttpUtilss;
import com.Mivozo.widget.NoScrollListView;
import com.jg.weixue.R;
import com.jg.weixue.model.Examination;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
/**调查问卷*/
public class QuestionNaireLookFragment extends BaseFragment {
	
	protected int pageIndex = 0;
	protected int pageSize = 10;
	protected List<Examination> result;
	protected List<Examination> new_result;
	private NoScrollListView listView;
	QuestionNaireLookAdapter adapter;
	private View view;
	PullToRefreshScrollView scrollView;
	boolean isLoading = false;
	BookCityService bookCityService;
	LinearLayout loadingLayout;
	ProgressWheel progressWheel;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept per instance; a reused one is detached from its old parent so
		// it can be returned again.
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
	
	@Override
	public void onPause() {
		super.onPause();
		progressWheel.stopSpinning();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// onResume runs after onCreateView, so the first display starts loadData twice, and every
		// later resume starts another load.
		loadData();
	}
	
	/**
	 * Depends on initViews having assigned loadingLayout.
	 */
	final void bindRetryButton() {
		loadingLayout.findViewById(R.id.msg_get_fail_afresh_load).setOnClickListener(
				new QuestionNaireLookRetryListener(this));
	}
	
	final void loadData() {
		HttpUtilss.execute(new QuestionNaireLookLoadTask(this));
	}
	
	private void initViews(View view) {
		bookCityService = new BookCityService();
		loadingLayout = (LinearLayout) view.findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) view.findViewById(R.id.progress_loading_view);
		// Any running spin is stopped so the speed of 4 applies when spinning restarts.
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();
		scrollView = (PullToRefreshScrollView) view.findViewById(R.id.fragment_test_xlistview);
		listView = (NoScrollListView) view.findViewById(R.id.fragment_test_popular_listview);
		result = new ArrayList<Examination>();
		adapter = new QuestionNaireLookAdapter(getActivity());
		adapter.setBooks(result);
		listView.setAdapter(adapter);
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener(new QuestionNaireLookItemClickListener(this));
		scrollView.setOnRefreshListener(new QuestionNaireLookRefreshListener(this));
	}
	
	/**
	 * Assigned at construction, so it is non-null before any lifecycle callback.
	 */
	Handler mHandler = new QuestionNaireLookHandler(this);
	
	protected void getExamination() {
		HttpUtilss.execute(new QuestionNaireLookPageTask(this));
	}
	
}
