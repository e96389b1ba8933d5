/*
 * Lists news messages in a pull-to-refresh list and lets the user refresh, load more, open an item
 * and bring back comment counts. Loading runs on plain threads started by refreshData and
 * loadMoreNews, each given this activity. Results are handled on the main thread in handleMessage,
 * which reads the shared fetchedNews field and acts on msg.what codes 0 to 5. newsList tracks what
 * the adapter shows, and selectedNews is the item whose review count onActivityResult updates.
 */
package com.TelroFen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.LoadingProgress.ProgressWheel;
import com.DrariTia.HttpRequestSingleton;
import com.BravaRo.StatisticalBaseActivity;
import com.Utils.UIUtils;
import com.WebAPI.PrivateBasicHttpHelper;
import com.AlvoRia.XListView;
import com.XUtils.ViewUtils;
import com.XUtils.http.RequestParams;
import com.Mivozo.information.adapter.InfoNewsAdapter;
import com.Mivozo.information.inter_and_impl.InformationServiceIntf;
import com.Mivozo.information.inter_and_impl.NewsInfoServiceImpl;
import com.Mivozo.information.model.NewsInfo;
import com.jg.weixue.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Title: OSInfoActivity Description: 我的校园->我的消息列表
 */
public class OSInfoActivity extends StatisticalBaseActivity implements Handler.Callback, XListView.IXListViewListener {
	private TextView titleView;

	Context context;

	Handler messageHandler;
	/**
	 * Static, so the page is shared across instances. onCreate, initNewsList and onRefresh all
	 * reset it to 1 before a fresh load.
	 */
	static int page = 1;
	private LinearLayout net404Layout, netErrorLayout, retryLoadingLayout;
	private XListView newsListView;
	private InfoNewsAdapter newsAdapter;
	InformationServiceIntf newsService;
	List<NewsInfo> newsList;
	private List<NewsInfo> adapterList;
	/**
	 * Latest batch read by handleMessage. In case 3 a null value means no data came back at all,
	 * while an empty list means there is nothing new.
	 */
	List<NewsInfo> fetchedNews;
	/**
	 * Must be non-null whenever a comment result with isComment true arrives, since
	 * onActivityResult updates its review count.
	 */
	NewsInfo selectedNews;
	int savedPosition;
	// 加载过程中控件
	LinearLayout loadingLayout;

	ProgressWheel loadingWheel;
	LinearLayout mainNetErrorLayout;
	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = LayoutInflater.from(this).inflate(R.layout.activity_info, null);
		setContentView(rootView);
		context = this;

		titleView = (TextView) rootView.findViewById(R.id.tv_zixun);
		rootView.findViewById(R.id.activity_info_back_btn).setVisibility(View.VISIBLE);

		String TitleText = getIntent().getStringExtra("TitleTxt");
		titleView.setText(TitleText + "");
		// Statistics label built from the school string resource and the title extra.
		activityName =this.getResources().getString(R.string.our_school)+": "+TitleText;
		ViewUtils.inject(this, rootView);

