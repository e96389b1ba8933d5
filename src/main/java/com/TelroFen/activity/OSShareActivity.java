/*
 * Shows the share feed with a header row for the signed-in user, a comment box and pull-to-refresh
 * paging. Loading runs on plain threads started by refreshData and loadMoreShares, each given this
 * activity. The listener, handler and receiver objects are also built with this activity, so the
 * package-private fields and final methods here are the state they share. A broadcast with action
 * SHARE_IN_FLUSH_ACTION is received from onCreate until onDestroy. cacheUpVotes keeps a per-share
 * up-vote table that is registered in DataStore under key "0".
 */
package com.TelroFen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.LoadingProgress.ProgressWheel;
import com.TelroFen.adapter.OSShareAdapter;
import com.Roundedimageview.CircleImageView;
import com.BravaRo.StatisticalBaseActivity;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.KeyboardHelper;
import com.AlvoRia.XListView;
import com.Mivozo.MicroShare.ShareUpVoteEntity;
import com.Mivozo.service.ShelfCityService;
import com.jg.weixue.R;
import com.jg.weixue.model.DataStore;
import com.jg.weixue.model.Share;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Title: OSShareActivity Description: 我的校园->我的分享列表主页
 */
public class OSShareActivity extends StatisticalBaseActivity implements XListView.IXListViewListener {
	/**
	 * Static, so it is shared by every instance. onActivityResult passes it to the adapter as the
	 * row whose comment state changes, and onDestroy resets it to 0.
	 */
	static int savedPosition = 0;
	/**
	 * Static page counter; onCreate, onRefresh and onCommentSuccess reset it to 1.
	 */
	static int pageNum = 1;
	ProgressWheel loadingWheel;
	LinearLayout loadingLayout, bottomLoadingLayout, mainNetErrorLayout, net404Layout, netErrorLayout;
	private LinearLayout retryLoadingLayout, topLayout;
	// 评论框和提交评论框
	LinearLayout submitCommentLayout;
	private ImageView newShareButton;
	EditText commentInput;
	private Button submitButton;
	private TextView titleView;
	XListView shareListView;
	OSShareAdapter shareAdapter;
	Handler messageHandler;
	KeyboardHelper keyboardHelper;
	Context mContext;
	ShelfCityService service;
	List<Share> shareList, cachedShares;
	/**
	 * Up-vote state per share id, filled by cacheUpVotes.
	 */
	Hashtable<String, ShareUpVoteEntity> upVoteMap;

	/**
	 * Comment request and result codes; both must match for onActivityResult to update a row.
	 */
	int commentRequestCode = 11;
	private int commentResultCode = 1111;

