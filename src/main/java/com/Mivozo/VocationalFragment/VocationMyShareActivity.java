/*
 * Shows the current user's own shares in a list headed by the user's name and avatar, loading
 * pages on background threads through task objects that receive this activity. updateShares,
 * appendShares and saveShareVotes move loaded shares into the adapter and reset per-share vote
 * state in DataStore. A result from the posting screen triggers a refresh. A result from the
 * detail screen records whether a comment was made, and that flag is handed back to this
 * activity's caller when it closes.
 */
package com.Mivozo.VocationalFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.LoadingProgress.ProgressWheel;
import com.TelroFen.activity.OSShareCommentActivity;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.KeyboardHelper;
import com.AlvoRia.XListView;
import com.XUtils.ViewUtils;
import com.XUtils.view.annotation.ViewInject;
import com.XUtils.view.annotation.event.OnClick;
import com.Mivozo.MicroShare.ShareUpVoteEntity;
import com.Mivozo.service.ShelfCityService;
import com.jg.weixue.R;
import com.jg.weixue.model.DataStore;
import com.jg.weixue.model.Share;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class VocationMyShareActivity extends Activity implements XListView.IXListViewListener {

	@ViewInject(R.id.share_listview)
	XListView listView;

	@ViewInject(R.id.loading)
	Context mContext;

	VocationalMyShareAdapter shareAdapter;
	Handler uiHandler;
	/**
	 * Page of the next load: reset to 1 on refresh and incremented after each load-more thread
	 * starts.
	 */
	int page = 1;


	List<Share> shareList;

	ShelfCityService shareService;

	Hashtable<String, ShareUpVoteEntity> shareVoteTable;
	private TextView titleView;


	private KeyboardHelper keyboardHelper;

	ProgressWheel progressWheel;
	LinearLayout progressLayout;
	private boolean isCommented = false;
	/**
	 * Same value the row cells use when they open the detail screen with this activity as context.
	 */
	private int requestCode = 112;

	/**
	 * Expected back from the detail screen and also sent to this activity's own caller on exit.
	 */
	private int resultCode = 1111;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_microshare);

		this.mContext = this;
		ViewUtils.inject(this);
		progressLayout = (LinearLayout) this
				.findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) this
				.findViewById(R.id.progress_loading_view);
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();

		keyboardHelper = new KeyboardHelper(this);

		shareService = new ShelfCityService();

		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		// Color 0 is fully transparent, so tapped rows show no highlight.
		listView.setSelector(new ColorDrawable(0));
		// The adapter has no list yet and reports zero rows until updateShares or appendShares
		// fills it.
		shareAdapter = new VocationalMyShareAdapter(this);
		listView.setAdapter(shareAdapter);

		this.init();

	}

	@Override
	protected void onPause() {
		super.onPause();
		progressWheel.stopSpinning();
	}

	private void init() {
		// The handler and vote table are created before loadInitialData starts the first
		// background load.
		initHandler();
		initHeaderView();
		loadInitialData();

	}

	private void initHeaderView() {
		this.titleView = (TextView) this.findViewById(R.id.titlename);
		Intent intent=getIntent();
		// The title comes from the launching intent's "titleName" extra.
		String title=intent.getStringExtra("titleName");
		this.titleView.setText(title);
		View headerView = LayoutInflater.from(this).inflate(
				R.layout.microshare_headview, null);
		TextView textView = (TextView) headerView.findViewById(R.id.my_name);
		textView.setText(GetUserInfoForNew.getTrueName());

		ImageView imageView = (ImageView) headerView
				.findViewById(R.id.my_imageview);
		// Without an avatar URL the header uses the bundled default icon.
		if (!TextUtils.isEmpty(GetUserInfoForNew.getUserUrl())) {
			ImageLoader.getInstance().displayImage(GetUserInfoForNew.getUserUrl(),
					imageView);
		} else {
			imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.default_icon));
		}

		listView.addHeaderView(headerView);

	}


	private void initHandler() {
		shareVoteTable = new Hashtable<String, ShareUpVoteEntity>();
		uiHandler = new ShareHandler(this);

	}
	/**
	 * Replaces the adapter's rows with the shares field, while appendShares adds them after the
	 * rows already shown.
	 */
	final void updateShares() {
		shareAdapter.setmShares(shareList);
		shareAdapter.notifyDataSetChanged();

	}
	final void appendShares() {
		shareAdapter.addShares(shareList);
		shareAdapter.notifyDataSetChanged();
	}

	/**
	 * Clears the table, gives every share id a ShareUpVoteEntity(false), and stores the table in
	 * DataStore under "-1", replacing any earlier entry. With an empty list it returns right after
	 * clearing, so nothing is stored. A repeated id keeps a single entry.
	 */
	final void saveShareVotes(List<Share> s, Hashtable<String, ShareUpVoteEntity> shareVotes) {
		if (shareVotes != null) {
			shareVotes.clear();
		}
		if (s.size() < 1) {
			return;
		}
		for (int i = 0; i < s.size(); i++) {
			Share share = s.get(i);
			shareVotes.put(share.getId(), new ShareUpVoteEntity(false));
		}
		Map<String, Hashtable<String, ShareUpVoteEntity>> map = DataStore
				.getInstance().getShareHashTable();
		String productId = "-1";
		if (map.containsKey(productId)) {
			map.remove(productId);
			DataStore.getInstance().addShareHashTable(productId, shareVotes);
		} else {
			DataStore.getInstance().addShareHashTable(productId, shareVotes);
		}
	}

	final void showNoMoreData() {
		Toast.makeText(VocationMyShareActivity.this, "没有更多数据了", Toast.LENGTH_SHORT)
				.show();
	}

	private void loadInitialData() {

		refreshData();
	}

	private void loadMoreData() {

		Thread th = new Thread(new LoadMoreShareTask(this));
		th.start();

		// The counter moves only after the thread has started.
		page++;

	}

	private void refreshData() {
		// A refresh always starts again from page 1.
		page = 1;
		Thread th = new Thread(new LoadShareTask(this));
		th.start();
	}


	@Override
	public void onRefresh() {
		refreshData();
	}

	@Override
	public void onLoadMore() {
		loadMoreData();
	}

	/**
	 * Ends both the refresh and the load-more indicators, then shows the current time as
	 * yyyy-MM-dd HH:mm:ss.
	 */
	final void stopLoadingAndSetTime() {
		listView.stopRefresh();
		listView.stopLoadMore();
		String formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date());
		listView.setRefreshTime(formatTime);
	}


	@OnClick(R.id.ib_back)
	public void back(View v) {
		Intent mIntent = new Intent();
		// Both the top bar button and the hardware back key send isComment with result code 1111.
		mIntent.putExtra("isComment", isCommented);
		// 设置结果，并进行传送
		this.setResult(resultCode, mIntent);
		onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent mIntent = new Intent();
			mIntent.putExtra("isComment", isCommented);
			// 设置结果，并进行传送
			this.setResult(resultCode, mIntent);
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any RESULT_OK, such as from the posting screen opened with request code 0, reloads the
		// list from page 1.
		if (resultCode == Activity.RESULT_OK) {
			onRefresh();
		}
		// Only a return from the detail screen with result 1111 updates the flag; that result is
		// read as an Intent carrying extras.
		if (requestCode == this.requestCode && resultCode==this.resultCode) {
			Bundle extras = data.getExtras();
			isCommented = extras.getInt("isComment", 0) > 0;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}


	@OnClick(R.id.add_microshare_participation_tv)
	public void newMicroShare(View v) {
		Intent intent = new Intent(this, OSShareCommentActivity.class);
		// "-1" is the same key saveShareVotes uses in DataStore.
		intent.putExtra("productId", "-1");
		intent.putExtra("share",
				this.getResources().getString(R.string.want_post));
		startActivityForResult(intent, 0);
	}
}