		page = 1;
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.progress_loading_layout);
		loadingWheel = (ProgressWheel) rootView.findViewById(R.id.progress_loading_view);
		if (loadingWheel.isSpinning)
			loadingWheel.stopSpinning();
		loadingWheel.setSpinSpeed(4);
		loadingWheel.spin();

		mainNetErrorLayout = (LinearLayout) findViewById(R.id.main_net_error_layout);
		net404Layout = (LinearLayout) findViewById(R.id.net_404_layout);
		netErrorLayout = (LinearLayout) findViewById(R.id.net_error_layout);
		retryLoadingLayout = (LinearLayout) findViewById(R.id.retry_loading_layout);
		initHandler();
		initNewsList();
	}

	private void initHandler() {
		// Created in onCreate on the main thread, so handleMessage runs there and may touch views.
		messageHandler = new Handler(this);
	}

	// 列表中显示的新闻
	private void initNewsList() {
		newsList = new ArrayList<NewsInfo>();
		adapterList = new ArrayList<NewsInfo>();
		newsService = NewsInfoServiceImpl.getServiceInstance();
		newsListView = (XListView) rootView.findViewById(R.id.mXlistview);
		newsListView.setFooterDividersEnabled(false);
		newsListView.setPullLoadEnable(false);
		newsListView.setSelector(new ColorDrawable(0));
		newsListView.setXListViewListener(this);
		newsListView.setOnItemClickListener(new InfoItemClickListener(this));

		newsAdapter = new InfoNewsAdapter(context, adapterList, null);
		newsListView.setAdapter(newsAdapter);
		retryLoadingLayout.setOnClickListener(new InfoRefreshClickListener(this)); // 重试按钮点击实现相同的刷新操作
		page = 1;
		refreshData();
	}

	final void addBrowseNumber(String newsId, final int position) {
		PrivateBasicHttpHelper Helper = PrivateBasicHttpHelper.getHelper(this);
		RequestParams framPrams = new RequestParams();
		framPrams.addBodyParameter("newsid", newsId);
		String urlSuffix = "AppAddBrowseNumberForNewsId";
		String fullURL = "http://api.campus.example/api/PrivateApi/" + urlSuffix;
		Helper.requestPostHandler(urlSuffix, fullURL, framPrams, new InfoBrowseCallback(this, position));
	}

	@Override
	public void onPause() {
		super.onPause();
		loadingWheel.stopSpinning();
	}

	/**
	 * Request and result codes must both match what comes back from the commenting screen, or
	 * onActivityResult ignores the result.
	 */
	int commentRequestCode = 11111;

	private int commentResultCode = 111;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == commentRequestCode && resultCode == commentResultCode) {
			Bundle bundle = data.getExtras();
			int sumComment = bundle.getInt("sumComment", 0);
			boolean isComment = bundle.getBoolean("isComment", false);
			if (isComment) {
				// 资讯评论总数
				int zixunComentSum = Integer.parseInt(selectedNews.getReviewCount()) + sumComment;

				selectedNews.setReviewCount(String.valueOf(zixunComentSum));
				newsAdapter.notifyDataSetChanged();
			}
		}
	}

	/** 停止刷新，设置刷新时间 */
	private void updateRefreshTime() {
		newsListView.stopRefresh();
		newsListView.stopLoadMore();
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		newsListView.setRefreshTime(time);
	}

	/**
	 * Runs an InfoLoadMoreRunnable on a new thread, and loadMoreNews below runs an
	 * InfoRefreshRunnable. Neither returns data here; the thread is given this activity, and
	 * handleMessage consumes fetchedNews.
	 */
	final void refreshData() {
		new Thread(new InfoLoadMoreRunnable(this)).start();
	}

	private void loadMoreNews() {
		new Thread(new InfoRefreshRunnable(this)).start();
	}

	// 返回上一页
	public void BackImgOnClick(View v) {
		onBackPressed();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Every message, whatever its code, first ends the refresh animations and hides the
		// loading overlay.
		updateRefreshTime();
		loadingLayout.setVisibility(View.GONE);
		loadingWheel.stopSpinning();
		switch (msg.what) {
		// 获取信息列表
		case 0:
			// Case 0 appends a page. Pages hold 10 items, so a batch of 7 means the last page was
			// reached and load-more is turned off.
			newsAdapter.appendList(fetchedNews);
			newsList.addAll(fetchedNews);
			if (fetchedNews.size() < 10) {
				newsListView.setPullLoadEnable(false);
				newsListView.setFooterDividersEnabled(false);
			}
			break;
		// 消息加载完成，无最新消息
		case 1:
			Toast.makeText(context, "暂无更多信息", Toast.LENGTH_SHORT).show();
			newsListView.setPullLoadEnable(false);
			newsListView.setFooterDividersEnabled(false);
			break;
		// 下拉获取最新数据成功
		case 2:
			// Case 2 replaces the list with a fresh first page and resets newsList to match. A
			// batch of 10 means more pages may exist, so load-more is enabled; 9 or fewer leaves
			// it as it was.
			newsAdapter.setmList(fetchedNews);
			if (newsList != null) {
				newsList.clear();
			}
			newsList.addAll(fetchedNews);
			// 资讯带分页，每页10条，如果刷新后的数据大于等于10条，则设置上拉加载更多控件可用
			if (fetchedNews.size() >= 10) {
				newsListView.setPullLoadEnable(true);
				newsListView.setFooterDividersEnabled(true);
			}
			break;
		// 获取网络失败
		case 3:
			// Case 3: null shows the network error panel. An empty list toasts that nothing more
			// exists. Otherwise the first item's error text, if any, is toasted.
			if (fetchedNews != null) {
				if (fetchedNews.size() == 0) {
					UIUtils.showToast(context, "暂无更多信息", 1500);
				} else {
					if (fetchedNews.size() != 0 && !TextUtils.isEmpty(fetchedNews.get(0).getError()))
						UIUtils.showToast(context, fetchedNews.get(0).getError(), 1500);
				}
			} else {
				mainNetErrorLayout.setVisibility(View.VISIBLE);
				net404Layout.setVisibility(View.GONE);
				netErrorLayout.setVisibility(View.VISIBLE);
			}
			break;
		case 4:
			newsAdapter.notifyDataSetChanged();
			break;
		case 5:
			// Case 5: arg1 is the adapter row. That row's browse count string is parsed and
			// lowered by one, so "12" becomes "11".
			int brosePo = msg.arg1;
			NewsInfo info = (NewsInfo) newsAdapter.getmList().get(brosePo);
			String current = info.getBrowsenum();
			info.setBrowsenum("" + (Integer.parseInt(current) - 1));
			newsAdapter.notifyDataSetChanged();
			break;
		}
		// Returning true marks the message as handled.
		return true;
	}

	@Override
	public void onRefresh() {
		page = 1;
		refreshData();
	}

	@Override
	public void onLoadMore() {
		loadMoreNews();
	}

	@Override
	public void onDestroy() {
		// Stops outstanding HTTP handlers through the shared request singleton.
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		super.onDestroy();
	}
}
