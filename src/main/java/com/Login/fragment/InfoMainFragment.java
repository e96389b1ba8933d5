/*
 * Fragment showing a pull-to-refresh, paged list of news items. onCreateView inflates the layout
 * once and reuses it; initViews starts the spinner and creates the Handler before initList starts
 * the first load. Loads run on background threads, and handleMessage on the main thread applies
 * the result held in fetchedNews according to msg.what: append, replace, end of list, error,
 * redraw, or a browse-count change. A comment-count result returned from a detail screen is added
 * to the currently selected item.
 */
package com.Login.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.LoadingProgress.ProgressWheel;
import com.DrariTia.HttpRequestSingleton;
import com.DrariTia.MainTabText;
import com.BravaRo.StatisticalBaseFragment;
import com.Utils.SelectorInter;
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

public class InfoMainFragment extends StatisticalBaseFragment implements Handler.Callback, XListView.IXListViewListener{
	
	private XListView listView;
	
	private InfoNewsAdapter newsAdapter;
	
	private List<NewsInfo> adapterList;
	Context context;
	private SelectorInter selectorInter;
	/**
	 * Request code that onActivityResult checks before reading any result extras.
	 */
	int requestCode = 11111;

	private TextView titleText;

	private View view;

	public InfoMainFragment() {
		// Required empty public constructor
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		fragmentName = "资讯";
		if (getArguments() != null) {
			

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built and wired only on the first call; later calls return the cached view,
		// so initViews and the first load run once per fragment instance.
		if(view == null){
			view = inflater.inflate(R.layout.activity_info, container, false);
			initViews();
		}else{
	        // 缓存的view需要判断是否已经被加载过parent了
	        // 如果已经加载，需要从parent中删除，再重新加入
	        ViewGroup parent = (ViewGroup) view.getParent();
	        if (parent != null) {
	            parent.removeView(view);
	        }
		 }
		return view;
	}

	Handler handler;
	NewsInfo currentNews;
	InformationServiceIntf informationService;
	@SuppressWarnings("deprecation")
	private void initViews() {
		titleText = (TextView) view.findViewById(R.id.tv_zixun);
		 // The title from MainTabText replaces the layout's text only when it is non-empty.
		 if(!TextUtils.isEmpty(MainTabText.getInstance().getInfoTxt()))
		 titleText.setText(""+MainTabText.getInstance().getInfoTxt());
		
		
		ViewUtils.inject(this,view);
		page = 1;

		loadingLayout =(LinearLayout) view.findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) view.findViewById(R.id.progress_loading_view);

		// Stopping first restarts the wheel from a clean state before setting speed 4 and
		// spinning.
		if(progressWheel.isSpinning)
			progressWheel.stopSpinning();
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();
		
	
		mainNetErrorLayout = (LinearLayout) view.findViewById(R.id.main_net_error_layout);

		net404Layout = (LinearLayout) view.findViewById(R.id.net_404_layout);
		netErrorLayout = (LinearLayout) view.findViewById(R.id.net_error_layout);

		retryLoadingLayout = (LinearLayout) view.findViewById(R.id.retry_loading_layout);
		// The Handler must exist before initList calls refreshData, because handleMessage applies
		// the loaded results through it.
		handler = new Handler(this);
		initList();
	}
	
	int loadCount;
	private LinearLayout retryLoadingLayout;
	private LinearLayout net404Layout;
	LinearLayout mainNetErrorLayout;
	private LinearLayout netErrorLayout;
	private void initList() {
		newsList = new ArrayList<NewsInfo>();
		adapterList = new ArrayList<NewsInfo>();
		informationService = NewsInfoServiceImpl.getServiceInstance();
		listView = (XListView) view.findViewById(R.id.mXlistview);
		listView.setFooterDividersEnabled(false);
		// Load-more stays off until a refresh returns at least 10 items.
		listView.setPullLoadEnable(false);
		listView.setSelector(new ColorDrawable(0));
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new ItemClickListener(this));
		newsAdapter = new InfoNewsAdapter(context,adapterList,null);
		listView.setAdapter(newsAdapter);
		
		retryLoadingLayout.setOnClickListener(new RefreshClickListener(this));

