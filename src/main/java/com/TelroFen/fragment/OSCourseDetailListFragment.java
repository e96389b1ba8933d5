/*
 * Lists a course's chapters in an expandable list, grouped under section titles, and fetches them
 * over HTTP. onCreate reads the course from the arguments and registers a download broadcast
 * receiver, which onDestroy unregisters. Once the view is built and a course is known, lazyLoad
 * picks the request chain by tag. An empty tag uses the private API, starting with chapters
 * outside any section; "Office" uses the public API. Each request hands this fragment to a
 * callback object. The package-private fields and non-private load methods are what the callbacks,
 * handler and listeners in this package reach.
 */
package com.TelroFen.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LoadingProgress.ProgressWheel;
import com.TelroFen.adapter.OSCourseDetailListExpandableListAdapter;
import com.TelroFen.entity.OSCourseDetailCourseTitleEntity;
import com.TelroFen.entity.OSCourseListEntity;
import com.DrariTia.HttpRequestSingleton;
import com.AlroRio.GetUserInfoForNew;
import com.WebAPI.PrivateBasicHttpHelper;
import com.WebAPI.PublicBasicHttpHelper;
import com.XUtils.http.RequestParams;
import com.jg.weixue.R;
import com.jg.weixue.model.Chapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OSCourseDetailListFragment extends Fragment {

	/**
	 * Inflated once and kept across view recreation so initViews and the first load run only once.
	 */
	private View view;
	/**
	 * Taken from the arguments. onCreateView starts loading only when it is non-null.
	 */
	OSCourseListEntity courseEntity;
	OSCourseDetailListExpandableListAdapter adapter;
	ExpandableListView expandableListView;
	/**
	 * Handed to the adapter in initViews as its group data, with chapterMap as the child data.
	 */
	List<OSCourseDetailCourseTitleEntity> titleEntities;
	HashMap<String, List<Chapter>> chapterMap;
	List<OSCourseDetailCourseTitleEntity> titles = new ArrayList<OSCourseDetailCourseTitleEntity>();
	List<Chapter> chapters;
	List<Chapter> sectionChapters;
	ProgressWheel progressWheel;
	LinearLayout loadingLayout;

	int lastPosition = 0;
	int currentPosition = 0;
	/**
	 * Chooses the request chain in lazyLoad. Empty selects the private chapter API and "Office"
	 * the public one. Any other value sends no request and only shows the spinner.
	 */
	String tag = "";
	
	/**
	 * Receives message 5 from onActivityResult. All its pending messages are removed in onDestroy.
	 */
	Handler handler = new CourseDetailMessageHandler(OSCourseDetailListFragment.this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments courseEntity stays null and onCreateView only shows the spinner.
		Bundle bundle = getArguments();
		if (bundle != null) {
			courseEntity = (OSCourseListEntity) bundle
					.getSerializable("CourseEntity");
		}
		/*
		 * 注册广播接收者
		 */
		registerDownloadReceiver();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// On later calls the stored view is returned instead of inflating again. A view can have
		// only one parent, so it is first detached from the old container.
		if (view == null) {
			view = inflater
					.inflate(R.layout.course_detail_view_pager_two_layout,
							container, false);
			initViews();
			// Without a course no request is sent and the spinner keeps running.
			if (courseEntity != null) {
				lazyLoad();
			}else{
				loadingLayout.setVisibility(View.VISIBLE);
				progressWheel.spin();
			}
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		return view;
	}

	private void initViews() {
		loadingLayout = (LinearLayout) view
				.findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) view
				.findViewById(R.id.progress_loading_view);
		loadingLayout.setBackgroundResource(R.color.white);
		// Clears any leftover spin before setting the speed used by later spins.
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		titleEntities = new ArrayList<OSCourseDetailCourseTitleEntity>();
		chapterMap = new HashMap<String, List<Chapter>>();
		sectionChapters = new ArrayList<Chapter>();
		expandableListView = (ExpandableListView) view
				.findViewById(R.id.fragment_course_detail_list_expandable_list);
		// The adapter receives courseEntity as it is at this moment.
		adapter = new OSCourseDetailListExpandableListAdapter(courseEntity,
				getActivity(), titleEntities, chapterMap);
		expandableListView.setAdapter(adapter);
		expandableListView.setOnGroupClickListener(new GroupClickListener(OSCourseDetailListFragment.this));
		expandableListView.setOnChildClickListener(new ChildClickListener(OSCourseDetailListFragment.this));
	}

	public void lazyLoad() {
		loadingLayout.setVisibility(View.VISIBLE);
		progressWheel.spin();
		// The empty-tag branch runs first, so an unset tag always takes the private API.
		if (TextUtils.isEmpty(tag)) {
			loadNoSectionChapters(courseEntity.getProductId());
		} else {
			if (tag.equals("Office")) {
				// The adapter type is set before the request so rows are built with it when the
				// replies arrive.
				adapter.setType("3");
				loadPublicChapters(courseEntity.getProductId());
			}
		}
	}

	/**
	 * 加载没有父级的章节
	 * 
	 * @param productId
	 *            课程ID
	 */
	private void loadNoSectionChapters(String productId) {
		// Posts productid to the private no-section chapter endpoint. CourseHeadAltCallBack
		// receives the reply together with this fragment.
		PrivateBasicHttpHelper privateBasicHttpHelper = PrivateBasicHttpHelper
				.getHelper(getActivity());
		RequestParams params = new RequestParams();
		params.addBodyParameter("productid", productId);
		privateBasicHttpHelper.requestPostHandler(
				"AppGetNoSectionChapterByProductId",
				"http://www.school-api.example/api/PrivateApi/AppGetNoSectionChapterByProductId", params,
				new CourseHeadAltCallBack(OSCourseDetailListFragment.this));
	}

	/**
	 * 根据课程ID获取父节点章节信息
	 * 
	 * @param productId
	 *            课程ID
	 */
	final void loadSectionInfo(String productId) {
		// Same private helper and productid parameter as loadNoSectionChapters, but the reply goes
		// to CourseTitleAltCallBack.
		PrivateBasicHttpHelper privateBasicHttpHelper = PrivateBasicHttpHelper
				.getHelper(getActivity());
		RequestParams params = new RequestParams();
		params.addBodyParameter("productid", productId);
		privateBasicHttpHelper.requestPostHandler(
				"AppGetSectionInfoById",
				"http://www.school-api.example/api/PrivateApi/AppGetSectionInfoById", params,
				new CourseTitleAltCallBack(OSCourseDetailListFragment.this));
	}

	/**
	 * 根据父节点id获取当前登录用户下面的章节
	 * 
	 * @param titleEntity
	 *            父章节实体
	 * @param sectionId
	 *            父节点id
	 */
	final void loadProductInfo(OSCourseDetailCourseTitleEntity titleEntity,
			String sectionId) {

		PrivateBasicHttpHelper privateBasicHttpHelper = PrivateBasicHttpHelper
				.getHelper(getActivity());
		// The request sends the section id plus the current user's id from GetUserInfoForNew.
		RequestParams params = new RequestParams();
		params.addBodyParameter("sectionid", sectionId);
		params.addBodyParameter("userid", GetUserInfoForNew.getUserId());
		// titleEntity goes to CourseChapterAltCallBack with this fragment, tying the reply to that
		// section's request.
		privateBasicHttpHelper
				.requestPostHandler(
						"AppGetProductInfoById",
						"http://www.school-api.example/api/PrivateApi/AppGetProductInfoById",
						params,
						new CourseChapterAltCallBack(
								OSCourseDetailListFragment.this, titleEntity));
	}

	final void showDownloadDialog(Chapter chapter,
			OSCourseDetailListExpandableListAdapter.ChildViewHolder childViewHolder) {
		// A translucent theme and no title feature leave only the custom ok/cancel layout on
		// screen.
		final Dialog dialog = new Dialog(getActivity(),
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.r_okcanceldialogview);
		TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
		title.setText(R.string.alert);
		TextView message = (TextView) dialog.findViewById(R.id.dialog_message);
		message.setText(R.string.not_inwifi_alert_download);
		// Both buttons get the same dialog instance. OK also carries the chapter and the row's
		// view holder to DownloadClickListener.
		dialog.findViewById(R.id.ok).setOnClickListener(
				new DownloadClickListener(OSCourseDetailListFragment.this,
						chapter, childViewHolder, dialog));
		dialog.findViewById(R.id.cancel).setOnClickListener(
				new DismissClickListener(OSCourseDetailListFragment.this,
						dialog));
		dialog.show();
	}

	/**
	 * Reuses the loading overlay as an error panel. The spinner is stopped and hidden, and the
	 * failure box shows the given text with the reload control hidden.
	 */
	final void showLoadFailure(String time) {
		progressWheel.stopSpinning();
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.findViewById(R.id.progress_loading).setVisibility(
				View.GONE);
		loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(
				View.VISIBLE);
		TextView reason = (TextView) loadingLayout
				.findViewById(R.id.msg_get_fail_reason);
		reason.setText(time);
		loadingLayout.findViewById(R.id.msg_get_fail_afresh_load)
				.setVisibility(View.GONE);
	}
	
	@Override
	public void onPause() {
		// Stops the spinner when the fragment pauses.
		progressWheel.stopSpinning();
		super.onPause();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 666 is handled here. In an OK result a FlushTag of 1 is forwarded to
		// the handler as message 5; a missing extra reads as 0 and is ignored.
		if (requestCode == 666) {
			// 判断操作是否成功
			if (resultCode == getActivity().RESULT_OK) {
				int flushTag = data.getIntExtra("FlushTag", 0);
				if (flushTag == 1) {
					Message message = new Message();
					message.what = 5;
					handler.sendMessage(message);
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onDestroy() {
		// Stops all HTTP handlers held by the shared request singleton and drops every queued
		// handler message, so none is delivered after destruction.
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		handler.removeCallbacksAndMessages(null);
		// Undoes the registration made in onCreate, using the activity both times.
		getActivity().unregisterReceiver(downloadReceiver);
		super.onDestroy();
	}

	private void registerDownloadReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		// Only COURSE_DOWNLOAD_ACTION broadcasts reach downloadReceiver.
		myIntentFilter.addAction("COURSE_DOWNLOAD_ACTION");
		// 注册广播
		getActivity().registerReceiver(downloadReceiver, myIntentFilter);
	}

	/**
	 * Field initializers run during construction, before onCreate, so registerDownloadReceiver
	 * never passes null.
	 */
	private BroadcastReceiver downloadReceiver = new CourseDownloadReceiver(
			OSCourseDetailListFragment.this);

	/**
	 * 加载当前权限下面的章节信息
	 * 
	 * @param id
	 *            课程ID
	 */
	private void loadPublicChapters(String id) {

		// Unlike the private helper, the public one is obtained without a Context.
		PublicBasicHttpHelper publicBasicHttpHelper = PublicBasicHttpHelper
				.getHelper();
		RequestParams params = new RequestParams();
		// The public API names the course parameter mainid where the private one uses productid.
		params.addBodyParameter("mainid", id);
		publicBasicHttpHelper
				.requestPostHandler(
						"AppGetWRChapterInfoByNOSectionId",
						"http://www.school-api.example/api/PublicApi/AppGetWRChapterInfoByNOSectionId", params,
						new CourseHeadCallBack(OSCourseDetailListFragment.this));
	}

	/**
	 * 根据父节点章节ID获取父节点章节信息
	 * 
	 * @param productId
	 *            父节点id
	 */
	final void loadPublicSectionInfo(String productId) {
		// Public counterpart of loadSectionInfo, sending mainid. The reply goes to
		// CourseTitleCallBack.
		PublicBasicHttpHelper publicBasicHttpHelper = PublicBasicHttpHelper
				.getHelper();
		RequestParams params = new RequestParams();
		params.addBodyParameter("mainid", productId);
		publicBasicHttpHelper
				.requestPostHandler("AppGetWRSectionInfoById",
						"http://www.school-api.example/api/PublicApi/AppGetWRSectionInfoById", params,
						new CourseTitleCallBack(OSCourseDetailListFragment.this));
	}

	/**
	 * 根据父节点id获取父节点下面的子章节信息
	 * 
	 * @param titleEntity
	 *            父章节实体
	 * @param sectionId
	 *            父节点id
	 */
	final void loadPublicChapterBySection(
			OSCourseDetailCourseTitleEntity titleEntity, String sectionId) {
		PublicBasicHttpHelper publicBasicHttpHelper = PublicBasicHttpHelper
				.getHelper();
		RequestParams params = new RequestParams();
		// Like loadProductInfo, this sends the user id with the section id. titleEntity goes to
		// CourseChapterCallBack.
		params.addBodyParameter("sectionid", sectionId);
		params.addBodyParameter("userid", GetUserInfoForNew.getUserId());
		publicBasicHttpHelper.requestPostHandler(
				"AppGetWRChapterInfoBySectionId",
				"http://www.school-api.example/api/PublicApi/AppGetWRChapterInfoBySectionId", params,
				new CourseChapterCallBack(OSCourseDetailListFragment.this,
						titleEntity));
	}
}
