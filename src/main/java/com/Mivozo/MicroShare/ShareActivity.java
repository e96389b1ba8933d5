/*
 * Runs the micro-share feed screen: an XListView with a header for the current user, an adapter
 * built with a reply callback, and a comment bar. Fetching the feed, loading more and sending a
 * reply each run on a new background thread. The package-visible methods onRefreshComplete,
 * onCommentSuccess, onCommentFailed and hideCommentInput touch views, so they must be called on
 * the main thread.
 */
package com.Mivozo.MicroShare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.TelroFen.activity.OSShareCommentActivity;
import com.Roundedimageview.CircleImageView;
import com.Utils.KeyboardHelper;
import com.AlvoRia.XListView;
import com.XUtils.ViewUtils;
import com.XUtils.view.annotation.ViewInject;
import com.XUtils.view.annotation.event.OnClick;
import com.XUtils.view.annotation.event.OnTouch;
import com.Mivozo.service.ShelfCityService;
import com.Mivozo.utils.GetUserInfo;
import com.jg.weixue.R;
import com.jg.weixue.model.Share;
import com.jg.weixue.model.UserInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShareActivity extends Activity implements XListView.IXListViewListener {

	@ViewInject(R.id.share_listview)
	XListView listView;

	@ViewInject(R.id.submit_comment_layout)
	LinearLayout submitCommentLayout;
	@ViewInject(R.id.loading)
	LinearLayout loadingLayout;

	@ViewInject(R.id.comment_content)
	EditText commentContent;
	Context mContext;
	ShelfCityService service;
	Handler handler;
	List<Share> shares;
	ZZShareAdapter adapter;
	UserInfo userInfo;
	private AddShareReplyCallBack replyCallBack;
	/**
	 * Static, so every instance of this activity shares one page counter. initData and onRefresh
	 * both reset it to 1.
	 */
	static int pageNum = 1;
	KeyboardHelper keyboardHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_microshare);
		mContext = this;
		ViewUtils.inject(this);
		keyboardHelper = new KeyboardHelper(this);
		userInfo = GetUserInfo.getInstance(this).getUserInfo();
		init();
	}

	private void init() {
		// The callback must exist before initHeaderView builds the adapter with it, or the adapter
		// would get null.
		initReplyCallBack();
		initHeaderView();
		initData();
	}

	private void initReplyCallBack() {
		replyCallBack = new ShareActivityReplyCallback(this);

	}

	@OnClick(R.id.submit_reply)
	public void submitReplyOnclick(View v) {
		if (TextUtils.isEmpty(commentContent.getText().toString())) {
			Toast.makeText(ShareActivity.this, "对不起，请输入回复内容",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The loading overlay is shown before the thread starts, and nothing in this method hides
		// it again.
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new SendReplyTask(this)).start();

	}

	final void onCommentSuccess() {
		adapter.notifyDataSetChanged();
		Toast.makeText(ShareActivity.this, "提交评论成功", Toast.LENGTH_SHORT).show();
	}

	final void onCommentFailed() {
		Toast.makeText(ShareActivity.this, "对不起，评论暂时无法提交，请检查网络状况",
				Toast.LENGTH_SHORT).show();
	}

	private void initHeaderView() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.microshare_headview, null);
		TextView myName = (TextView) view.findViewById(R.id.my_name);
		// userInfo must be non-null here. onCreate loads it from GetUserInfo before init runs.
		myName.setText(userInfo.getTrueName());
		CircleImageView myImageView = (CircleImageView) view
				.findViewById(R.id.my_imageview);
		if (!TextUtils.isEmpty(userInfo.getUserUrl())) {
			ImageLoader.getInstance().displayImage(
					userInfo.getUserUrl(), myImageView);
		} else {
			// Uses the bundled default_icon when the user has no avatar URL.
			myImageView.setImageBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.default_icon));
		}
		myImageView.setOnClickListener(new ShareActivityMyShareClickListener(this));

		listView.addHeaderView(view);
		listView.setPullLoadEnable(false);
		// Colour 0 has zero alpha, so rows show no highlight when tapped.
		listView.setSelector(new ColorDrawable(0));
		listView.setXListViewListener(this);
		adapter = new ZZShareAdapter(this, replyCallBack);
		listView.setAdapter(adapter);

	}

	private void initData() {
		service = new ShelfCityService();
		// The service and handler exist before the first refresh thread starts.
		handler = new ShareActivityHandler(this);
		pageNum = 1;
		refreshData();
	}

	// 获取微分享列表
	private void refreshData() {

		new Thread(new ShareListRefreshTask(this)).start();
	}

	private void loadMoreData() {

		new Thread(new ShareListLoadMoreTask(this)).start();
	}

	@OnClick(R.id.mShareBackBtn)
	public void back(View v) {
		onBackPressed();
	}

	@OnClick(R.id.mMicroShareBtn)
	public void newMicroShare(View v) {
		Intent intent = new Intent(this, OSShareCommentActivity.class);
		intent.putExtra("productId", "0");
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request code counts, so posting a new share through newMicroShare, or any other
		// screen that returns RESULT_OK, reloads the list from page 1.
		if (resultCode == RESULT_OK) {
			onRefresh();
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onRefresh() {
		pageNum = 1;
		refreshData();
	}

	@Override
	public void onLoadMore() {
		loadMoreData();
	}

	final void onRefreshComplete() {
		listView.stopRefresh();
		// Stops both indicators whichever action finished, then sets the header's refresh time to
		// the current local time.
		listView.stopLoadMore();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = df.format(new Date());
		listView.setRefreshTime(date);
	}
	@OnTouch(R.id.share_listview)
	public boolean onTouch(View v, MotionEvent event) {
		hideCommentInput();
		// Returning false leaves the touch unconsumed, so the list still scrolls and handles taps
		// after the comment bar is hidden.
		return false;
	}

	final void hideCommentInput() {
		keyboardHelper.hiddenKeyboard(commentContent);
		submitCommentLayout.setVisibility(View.GONE);
	}

}
