/*
 * Lists news items in an XListView with pull-to-refresh and pull-up paging. onCreate reads an
 * optional list of tabs and registers a receiver for the "JPUSH_ACTION_FLUSH" broadcast, which
 * onDestroy unregisters. onCreateView sets the title from the tab with serial number 7, starts the
 * spinner, takes product ids from the second push entry, then builds the list and starts the first
 * load. Loading runs on plain threads, and handleMessage reads the shared fetchedNews list and
 * applies it by message code. onActivityResult adds the comment count returned by the detail
 * screen to the tapped item.
 */
package com.Mivozo.information.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.EnterpriseControl.EnterpriseModelTab;
import com.ObteTo.PushMsgManager;
import com.LoadingProgress.ProgressWheel;
import com.Utils.UIUtils;
import com.AlvoRia.XListView;
import com.XUtils.ViewUtils;
import com.Mivozo.JpushMsg.JPushLocalizeManager;
import com.Mivozo.information.adapter.InfoNewsAdapter;
import com.Mivozo.information.inter_and_impl.InformationServiceIntf;
import com.Mivozo.information.inter_and_impl.NewsInfoServiceImpl;
import com.Mivozo.information.model.NewsInfo;
import com.Mivozo.utils.GetUserInfo;
import com.jg.weixue.R;
import com.jg.weixue.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 显示资讯的fragment
 * @ClassName: InformationFragment
 *
 */
public class InformationFragment extends Fragment implements Handler.Callback, XListView.IXListViewListener {

	
	/**
	 * Set only when the push manager returns more than one entry; otherwise null is passed to the
	 * adapter.
	 */
	List<String> productIds;
	/** 当前页码 */
	static int page = 1;
	
	/**
	 * Null when the fragment was created without arguments.
	 */
	private  List<EnterpriseModelTab>  enterpriseTabs;
	
	private View rootView;
	
	private TextView zixunText;
	
	private LinearLayout loadingLayout;
	
	private ProgressWheel progressWheel;
	
	
	// 显示列表
	private XListView newsListView;
	// 显示内容
	private List<NewsInfo> newsItems;

	/** 资讯改版适配器 **/
	InfoNewsAdapter newsAdapter;
	// 资讯服务
	InformationServiceIntf infoService;
	/**
	 * This fragment is the callback, so every message goes to handleMessage on the thread that
	 * created the handler in onCreateView.
	 */
	Handler messageHandler;
	
	// 加载更多数据对象
	List<NewsInfo> fetchedNews;
	// 加载更多数据对象
	List<NewsInfo> loadedNews;
	
	NewsInfo selectedNews;

	int itemCount;

	Context context;

	UserInfo userInfo;
	
	PushMsgManager pushManager;
	
	
	
	//点击具体的新闻，跳转到详细页面的，不同的操作的过程中的值的返回
	int  detailRequestCode = 11111;
	
	/**
	 * Both this value and detailRequestCode must match before onActivityResult uses the returned
	 * data.
	 */
	private   int  detailResultCode=111;
		
	
	
	/**
	 * 初始化函数
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		if(getArguments() != null){
			enterpriseTabs = (List<EnterpriseModelTab>) getArguments().getSerializable("enterpriseModelTabs");						
		}	
		// Registration happens in onCreate and removal in onDestroy, so the receiver outlives view
		// recreation; the fragment must already be attached, since getActivity is used.
		registerFlushReceiver();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_info, null);
		zixunText = (TextView)rootView.findViewById(R.id.tv_zixun);
		//资讯名字能动态的改变
		if(enterpriseTabs != null && enterpriseTabs.size() > 0){
			for(EnterpriseModelTab  tab : enterpriseTabs){
				// A serial number that is not numeric throws NumberFormatException. If several
				// tabs carry 7, the last one sets the title.
				int  serialNo = Integer.parseInt(tab.getSerialNo());	
				if(serialNo ==  7)
				{
					zixunText.setText(tab.getName());
				}
							
			}
		}
		ViewUtils.inject(this, rootView);
		// page is static, so every instance shares it; each new view starts from page 1.
		page = 1;
		loadingLayout = (LinearLayout)rootView.findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel)rootView.findViewById(R.id.progress_loading_view);		
		// The spinner is stopped first so that it restarts cleanly at speed 4.
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();
		
		context = this.getActivity();
		pushManager = new PushMsgManager(context);
			
		List<JPushLocalizeManager>  jPushLocalizeManagers =  pushManager.getAppRuntimeJPushLocalizeManager();
		
		// Size must be above 1 because index 1 is read.
		if( jPushLocalizeManagers !=null && jPushLocalizeManagers.size()> 1){
			productIds = jPushLocalizeManagers.get(1).getProductIds();
		}
	
		
		initHandler();

		initContent();
		
		return rootView;
	}
	
	/**
	 * 内容初始化
	 */
	private void initContent() {
		initListView();
	}

	private void initHandler() {
		messageHandler = new Handler(this);
	}

