/*
 * Lists entities fetched from the server, lets the user check one, and posts that choice together
 * with the module id and type from the launch extras. onCreate wires the header, the loading and
 * error layouts, the list, the adapter and the listeners, then starts the first load.
 * ListRequestCallback and QuavirenHandler fill the list, ItemClickListener sets selectedPosition,
 * and SubmitClickListener reads it to call submitReport. These helpers read and write this
 * activity's package-visible fields directly.
 */
package com.Quaviren.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Quaviren.adapter.QuavirenAdapter;
import com.Quaviren.entity.QuavirenEntity;
import com.LoadingProgress.ProgressWheel;
import com.DrariTia.HttpRequestSingleton;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.ActivityUtils;
import com.Utils.Messages;
import com.WebAPI.PublicBasicHttpHelper;
import com.AlvoRia.XListView;
import com.XUtils.http.RequestParams;
import com.jg.weixue.R;

import java.util.List;

public class QuavirenActivity extends Activity implements XListView.IXListViewListener {

	/**
	 * Set to this in onCreate; listeners and callbacks use it for toasts, dialogs and intents.
	 */
	Context context;
	
	LinearLayout loadingLayout;/** 刷新布局 */
	ProgressWheel progressWheel;/** 刷新view */
	LinearLayout netErrorLayout;/** 网络错误界面 */
	LinearLayout net404Layout;/** 网络错误界面:404 */
	LinearLayout generalErrorLayout;/** 网络错误界面：一般的错误 */
	private LinearLayout retryLoadingLayout;/** 点击重新请求后的刷新布局 */
	
	/**
	 * Written by ListRequestCallback before it sends message 0; QuavirenHandler then passes it to
	 * the adapter.
	 */
	List<QuavirenEntity> entities;
	
	XListView listView;
	QuavirenAdapter adapter;
	
	/**
	 * Serves as the submit button; it is shown only after a successful load and hidden on failure.
	 */
	TextView rightText;
	
	Messages extraMessages;//额外信息
	
	/**
	 * -1 means nothing is chosen; SubmitClickListener refuses to submit until ItemClickListener
	 * stores a data index here.
	 */
	int selectedPosition = -1;//被选择项索引
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quaviren);
		context = this;
		
		//设置头部布局
		findViewById(R.id.all_default_back_img).setOnClickListener(new QuavirenBackClickListener(this));
		findViewById(R.id.all_default_right_img).setVisibility(View.GONE);
		rightText = (TextView) findViewById(R.id.all_default_right_txt);
		((TextView) findViewById(R.id.all_default_title_txt)).setText(ActivityUtils.getResString(this, R.string.quaviren));
		
		//获取额外信息
		 extraMessages = ActivityUtils.getExtraMessages(this);
		// Extras that carry error text close the screen, because submitting needs their Id and
		// Type.
		if(!TextUtils.isEmpty(extraMessages.Error)){
			onBackPressed();
		}
		
		//初始化各个布局
		loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
		loadingLayout.setBackgroundColor(getResources().getColor(R.color.white));//刷新布局背景颜色
		// A spin that is already running is stopped before the speed is set and spinning starts
		// again.
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();
		netErrorLayout = (LinearLayout) findViewById(R.id.main_net_error_layout);
		net404Layout = (LinearLayout) findViewById(R.id.net_404_layout);
		generalErrorLayout = (LinearLayout) findViewById(R.id.net_error_layout);
		
		retryLoadingLayout = (LinearLayout) findViewById(R.id.retry_loading_layout);
		retryLoadingLayout.setOnClickListener(new RetryClickListener(this));//添加加载监听
		
		
		//初始化listView
		listView = (XListView) findViewById(R.id.activity_quaviren_list);
		// A transparent ColorDrawable removes the default row highlight, so only the checkbox
		// shows the selection.
		listView.setSelector(new ColorDrawable(0));
		listView.setPullLoadEnable(false);//不加载更多
		listView.setFooterDividersEnabled(false);//底部没有分割线
		listView.setXListViewListener(this);//设置监听
		//底部数据提示
		View view = LayoutInflater.from(this).inflate(R.layout.activity_quaviren_foot, null);
		// Added as not selectable, so a tap on the footer never reaches ItemClickListener and its
		// position arithmetic; its own click listener opens the detail screen.
		listView.addFooterView(view,null,false);
		view.setOnClickListener(new DetailOpenClickListener(this));
		
		//初始化适配器
		adapter = new QuavirenAdapter(this);
		// The footer is added before setAdapter, which older platform versions require.
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new ItemClickListener(this));
		
		rightText.setOnClickListener(new SubmitClickListener(this));//添加提交监听
		
		//先刷新一次
		onRefresh();
		
	}
	
	@Override
	public void onRefresh() {
		loadQuavirenList();
	}

	/**
	 * Load more is turned off in onCreate; if it were enabled it would reload the whole list, just
	 * like a refresh.
	 */
	@Override
	public void onLoadMore() {
		loadQuavirenList();
	}

	private void loadQuavirenList() {
		// Sends empty parameters; ListRequestCallback handles the reply and updates this activity.
		PublicBasicHttpHelper.getHelper().requestPostHandler(
				"AppGetReportMessage", "http://www.service.example/api/PublicApi/AppGetReportMessage",
				new RequestParams(), new ListRequestCallback(this));
	}
	
	/**
	 * 提交
	 */
	final void submitReport(String ModuleID,String ModuleType,String ReportID){
		// Builds a POST with the current user id plus the module id, the module type and the
		// chosen entity's id; SubmitRequestCallback closes the waiting dialog and reports the
		// outcome.
		PublicBasicHttpHelper helper = PublicBasicHttpHelper.getHelper();
		RequestParams params = new RequestParams();
		params.addBodyParameter("userid", GetUserInfoForNew.getUserId());
		params.addBodyParameter("moduleid", ModuleID);
		params.addBodyParameter("moduletype", ModuleType);
		params.addBodyParameter("reportid", ReportID);
		
		helper.requestPostHandler("AppAddCustomerReport", "http://www.service.example/api/PublicApi/AppAddCustomerReport", params, new SubmitRequestCallback(this));
	}
	
	/**
	 * Built along with the activity, so it is bound to the main thread's looper and may touch
	 * views in handleMessage.
	 */
	Handler handler = new QuavirenHandler(this);

	@Override
	public void onPause() {
		// Stops the spinner while the screen is not in the foreground.
		progressWheel.stopSpinning(); // 停止旋转
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// HTTP handlers are shut down through the singleton, and queued messages are cleared so a
		// late message 0 cannot update a destroyed screen.
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
