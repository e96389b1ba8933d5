/*
 * Lists the current user's shares, with a header built from GetUserInfo's user, in an XListView.
 * refreshData and loadMore each start a task thread that is given this activity. The
 * package-private helpers (refreshAdapter, appendAdapter, the toasts and finishLoading) are left
 * for other package classes such as MyShareActivityHandler. A RESULT_OK return from the posting
 * screen refreshes the list.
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

import com.TelroFen.activity.OSShareCommentActivity;
import com.Utils.KeyboardHelper;
import com.AlvoRia.XListView;
import com.XUtils.ViewUtils;
import com.XUtils.view.annotation.ViewInject;
import com.XUtils.view.annotation.event.OnClick;
import com.Mivozo.service.ShelfCityService;
import com.Mivozo.utils.GetUserInfo;
import com.jg.weixue.R;
import com.jg.weixue.model.Share;
import com.jg.weixue.model.UserInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyShareActivity extends Activity implements XListView.IXListViewListener{
	Handler handler;
	@ViewInject(R.id.share_listview)
	XListView listView;
	private ZZMyShareAdapter adapter;
	List<Share> myShares;
	UserInfo userInfo;
	@ViewInject(R.id.loading)
	LinearLayout loadingLayout;
	int page = 1;
	private Context mContext;
	ShelfCityService shareService;
	private KeyboardHelper  keyboardHelper;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_microshare);
		mContext = this;
		// ViewInject fills listView and loadingLayout here, so this must come before any use of
		// them.
		ViewUtils.inject(this);
	    keyboardHelper = new KeyboardHelper(this);
		// userInfo is read before init so that initHeader can use the name and avatar URL.
		userInfo = GetUserInfo.getInstance(this).getUserInfo();
		shareService = new ShelfCityService();		
		listView.setPullLoadEnable(false);
		listView.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		listView.setXListViewListener(this);
		adapter = new ZZMyShareAdapter(this);
		listView.setAdapter(adapter);
		init();
	}
	private void init() {
		// The handler is created first so it exists before initData starts the first load thread.
		initHandler();
		initHeader();
		initData();
	}
	private void initHeader() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.microshare_headview, null);
		TextView tv_username = (TextView) view.findViewById(R.id.my_name);
		tv_username.setText(userInfo.getTrueName());
		ImageView imageView = (ImageView) view.findViewById(R.id.my_imageview);
		ImageLoader.getInstance().displayImage(userInfo.getUserUrl(), imageView);
		// A null or empty URL falls back to the default icon.
		if (!TextUtils.isEmpty(userInfo.getUserUrl())) {
			ImageLoader.getInstance().displayImage(userInfo.getUserUrl(), imageView);
		} else {
			imageView.setImageBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.default_icon));
		}
		listView.addHeaderView(view);
	}
	
	private void initHandler() {
		handler = new MyShareActivityHandler(this);
	}
	
	/**
	 * Reads the shares field, which this class never assigns, so it must be set first; this
	 * replaces the adapter's rows, while appendAdapter below adds to them.
	 */
	final void refreshAdapter(){
		adapter.setmShares(myShares);
		adapter.notifyDataSetChanged();
	}
	final void showLatestToast(){
		Toast.makeText(this, "已经是最新数据", Toast.LENGTH_SHORT).show();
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
		  new Thread(new MyShareRefreshTask(this)).start();
	}

	/**
	 * @Note 刷新最新数据
	 */
	private void refreshData() {
		// page goes back to 1 before the task starts, as loadMore increments it before.
		page = 1;
		new Thread(new MyShareLoadMoreTask(this)).start();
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
	 * Stops both list indicators and stamps the current time as yyyy-MM-dd HH:mm:ss.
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
		// The request code is ignored, and any RESULT_OK refreshes from page 1.
		if (resultCode == RESULT_OK){
		
			onRefresh();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	@OnClick(R.id.newCommentShare)
	public void newMicroShare(View view){
		// Opens the posting screen with product id "0" and request code 0, whose result returns to
		// onActivityResult.
		Intent intent=new Intent(MyShareActivity.this,OSShareCommentActivity.class);
		intent.putExtra("productId", "0");
		startActivityForResult(intent,0);
		
	}
	

	
}