	boolean isRequesting = false;
	Handler handler = new ShareResultHandler(this);
	private CircleImageView myAvatar;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_microshare);
		// The receiver field is assigned by its initializer when the object is constructed, before
		// onCreate runs, so it is non-null when registered here.
		registerShareReceiver();
		mContext = this;
		keyboardHelper = new KeyboardHelper(this);
		shareList = new LinkedList<Share>();
		commentInput = (EditText) findViewById(R.id.comment_content);
		submitCommentLayout = (LinearLayout) findViewById(R.id.submit_comment_layout);
		shareListView = (XListView) findViewById(R.id.share_listview);
		shareListView.setSelector(new ColorDrawable(0));
		shareListView.setPullLoadEnable(false);
		shareListView.setFooterDividersEnabled(false);
		loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
		loadingWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
		// Restarts the wheel at speed 4 even if it was already spinning.
		if (loadingWheel.isSpinning)
			loadingWheel.stopSpinning();
		loadingWheel.setSpinSpeed(4);
		loadingWheel.spin();

		mainNetErrorLayout = (LinearLayout) findViewById(R.id.main_net_error_layout);
		net404Layout = (LinearLayout) findViewById(R.id.net_404_layout);
		netErrorLayout = (LinearLayout) findViewById(R.id.net_error_layout);
		retryLoadingLayout = (LinearLayout) findViewById(R.id.retry_loading_layout);
		bottomLoadingLayout = (LinearLayout) findViewById(R.id.bottom_loading_layout);
		newShareButton = (ImageView) findViewById(R.id.new_microshare);

		titleView = (TextView) findViewById(R.id.titlename);
		String TitleText = getIntent().getStringExtra("TitleTxt");
		titleView.setText(TitleText + "");
		activityName =this.getResources().getString(R.string.our_school)+": "+TitleText;
		findViewById(R.id.back_btn).setOnClickListener(new ShareBackClickListener(this));
		newShareButton.setOnClickListener(new ShareCommentClickListener(this));

		submitButton = (Button) findViewById(R.id.submit_comment);
		submitButton.setOnClickListener(new ShareCommentSubmitListener(this));

		topLayout = (LinearLayout) findViewById(R.id.topLayout);
		topLayout.setOnTouchListener(new ShareTouchListener(this));

		// initHeaderView creates the adapter, and initServices creates the service, the up-vote
		// table and the message handler. refreshData runs last so every field is assigned before
		// its thread starts.
		initHeaderView();
		initServices();
		shareListView.setOnItemLongClickListener(new ShareItemLongClickListener(this));
		shareListView.setOnScrollListener(new ShareScrollListener(this));
		retryLoadingLayout.setOnClickListener(new ShareRefreshClickListener(this)); // 重试按钮点击实现相同的刷新操作
		pageNum = 1;
		refreshData();
	}

	@Override
	public void onPause() {
		super.onPause();
		loadingWheel.stopSpinning();
	}

	/**
	 * Reloads from page 1, redraws the list, confirms with a toast and empties the comment input
	 * for the next comment.
	 */
	final void onCommentSuccess() {
		// 评论成功后刷新页面
		pageNum = 1;
		refreshData();
		shareAdapter.notifyDataSetChanged();
		Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
		commentInput.getText().clear();
	}

	/**
	 * 向ListView头部添加组件
	 */
	private void initHeaderView() {
		View head = LayoutInflater.from(mContext).inflate(R.layout.microshare_headview, null);
		((TextView) head.findViewById(R.id.my_name)).setText(GetUserInfoForNew.getTrueName());

		myAvatar = (CircleImageView) head.findViewById(R.id.my_imageview);
		String userImg = GetUserInfoForNew.getUserUrl();
		// An empty or null avatar URL falls back to the bundled default icon.
		if (!TextUtils.isEmpty(userImg))
			ImageLoader.getInstance().displayImage(userImg, myAvatar);

		else
			myAvatar.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.default_icon));
		myAvatar.setOnClickListener(new MyShareClickListener(this));
		// The header is added before setAdapter below, the order older ListView versions require.
		shareListView.addHeaderView(head);

		shareListView.setPullLoadEnable(false);
		// 设置下拉上拉监听
		shareListView.setXListViewListener(this);
		shareAdapter = new OSShareAdapter(shareList, mContext, true);
		shareListView.setAdapter(shareAdapter);
		// Label tag "0" is the same key cacheUpVotes uses when it registers the table in
		// DataStore.
		shareAdapter.setLabelTag("0");
		shareAdapter.setClickListener(new ShareClickListener(this));
	}

	private void initServices() {
		service = new ShelfCityService();
		upVoteMap = new Hashtable<String, ShareUpVoteEntity>();
		messageHandler = new ShareListHandler(this);
	}

	/**
	 * 微分享点赞数，初始化
	 * 
	 * @param shares
	 */
	final void cacheUpVotes(List<Share> shares, Hashtable<String, ShareUpVoteEntity> hashTable) {
		// Rebuilds the table in place: it clears it, then maps each share id to a new not-voted
		// entry, so a repeated id keeps one entry; shares with ids a, b, a give two entries. With
		// an empty list the table ends empty and DataStore is left as it was. Otherwise the table
		// replaces whatever was stored under "0".
		if (hashTable != null) {
			hashTable.clear();
		}
		if (shares.size() > 0) {
			for (int i = 0; i < shares.size(); i++) {
				hashTable.put(shares.get(i).getId(), new ShareUpVoteEntity(false));
			}
			Map<String, Hashtable<String, ShareUpVoteEntity>> shareHashTable = DataStore.getInstance()
					.getShareHashTable();
			// 给这个学耽分配一个微分享缓存
			if (shareHashTable.containsKey("0")) {
				shareHashTable.remove("0");
				DataStore.getInstance().addShareHashTable("0", hashTable);
			} else {
				DataStore.getInstance().addShareHashTable("0", hashTable);
			}
		}

	}

	/**
	 * Runs a ShareRefreshRunnable on a new thread; loadMoreShares below runs a
	 * ShareLoadMoreRunnable the same way.
	 */
	final void refreshData() {
		new Thread(new ShareRefreshRunnable(this)).start();
	}

	private void loadMoreShares() {
		new Thread(new ShareLoadMoreRunnable(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 with RESULT_OK triggers a full reload from page 1.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				onRefresh();
			}
		} else if (requestCode == commentRequestCode && resultCode == commentResultCode) {
			// isComment is an int flag that defaults to 0. It is passed to the adapter together
			// with the saved row position.
			int isComment = data.getIntExtra("isComment", 0);

			shareAdapter.upDateShareList(savedPosition, isComment);

		}
	}

	@Override
	public void onRefresh() {
		pageNum = 1;
		refreshData();
	}

	@Override
	public void onLoadMore() {
		loadMoreShares();
	}

	/** 停止刷新，设置刷新时间 */
	final void updateRefreshTime() {
		shareListView.stopRefresh();
		shareListView.stopLoadMore();
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		shareListView.setRefreshTime(time);
	}

	private BroadcastReceiver shareRefreshReceiver = new ShareFlushReceiver(this);

	/**
	 * Hides the soft keyboard for the comment field and collapses the comment box.
	 */
	final void hideCommentBox() {
		keyboardHelper.hiddenKeyboard(commentInput);
		submitCommentLayout.setVisibility(View.GONE);
	}

	private void registerShareReceiver() {
		// 动态注册广播接收者
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("SHARE_IN_FLUSH_ACTION");
		// Registered once in onCreate and unregistered in onDestroy. The pair must stay balanced,
		// since unregistering a receiver that was never registered throws
		// IllegalArgumentException.
		this.registerReceiver(shareRefreshReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		// 注销分享刷新广播接收者
		unregisterReceiver(shareRefreshReceiver);

		savedPosition = 0;
		// Drops anything still queued on the result handler so it is not delivered after destroy.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