	private void initListView() {
		loadedNews = new ArrayList<NewsInfo>();
		newsItems = new ArrayList<NewsInfo>();
		infoService = NewsInfoServiceImpl.getServiceInstance();
		userInfo = GetUserInfo.getInstance(context).getUserInfo();
		newsListView = (XListView) rootView.findViewById(R.id.mXlistview);
		// Footer dividers and pull-up stay off until a refresh returns a full page, as handled in
		// case 2.
		newsListView.setFooterDividersEnabled(false);
	
		// 上拉加载更多暂不可用
		newsListView.setPullLoadEnable(false);
		// 不显示点击效果
		newsListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		newsListView.setXListViewListener(this);

		// 为列表添加点击事件 项
		newsListView.setOnItemClickListener(new NewsItemClickListener(this));

		newsAdapter = new InfoNewsAdapter(context, newsItems, productIds);
		newsListView.setAdapter(newsAdapter);
		page = 1;
		refreshData();
	}

	@Override
	public void onPause() {
		super.onPause();
		 progressWheel.stopSpinning();
	}
	
	/**
	 * 获取跳转到详情页面，功能操作的结果的数据的保存
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == detailRequestCode  && resultCode == detailResultCode )
		{
			int  commentNum = 0;
			commentNum =  data.getExtras().getInt("sumComment", 0);
		
			// The count is added only when isComment is true. For example, an item showing 5 plus
			// a sumComment of 2 becomes 7. The stored count must parse as an integer.
			boolean   isCurrentComment = data.getExtras().getBoolean("isComment", false);
			if(isCurrentComment)			
			{
				commentNum += Integer.parseInt(selectedNews.getReviewCount());
				selectedNews.setReviewCount(String.valueOf(commentNum));
				newsAdapter.notifyDataSetChanged();
			}			
		}		
	}
	

	/**
	 * 完成刷新和加载
	 */
	private void finishLoading() {
		newsListView.stopRefresh();
		newsListView.stopLoadMore();
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		newsListView.setRefreshTime(time);
	}

	/**
	 * 刷新数据
	 */
	final void refreshData() {
		Thread thread = new Thread(new LoadNewsListTask(this));
		thread.start();
	}

	/**
	 * 加载更多数据 
	 */
	private void loadMoreData() {
		Thread thread = new Thread(new LoadMoreTask(this));
		thread.start();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Every message code, including failures, ends the indicators and hides the loading view.
		finishLoading();
		
		loadingLayout.setVisibility(View.GONE);
		progressWheel.stopSpinning();
		
		switch (msg.what) {
		case 0:
			// Code 0 appends a further page; fewer than 10 items, for example 7, marks the last
			// page and turns pull-up off.
			newsAdapter.appendList(fetchedNews);
			loadedNews.addAll(fetchedNews);
			if (fetchedNews.size() < 10) {
				newsListView.setPullLoadEnable(false);
				newsListView.setFooterDividersEnabled(false);
			}

			break;
		case 1:
			// Code 1 means there is nothing more to load, so pull-up is turned off.
			Toast.makeText(getActivity(), "暂无更多信息", Toast.LENGTH_SHORT).show();
			newsListView.setPullLoadEnable(false);
			newsListView.setFooterDividersEnabled(false);
			break;
		case 2:

			// Code 2 replaces the whole list after a refresh; 10 or more items turn pull-up on,
			// and fewer leave it as it was.
			newsAdapter.setmList(fetchedNews);

			if(loadedNews != null){
				loadedNews.clear();
			}
			
			loadedNews.addAll(fetchedNews);

			if (fetchedNews.size() >= 10) {
				newsListView.setPullLoadEnable(true);
				newsListView.setFooterDividersEnabled(true);
			}

			break;
		case 3:
			// For code 3, a null list gives the network toast, an empty list gives "no more", and
			// otherwise the first item's error text is shown when present.
			if (fetchedNews != null) {
				if (fetchedNews.size() == 0)
					UIUtils.showToast(getActivity(), "暂无更多信息", 1500);
				else if (fetchedNews.size() != 0
						&& !TextUtils.isEmpty(fetchedNews.get(0).getError()))
					UIUtils.showToast(getActivity(), fetchedNews.get(0).getError(), 1500);
			} else {
				Toast.makeText(getActivity(), "无法加载数据,请检查网络设置", Toast.LENGTH_SHORT)
						.show();
			}

			break;

		default:
			break;
		}
		
		// Returning true marks the message as handled.
		return true;
	}

	@Override
	public void onRefresh() {
		// Resets the shared static page before reloading.
		page = 1;
		refreshData();
	}

	@Override
	public void onLoadMore() {
		// page is not changed here.
		loadMoreData();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();	
		// Matches the registration made in onCreate.
		this.getActivity().unregisterReceiver(flushReceiver);
	}

	// 广播接接收者

	private BroadcastReceiver flushReceiver = new FlushBroadcastReceiver(this);

	// 注册广播
	private void registerFlushReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		// Only this action reaches the receiver.
		intentFilter.addAction("JPUSH_ACTION_FLUSH");
		this.getActivity().registerReceiver(flushReceiver, intentFilter);
	}

}
