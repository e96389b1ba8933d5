/*
 * Shows a course list in three tabs that differ only in the sort code, 0, 1 or 2, sent to the
 * server with each page request. Each tab keeps its own page counter and cached list, and on every
 * switch the adapter's single list is refilled from the active tab's cache. Pull-to-refresh,
 * load-more and the tab buttons all end in requestCourses, whose callback objects update the lists
 * and views. The handler and the scroll, item-click and retry listeners work on this activity's
 * package-visible fields.
 */
package com.TelroFen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LoadingProgress.ProgressWheel;
import com.TelroFen.adapter.OSCourseListAdapter;
import com.TelroFen.entity.OSCourseListEntity;
import com.DrariTia.HttpRequestSingleton;
import com.BravaRo.StatisticalBaseActivity;
import com.AlroRio.GetUserInfoForNew;
import com.WebAPI.PrivateBasicHttpHelper;
import com.AlvoRia.XListView;
import com.XUtils.http.RequestParams;
import com.jg.weixue.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OSCourseActivity extends StatisticalBaseActivity implements XListView.IXListViewListener {
	//是否存在当前实例
	static int instanceCount = 0;
	Intent intent = null;
	Context context;
	private TextView titleText;
	private Button newTabButton, commentTabButton, evaluationTabButton;
	private ImageView sortImage;
	private XListView listView;
	LinearLayout progressLayout, mainNetErrorLayout, net404Layout,
			netErrorLayout, bottomLoadingLayout;
	private LinearLayout retryLayout;
	ProgressWheel progressWheel;
	List<OSCourseListEntity> courseList, newCourses, commentCourses,
			evaluationCourses, loadedItems = new ArrayList<OSCourseListEntity>();
	OSCourseListAdapter adapter;
	boolean isRequesting = false;
	/**
	 * currentTab runs from 1 to 3 while switchTab takes 0 to 3: switchTab(0) sets currentTab to 1,
	 * and so on, while 3 opens the sort screen instead.
	 */
	int newPage = 1, commentPage = 1, evaluationPage = 1, currentTab = 1;
	private boolean commentFirstLoad = true, evaluationFirstLoad = true;
	/**
	 * Its queued messages are cleared in onDestroy, so none reach this activity after it is
	 * destroyed.
	 */
	Handler handler = new CourseMessageHandler(OSCourseActivity.this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course);
		titleText = (TextView) findViewById(R.id.activity_course_title_txt);
		String titleString = getIntent().getStringExtra("TitleTxt");
		// Appending "" turns a missing title extra into the text "null" instead of passing null.
		titleText.setText(titleString + "");
		activityName = getResources().getString(R.string.our_school) + ": "
				+ titleString;
		progressLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
		// Stopping first means the spinner always starts again from a stopped state, at speed 4.
		if (progressWheel.isSpinning)
			progressWheel.stopSpinning();
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();
		mainNetErrorLayout = (LinearLayout) findViewById(R.id.main_net_error_layout);
		net404Layout = (LinearLayout) findViewById(R.id.net_404_layout);
		netErrorLayout = (LinearLayout) findViewById(R.id.net_error_layout);
		retryLayout = (LinearLayout) findViewById(R.id.retry_loading_layout);

		bottomLoadingLayout = (LinearLayout) findViewById(R.id.bottom_loading_layout);

		context = OSCourseActivity.this;
		newTabButton = (Button) findViewById(R.id.activity_course_new_btn);
		commentTabButton = (Button) findViewById(R.id.activity_course_comment_more_btn);
		evaluationTabButton = (Button) findViewById(R.id.activity_course_evaluation_top_btn);
		sortImage = (ImageView) findViewById(R.id.activity_course_sort_img);
		listView = (XListView) findViewById(R.id.activity_course_listView);
		// Colour 0 is fully transparent, so list rows show no press highlight.
		listView.setSelector(new ColorDrawable(0));
		// Load-more starts switched off, so only pull-to-refresh works until it is enabled.
		listView.setPullLoadEnable(false);
		listView.setFooterDividersEnabled(false);
		listView.setXListViewListener(this);
		courseList = new ArrayList<OSCourseListEntity>();
		newCourses = new ArrayList<OSCourseListEntity>();
		commentCourses = new ArrayList<OSCourseListEntity>();
		evaluationCourses = new ArrayList<OSCourseListEntity>();
		// The adapter is given courseList itself, so later clear and addAll calls on that list
		// change what is displayed.
		adapter = new OSCourseListAdapter(OSCourseActivity.this, courseList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CourseItemClickListener(
				OSCourseActivity.this));
		listView.setOnScrollListener(new CourseScrollListener(
				OSCourseActivity.this));
		retryLayout.setOnClickListener(new CourseRefreshClickListener(
				OSCourseActivity.this));
		bindTabClickListeners();
		newTabButton.setSelected(true);
		// The screen opens on the first tab and fetches its page 1 with sort code 0, which is why
		// that tab has no first-load flag.
		currentTab = 1;
		newPage = 1;
		requestCourses(newPage + "", "0");
	}

	/**
	 * Posts the product id to the server; position goes to the callback so it can relate the reply
	 * to a list row.
	 */
	final void openCourseDetail(String productId, int position) {
		PrivateBasicHttpHelper httpHelper = PrivateBasicHttpHelper
				.getHelper(OSCourseActivity.this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("productid", productId);
		httpHelper.requestPostHandler("AppAddBrowseNumberForProductId",
				"http://www.school-server.example/api/PrivateApi/AppAddBrowseNumberForProductId", params,
				new CourseSubmitCallback(OSCourseActivity.this, position));
	}

	@Override
	public void onRefresh() {
		// Only the active tab's page is reset to 1 and its cache emptied before refetching; the
		// other tabs keep their data.
		switch (currentTab) {
		case 1:
			newPage = 1;
			newCourses.clear();
			break;
		case 2:
			commentPage = 1;
			commentCourses.clear();
			break;
		case 3:
			evaluationPage = 1;
			evaluationCourses.clear();
			break;
		}
		loadCurrentPage();
	}

	@Override
	public void onLoadMore() {
		// Fetches whatever page the active tab's counter holds; this method does not advance the
		// counter.
		loadCurrentPage();
	}

	private void loadCurrentPage() {
		switch (currentTab) {
		case 1:
			requestCourses(newPage + "", "0");
			break;
		case 2:
			requestCourses(commentPage + "", "1");
			break;
		case 3:
			requestCourses(evaluationPage + "", "2");
			break;
		}
	}

	final void requestCourses(final String currentPage, final String sortType) {
		PrivateBasicHttpHelper httpHelper = PrivateBasicHttpHelper
				.getHelper(OSCourseActivity.this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", currentPage);
		params.addBodyParameter("labelid", "0");
		params.addBodyParameter("categoryid", "0");
		params.addBodyParameter("sort", sortType);
		params.addBodyParameter("enterpriseid",
				GetUserInfoForNew.getEnterpriseid());
		// The sort code is added to the request name, so each tab's request has its own name, for
		// example AppGetHomePageTen1 for the second tab.
		httpHelper.requestPostHandler("AppGetHomePageTen" + sortType,
				"http://www.school-server.example/api/PrivateApi/AppGetHomePageTen", params,
				new CourseListRequestCallback(OSCourseActivity.this, sortType));
	}

	private void bindTabClickListeners() {
		newTabButton.setOnClickListener(new CourseTab0ClickListener(
				OSCourseActivity.this));
		commentTabButton.setOnClickListener(new CourseTab1ClickListener(
				OSCourseActivity.this));
		evaluationTabButton.setOnClickListener(new CourseTab2ClickListener(
				OSCourseActivity.this));
		sortImage.setOnClickListener(new CourseTab3ClickListener(
				OSCourseActivity.this));
	}

	final void selectTab(int which) {
		switch (which) {
		case 0:
			newTabButton.setSelected(true);
			commentTabButton.setSelected(false);
			evaluationTabButton.setSelected(false);
			newTabButton.setBackgroundResource(R.drawable.public_place_new_btn_full_shape);
			commentTabButton
					.setBackgroundResource(R.drawable.public_place_new_btn_shape);
			evaluationTabButton
					.setBackgroundResource(R.drawable.public_place_new_btn_shape);
			currentTab = 1;
			// The tab's cache is copied in rather than shared, so each tab's list can grow on its
			// own while the adapter keeps one list.
			courseList.clear();
			courseList.addAll(newCourses);
			adapter.setList(courseList);
			break;
		case 1:
			courseList.clear();
			courseList.addAll(commentCourses);
			adapter.setList(courseList);
			// The flag is cleared when the request is sent, not when it answers, so coming back to
			// this tab never sends the first fetch again; refresh does.
			if (commentFirstLoad) {
				progressLayout.setVisibility(View.VISIBLE);
				progressWheel.spin();
				requestCourses(commentPage + "", "1");
				commentFirstLoad = false;
			}
			newTabButton.setSelected(false);
			commentTabButton.setSelected(true);
			evaluationTabButton.setSelected(false);
			newTabButton.setBackgroundResource(R.drawable.public_place_new_btn_shape);
			commentTabButton
					.setBackgroundResource(R.drawable.public_place_new_btn_full_shape);
			evaluationTabButton
					.setBackgroundResource(R.drawable.public_place_new_btn_shape);
			currentTab = 2;
			break;
		case 2:
			courseList.clear();
			courseList.addAll(evaluationCourses);
			adapter.setList(courseList);
			if (evaluationFirstLoad) {
				progressLayout.setVisibility(View.VISIBLE);
				progressWheel.spin();
				requestCourses(evaluationPage + "", "2");
				evaluationFirstLoad = false;
			}
			newTabButton.setSelected(false);
			commentTabButton.setSelected(false);
			evaluationTabButton.setSelected(true);
			newTabButton.setBackgroundResource(R.drawable.public_place_new_btn_shape);
			commentTabButton
					.setBackgroundResource(R.drawable.public_place_new_btn_shape);
			evaluationTabButton
					.setBackgroundResource(R.drawable.public_place_new_btn_full_shape);
			currentTab = 3;
			break;
		// 排序
		case 3:
			// Sorting is done on a separate screen, and no tab state changes here.
			intent = new Intent(OSCourseActivity.this,
					OSCourseSortActivity.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * Ends both the refresh and the load-more indicators, then stamps the list header with the
	 * current local time in yyyy-MM-dd HH:mm:ss form.
	 */
	final void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String timeString = simpleDateFormat.format(new Date());
		listView.setRefreshTime(timeString);

	}

	public void BackImgOnClick(View v) {
		onBackPressed();
	}

	@Override
	protected void onPause() {
		// Stops the spinner while the screen is not in the foreground.
		progressWheel.stopSpinning();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Sets the count back to 0 rather than decrementing it.
		instanceCount = 0;
		// The shared request singleton is told to stop all its HTTP handlers before this screen's
		// handler queue is cleared.
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Reuses the loading overlay to show a failure: the spinner part is hidden, the message area
	 * shows msg, and the reload control inside it stays hidden.
	 */
	final void showRemind(String msg) {
		progressLayout.setVisibility(View.VISIBLE);
		progressLayout.findViewById(R.id.progress_loading).setVisibility(
				View.GONE);
		progressLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(
				View.VISIBLE);
		((TextView) progressLayout.findViewById(R.id.msg_get_fail_reason))
				.setText(msg);
		progressLayout.findViewById(R.id.msg_get_fail_afresh_load)
				.setVisibility(View.GONE);
	}
}
