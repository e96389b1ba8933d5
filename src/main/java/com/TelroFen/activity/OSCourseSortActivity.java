/*
 * Shows the enterprise's course categories in a pull-to-refresh list. onCreate starts the progress
 * wheel, disables loading more and sends the first category request. The reply goes to
 * CourseSortCallback, and the activity's CourseSortHandler holds a reference to it. A refresh
 * resets page to 1 and requests again, and updateRefreshTime ends both list animations and shows
 * when the list was last updated.
 */
package com.TelroFen.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.LoadingProgress.ProgressWheel;
import com.TelroFen.adapter.OSCourseSortAdapter;
import com.DrariTia.HttpRequestSingleton;
import com.AlroRio.GetUserInfoForNew;
import com.WebAPI.PrivateBasicHttpHelper;
import com.AlvoRia.XListView;
import com.XUtils.http.RequestParams;
import com.jg.weixue.R;
import com.jg.weixue.model.Category;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OSCourseSortActivity extends Activity implements XListView.IXListViewListener {

	// 课程列表
	XListView listView;
	OSCourseSortAdapter adapter;
	// 课程列表数据源
	List<Category> loadedCategories;
	/**
	 * The adapter is built on this list, so replies must change this same instance for the list
	 * view to show them.
	 */
	List<Category> categories;

	// 滚轮视图
	LinearLayout progressLayout;
	ProgressWheel progressWheel;

	/**
	 * Reset to 1 on create and on refresh; onLoadMore requests again with the current value.
	 */
	int page = 1;

	Handler handler = new CourseSortHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_our_school_course_sort);

		listView = (XListView) findViewById(R.id.activity_course_sort_listView);
		// 滚轮视图
		progressLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
		progressLayout.setBackgroundColor(getResources().getColor(R.color.white));

		// A wheel that is already spinning is stopped first, so it starts again with speed 4.
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();

		listView.setSelector(new ColorDrawable(0));
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);

		categories = new ArrayList<Category>();

		adapter = new OSCourseSortAdapter(this, categories);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CourseSortItemClickListener(this));
		page = 1;
		requestCategories(String.valueOf(page));
	}

	private void requestCategories(String page2) {
		PrivateBasicHttpHelper courseHelper = PrivateBasicHttpHelper.getHelper(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("enterpriseid", GetUserInfoForNew.getEnterpriseid());
		// The request body holds the enterprise id of the current user. Under the tag
		// "AppGetCategory" the reply is sent to CourseSortCallback.
		courseHelper.requestPostHandler("AppGetCategory", "http://api.example/api/PrivateApi/AppGetCategory", params, new CourseSortCallback(this));
	}

	@Override
	public void onRefresh() {
		page = 1;
		requestCategories(String.valueOf(page));
	}

	@Override
	public void onLoadMore() {
		requestCategories(String.valueOf(page));
	}

	/**
	 * Ends both the refresh and the load-more animations and shows the current time as "yyyy-MM-dd
	 * HH:mm:ss", for example "2024-01-05 09:30:00".
	 */
	final void updateRefreshTime() {
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");	
		String date = sdf.format(new Date());
		listView.setRefreshTime(date);
	}

	@Override
	protected void onDestroy() {
		// All HTTP handlers in the shared singleton are stopped, then pending handler messages are
		// removed, so no reply reaches this activity after it has been destroyed.
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	public void BackImgOnClick(View v) {
		onBackPressed();
	}
	
}
