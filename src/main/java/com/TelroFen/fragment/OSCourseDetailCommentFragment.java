/*
 * Lists the comments of one course in a pull-to-refresh list, reading the course and a tag from
 * the fragment arguments. An empty tag sends the private product-share request, and the tag
 * "Office" sends the public review request. Both requests carry the course's ProductId, the
 * current pageNum and the user id; any other tag sends nothing. Results come back through callback
 * objects bound to this fragment. A broadcast receiver bound to this fragment is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.TelroFen.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LoadingProgress.ProgressWheel;
import com.TelroFen.entity.OSCourseListEntity;
import com.DrariTia.HttpRequestSingleton;
import com.AlroRio.GetUserInfoForNew;
import com.WebAPI.PrivateBasicHttpHelper;
import com.WebAPI.PublicBasicHttpHelper;
import com.AlvoRia.XListView;
import com.XUtils.http.RequestParams;
import com.Mivozo.adapter.ShareAdapter;
import com.jg.weixue.R;
import com.jg.weixue.model.Share;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的学校课程评论
 */
public class OSCourseDetailCommentFragment extends Fragment implements
		 XListView.IXListViewListener {

	XListView listView;
	List<Share> shareList, shareBuffer;
	ShareAdapter shareAdapter;
	private View view;
	private OSCourseListEntity courseEntity;

	Intent intent = null;
	/**
	 * The page requested next; lazyLoad and onRefresh reset it to 1, while onLoadMore sends
	 * whatever value it holds.
	 */
	int pageNum = 1;
	/**
	 * Static, so it is shared by every instance of this fragment; onDestroy sets it back to 0.
	 */
	static int instanceCount = 0;
	String tag = "";
	
	ProgressWheel progressWheel;
	LinearLayout loadingLayout;
	
	Handler handler = new CommentHandler(this);
	
	/**
	 * Not an override here: onCreateView calls it once, and only when a course was passed, to
	 * start the spinner and load page 1.
	 */
	protected void lazyLoad() {
		progressWheel.spin();
		pageNum = 1;
		loadComments();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			courseEntity = (OSCourseListEntity) args.getSerializable("CourseEntity");
			tag = args.getString("Tag");
		}
		// One receiver is registered for two actions, so the single unregister in onDestroy
		// removes both. The receiver field is already set here because field initializers run
		// before onCreate.
		IntentFilter intentFilter = new IntentFilter("COURSE_DETAIL_COMMENT_ACTION");
		getActivity().registerReceiver(courseReceiver, intentFilter);
		
		IntentFilter questionIntentFilter = new IntentFilter("com.jg.book_phone.question");
		getActivity().registerReceiver(courseReceiver, questionIntentFilter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (view == null) {
			view = inflater.inflate(R.layout.course_detail_view_pager_three_layout,
					container, false);

			initViews();
			if (courseEntity != null) {
				lazyLoad();
			} else {
				// Without a course there is nothing to request, so the no-more-info message is
				// shown in place of the list.
				showFailure(getResources().getString(R.string.no_more_info));
			}
		} else {
			if (view.getParent() != null) {
				ViewGroup vp = (ViewGroup) view.getParent();
				vp.removeView(view);
			}
		}

		return view;
	}

	private void initViews() {
		loadingLayout = (LinearLayout) view.findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) view.findViewById(R.id.progress_loading_view);
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		
		listView = (XListView) view.findViewById(R.id.fragment_our_school_course_detail_comment_listView);
		listView.setSelector(new ColorDrawable(0));
		// Pull-up loading starts disabled, leaving only pull-down refresh until something else
		// enables it.
		listView.setPullLoadEnable(false);
		listView.setFooterDividersEnabled(false);
		listView.setXListViewListener(this);
		shareList = new ArrayList<Share>();
		shareBuffer = new ArrayList<Share>();

		shareAdapter = new ShareAdapter(getActivity(), shareList);
		listView.setAdapter(shareAdapter);
		// The adapter's office flag follows the tag: false when the tag is empty, true for
		// "Office", and left at the adapter's own default for any other tag.
		if (TextUtils.isEmpty(tag)) {
			shareAdapter.setOfficeTag(false);
		} else {
			if (tag.equals("Office")) {
				shareAdapter.setOfficeTag(true);
			}
		}
		listView.setOnItemClickListener(new CommentItemClickListener(this));
	}

	private void loadComments() {
		if (TextUtils.isEmpty(tag)) {
			getCourseCommentList(courseEntity.getProductId());
		} else {
			if (tag.equals("Office")) {
				getDynamicCourseCommentList(courseEntity.getProductId());
			}
		}
	}
	
	public void getCourseCommentList(String productId) {
		PrivateBasicHttpHelper helper = PrivateBasicHttpHelper.getHelper(getActivity());
		RequestParams params = new RequestParams();
		String methodName = "AppGetPageProductShareByProductId";
		String urlString = "http://www.campus-api.example/api/PrivateApi/AppGetPageProductShareByProductId";
		params.addBodyParameter("page", String.valueOf(pageNum));
		params.addBodyParameter("productid", productId);
		params.addBodyParameter("userid", GetUserInfoForNew.getUserId());
		helper.requestPostHandler(methodName, urlString, params, new CommentListCallBack(this));
	}
	
	public void getDynamicCourseCommentList(String productId) {
		PublicBasicHttpHelper helper = PublicBasicHttpHelper.getHelper();
		RequestParams params = new RequestParams();
		String methodName = "AppGetPageReviewByMainId";
		String urlString = "http://www.campus-api.example/api/PublicApi/AppGetPageReviewByMainId";
		params.addBodyParameter("page", String.valueOf(pageNum));
		params.addBodyParameter("mainid", productId);
		params.addBodyParameter("userid", GetUserInfoForNew.getUserId());
		helper.requestPostHandler(methodName, urlString, params, new CommentListRetryCallBack(this));
	}
	
	@Override
	public void onRefresh() {
		pageNum = 1;
		loadComments();
	}

	@Override
	public void onLoadMore() {
		loadComments();
	}

	/**
	 * Ends both the refresh and load-more animations, whichever one ran, then stamps the header
	 * with the current time as year-month-day and 24-hour hours:minutes:seconds.
	 */
	final void onLoadFinished() {
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sdf.format(new Date());
		listView.setRefreshTime(date);
	}
	
	private BroadcastReceiver courseReceiver = new CommentBroadcastReceiver(this);

	@Override
	public void onPause() {
		progressWheel.stopSpinning();
		super.onPause();
	}

	final void showFailure(String failReason) {
		progressWheel.stopSpinning();
		// Shows the overlay with the failure message in place of the spinner and hides the reload
		// button, so no retry is offered.
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
		loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
		((TextView)loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText(failReason);
		loadingLayout.findViewById(R.id.msg_get_fail_afresh_load).setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		// Pairs with the two registrations in onCreate, against the same activity.
		getActivity().unregisterReceiver(courseReceiver);
		instanceCount = 0;
		// Asks the shared request singleton to stop its handlers, then drops queued handler
		// messages so none reach a destroyed fragment.
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
}
