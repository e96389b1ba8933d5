/*
 * Shows the current user's shares in an XListView with a header carrying the user's name and
 * avatar. refreshData and loadMore each start a task thread that is given this activity. The
 * package-private helpers below are not called within this class and are left for other package
 * classes such as the handler and tasks. A RESULT_OK return from the posting screen triggers a
 * refresh.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.LoadingProgress.ProgressWheel;
import com.TelroFen.activity.OSShareCommentActivity;
import com.AlroRio.GetUserInfoForNew;
import com.AlvoRia.XListView;
import com.XUtils.ViewUtils;
import com.XUtils.view.annotation.ViewInject;
import com.XUtils.view.annotation.event.OnClick;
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

public class MicroShareMyShareActivity extends Activity implements
		XListView.IXListViewListener {
	Handler handler;
	@ViewInject(R.id.share_listview)
	XListView listView;
	Hashtable<String, ShareUpVoteEntity> upVoteMap;
	ZZMyShareAdapter adapter;
	List<Share> myShares;
	LinearLayout progressLayout;
	private TextView titleView;
	ProgressWheel progressWheel;
	int page = 1;
	Context mContext;
	ShelfCityService shareService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_microshare);
		mContext = this;
		// Must run before listView is used, since listView is filled by the ViewInject annotation.
		ViewUtils.inject(this);
		progressLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);

		// Stopping first resets a wheel left spinning; it then spins at speed 4 until onPause.
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();
		findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
		shareService = new ShelfCityService();
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		adapter = new ZZMyShareAdapter(this);

		listView.setAdapter(adapter);
		init();
	}

	@Override
	protected void onPause() {
		super.onPause();
		progressWheel.stopSpinning();
	}

	/**
	 * Handlers are created before initData, so the handler exists by the time the first load
	 * thread starts.
	 */
	private void init() {
		initHandlers();
		initHeader();
		initData();
	}

	private void initHeader() {
		String titleName = getIntent().getStringExtra("titleName");
		titleView = (TextView) findViewById(R.id.titlename);
		titleView.setText(titleName);
		View view = LayoutInflater.from(this).inflate(
				R.layout.microshare_headview, null);
		TextView tv_username = (TextView) view.findViewById(R.id.my_name);
		tv_username.setText(GetUserInfoForNew.getTrueName());
		ImageView imageView = (ImageView) view.findViewById(R.id.my_imageview);

		// Without an avatar URL, the bundled default icon is shown.
		if (!TextUtils.isEmpty(GetUserInfoForNew.getUserUrl())) {
			ImageLoader.getInstance().displayImage(GetUserInfoForNew.getUserUrl(),
					imageView);
		} else {
			imageView.setImageBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.default_icon));
		}
		listView.addHeaderView(view);
	}

	private void initHandlers() {
		upVoteMap = new Hashtable<String, ShareUpVoteEntity>();
		handler = new MicroShareMyShareHandler(this);
	}

	/**
	 * Clears the map. If there is at least one share, it maps every share id to an un-voted
	 * ShareUpVoteEntity and stores the map in DataStore under key "0", replacing any earlier
	 * entry. Example: three shares give three entries, all false; an empty list leaves the map
	 * cleared and DataStore untouched.
	 */
	final void saveUpVotes(List<Share> shares,
			Hashtable<String, ShareUpVoteEntity> map) {
		if (map != null) {
			map.clear();

		}
		if (shares.size() >= 1) {
			for (int i = 0; i < shares.size(); i++) {
				map.put(shares.get(i).getId(), new ShareUpVoteEntity(false));
			}
			Map<String, Hashtable<String, ShareUpVoteEntity>> shareHashTable = DataStore
					.getInstance().getShareHashTable();
			if (shareHashTable.containsKey("0")) {
				shareHashTable.remove("0");
				DataStore.getInstance().addShareHashTable("0", map);
			} else {
				DataStore.getInstance().addShareHashTable("0", map);
			}
		}

	}

	/**
	 * Both methods read the shares field, which this class never assigns, so it must be set before
	 * calling; refreshAdapter replaces the rows and appendAdapter adds to them.
	 */
	final void refreshAdapter() {
		adapter.setmShares(myShares);
		adapter.notifyDataSetChanged();
	}

	final void appendAdapter() {
		adapter.addShares(myShares);
		adapter.notifyDataSetChanged();
	}

	final void showNoMoreToast() {
		Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
	}

	private void initData() {
		refreshData();
	}

	/**
	 * @Note 加载更多数据
	 */
	private void loadMore() {
		page++;
		new Thread(new MicroShareMyShareLoadTask(this)).start();
	}

	/**
	 * @Note 刷新最新数据
	 */
	private void refreshData() {
		// page is reset to 1 before the task thread starts, as loadMore increments it before.
		page = 1;
		new Thread(new MicroShareMyShareMoreLoadTask(this)).start();
	}

	@Override
	public void onRefresh() {
		refreshData();
	}

	@Override
	public void onLoadMore() {
		loadMore();
	}

	/**
	 * Stops both the refresh and load-more indicators and labels the list with the current time
	 * formatted as yyyy-MM-dd HH:mm:ss.
	 */
	final void finishLoading(){
		
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String currentTime = sdf.format(new Date());
		listView.setRefreshTime(currentTime);
	
	}
	@OnClick(R.id.back_btn)
	public void back(View view) {
		onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any request code counts; only RESULT_OK triggers a refresh from page 1.
		if (resultCode == RESULT_OK){
		
			onRefresh();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick(R.id.newCommentShare)
	public void newMicroShare(View view) {
		// Passes product id "0" and the want_share text to the posting screen, and request code 0
		// brings the result back to onActivityResult.
		Intent intent = new Intent(MicroShareMyShareActivity.this,
				OSShareCommentActivity.class);
		intent.putExtra("productId", "0");
		intent.putExtra("share", getResources().getString(R.string.want_share));
		startActivityForResult(intent, 0);

	}

}
