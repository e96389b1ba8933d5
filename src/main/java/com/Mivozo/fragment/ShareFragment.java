/*
 * An activity that lists shares in an XListView with pull-to-refresh and load-more; each load runs
 * on a new thread started by loadShares. onCreate builds mHandler first, then the views and
 * listeners, then starts the first load. The comment button sends users with no UId to login and
 * everyone else to the comment screen. onActivityResult continues that chain, and a receiver for
 * "com.jg.book_phone.share" is registered in initViews and released in onDestroy.
 */
package com.Mivozo.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.Login.LoginActivity;
import com.TelroFen.activity.OSShareCommentActivity;
import com.Utils.UIUtils;
import com.Mivozo.activity.BaseActivity;
import com.Mivozo.adapter.ShareAdapter;
import com.Mivozo.service.ShelfCityService;
import com.Mivozo.utils.GetUserInfo;
import com.Mivozo.widget.xlistview.IXListViewLoadMore;
import com.Mivozo.widget.xlistview.IXListViewRefreshListener;
import com.Mivozo.widget.xlistview.XListView;
import com.jg.weixue.R;
import com.jg.weixue.model.Share;

import java.util.ArrayList;
import java.util.List;

public class ShareFragment extends BaseActivity implements View.OnClickListener {
            
	private ShelfCityService service;
	List<Share> shares;
	List<Share> cachedShares;
	ShareAdapter adapter;
	Handler mHandler;
	XListView listView;
	private ImageButton commentButton;
	int pageNum = 1;
	boolean isLoading = false;
	boolean isFirst = false;
	/**
	 * Starts true, so a returning comment screen triggers no reload until something sets it false.
	 */
	boolean hasLoaded = true;
	View footerView = null;
    int currentIndex = 0;
    int lastIndex = -1;
	View progressView;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_share);
		// mHandler is built before the first load thread starts, so it is already set when that
		// thread runs.
		initHandler();
		initViews();
		loadShares();
	}
    @SuppressLint("HandlerLeak")
    private void initHandler() {
    	mHandler=new ShareHandler(this);
	}
	final void bindRetryButton() {
		progressView.findViewById(R.id.msg_get_fail_afresh_load).setOnClickListener(
								new ShareRetryListener(this));
	}
	@TargetApi(9) 
	private void initViews() {
		commentButton=(ImageButton)findViewById(R.id.share_img_comment);
		listView=(XListView)findViewById(R.id.fragment_share_listview);
		progressView = findViewById(R.id.activity_shelf_progressbar);
		// refreshListener and loadMoreListener are field initializers, which run before onCreate,
		// so they are already set here.
		listView.setPullRefreshEnable(refreshListener);
		listView.setPullLoadEnable(loadMoreListener);
		listView.setOnItemClickListener(new ShareItemClickListener(this));
		commentButton.setOnClickListener(this);
		service=new ShelfCityService();
		shares=new ArrayList<Share>();
		adapter=new ShareAdapter(this);
		adapter.setShares(shares);
		listView.setAdapter(adapter);
		IntentFilter filter = new IntentFilter("com.jg.book_phone.share");  
		registerReceiver(shareReceiver, filter);//注册Receiver  
	}
	private IXListViewRefreshListener refreshListener=new ShareRefreshListener(this);
	private IXListViewLoadMore loadMoreListener=new ShareLoadMoreListener(this);
	/**
	 * 加载分享
	 */
	final void loadShares() {
		new ShareLoadThread(this).start();
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK)   
        {   
                switch (requestCode)   
                {   
                case 0:
                	
                	// When isFirst is set, the list is updated and ShareUpdateTask runs 50 ms
                	// later on mHandler. Otherwise, only when hasLoaded is false, the loading
                	// panel replaces the failure panel and loading starts again.
                	if (isFirst){
                		listView.update();
                		mHandler.postDelayed(new ShareUpdateTask(this), 50);
                	}else{
                			 if (!hasLoaded) {
		 						progressView.findViewById(R.id.msg_loding_lin).setVisibility(View.VISIBLE);
					            progressView.findViewById(R.id.msg_get_fail_lin).setVisibility(View.GONE);
								loadShares();
		 					}
                	}
                	break;
                // Request code 1 is the login screen. Returning OK opens the comment screen with
                // request code 0, so its result comes back through case 0.
                case 1:  
                	Intent intent1 = new Intent(this,OSShareCommentActivity.class);
                	startActivityForResult(intent1,0);
                        break;    
                } 
        }  
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Created at construction, so it exists when initViews registers it.
	 */
	private BroadcastReceiver shareReceiver = new ShareCommentReceiver(this);
    
	@Override  
	public void onDestroy()   
	{  
		unregisterReceiver(shareReceiver);//取消注册Receiver  
		super.onDestroy();  
	} 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.share_img_comment:
				 // A null UId counts as logged out. The user sees a toast and is sent to login
				 // with request code 1.
				 if (GetUserInfo.getInstance(this).getUId() == null) {
					UIUtils.showToast(this, "您尚未登录，不能进行分享", 1000);
					Intent intent=new Intent(this, LoginActivity.class);
	            	startActivityForResult(intent,1); 
	            }else {
	            	Intent intent1 = new Intent(this,OSShareCommentActivity.class);
	            	startActivityForResult(intent1,0); 
				}
				break;

			default:
				break;
		}
	}
	
	/**
	 * Closes the screen whichever view is passed.
	 */
	public void doClick(View view) {
		finish();
	}
}