		page = 1;
		refreshData();
		
	}
	/**
	 * Static, so the page number is shared by every instance of this fragment and survives
	 * fragment re-creation.
	 */
	static 	int page = 1;
	
	
	final void addBrowseNumber(String newsId, int index){
		PrivateBasicHttpHelper httpHelper = PrivateBasicHttpHelper.getHelper(getActivity());
		 RequestParams params = new RequestParams();
		 params.addBodyParameter("newsid", newsId);
		 // The callback gets the item's position so that a later message can change the count at
		 // that index.
		 httpHelper.requestPostHandler( "AppAddBrowseNumberForNewsId","http://www.learning-portal.example/api/PrivateApi/AppAddBrowseNumberForNewsId", params, new InfoRequestCallBack(this, index));
	}
	LinearLayout loadingLayout;
	  ProgressWheel progressWheel;
	  
	private void finishRefresh() {
		// Both header and footer indicators are stopped because one handler serves refresh and
		// load-more alike.
		listView.stopRefresh();
		listView.stopLoadMore();

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = format.format(new Date());
		listView.setRefreshTime(date);
	}

	final void refreshData(){
		// Loading runs off the main thread, and the list is only touched when handleMessage runs.
		new Thread(new LoadNewsRunnable(this)).start();
	}
	
	private void loadMoreData(){
		new Thread(new LoadMoreNewsRunnable(this)).start();
	}
	
	List<NewsInfo> newsList;
	List<NewsInfo> fetchedNews;
	
	public boolean handleMessage(Message msg) {
		// Every message, including errors, ends the refresh and hides the spinner before the
		// case-specific work.
		finishRefresh();

		loadingLayout.setVisibility(View.GONE);
		progressWheel.stopSpinning();

		switch (msg.what) {
		case 0:
			
			newsAdapter.appendList(fetchedNews);
			newsList.addAll(fetchedNews);
			// A page shorter than 10 counts as the last one; for example, 6 new items disable
			// further load-more.
			if(fetchedNews.size()<10){
				listView.setPullLoadEnable(false);
				listView.setFooterDividersEnabled(false);
			}
			break;
		case 1:  //loadmore到头
			Toast.makeText(context, context.getResources().getString(R.string.no_more_info), Toast.LENGTH_SHORT).show();

			listView.setPullLoadEnable(false);
			listView.setFooterDividersEnabled(false);
			break;
		case 2:

			newsAdapter.setmList(fetchedNews);
			if(newsList!=null) newsList.clear();
			newsList.addAll(fetchedNews);
			// Only a full page of 10 or more enables load-more; a shorter page leaves the current
			// setting as it was.
			if(fetchedNews.size()>=10){
				listView.setPullLoadEnable(true);
				listView.setFooterDividersEnabled(true);
			}
			break;
		case 3:
			// A null result means the request failed, so the network-error panel is shown instead
			// of the 404 panel; an empty list instead brings a toast, and a non-empty one shows
			// its first item's error text.
			if(fetchedNews==null){
				mainNetErrorLayout.setVisibility(View.VISIBLE);
				net404Layout.setVisibility(View.GONE);
				netErrorLayout.setVisibility(View.VISIBLE);
			}else if(fetchedNews.size() == 0){
				UIUtils.showToast(context,context.getResources().getString(R.string.no_more_info), 1500);
			}else if(fetchedNews.size() != 0){
				if(!TextUtils.isEmpty(fetchedNews.get(0).getError())){
					UIUtils.showToast(context,fetchedNews.get(0).getError(),1500);
				}
			}
			break;
		case 4:

			newsAdapter.notifyDataSetChanged();

			break;
		case 5:
			int index = msg.arg1;
			NewsInfo newsInfo = newsAdapter.getmList().get(index);
			// arg1 is the adapter index; browsenum must be numeric text, and for example "12"
			// becomes "11".
			newsInfo.setBrowsenum((Integer.parseInt(newsInfo.getBrowsenum())-1)+"");
			newsAdapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
		return true;
	}

	@Override
	public void onRefresh() {
		page = 1;
		refreshData();
	}

	@Override
	public void onLoadMore() {
		loadMoreData();
	}
	private int resultCode = 111;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == this.requestCode){
			if (resultCode == this.resultCode) {
				int sumComment = data.getExtras().getInt("sumComment",0);
				boolean isComment = data.getExtras().getBoolean("isComment",false);
				if(isComment){
					// sumComment is added to the stored count, so 3 new comments on "5" give "8";
					// currentNews must have been set before the detail screen was opened.
					int comment = sumComment + Integer.parseInt(currentNews.getReviewCount());
					currentNews.setReviewCount(String.valueOf(comment));
					newsAdapter.notifyDataSetChanged();
				}
			}
			// super is called only for this fragment's request code.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
    public void onPause() {
        progressWheel.stopSpinning();
        super.onPause();
    }
	@Override
	public void onDestroy() {
		// This stops every handler held by the shared singleton, not only this fragment's
		// requests.
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		// Clearing queued messages keeps handleMessage from touching the views after they are
		// destroyed.
		this.handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	} 
	
	public void setSelectorInter(SelectorInter selectorIntf){
		this.selectorInter = selectorIntf;
	}
}
