/*
 * Shows one news item taken from the intent extra "newsinfo" as a header of title, time and review
 * count above a paged list of reviews, and lets the current user post a review. onCreate binds the
 * views and leaves at once if the extra is missing. Otherwise init builds a draft review from the
 * user's details, starts two background loads on plain threads and attaches the adapter. After
 * that the touch and click listeners and the result handler are set up. The list callbacks share
 * page and isRefreshing with the fetch task, and addNewsReviewSucc or addNewsReviewFail report the
 * outcome of a post.
 */
package com.Mivozo.information.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Utils.KeyboardHelper;
import com.AlvoRia.XListView;
import com.Mivozo.information.adapter.CommentAdapter;
import com.Mivozo.information.inter_and_impl.InformationServiceIntf;
import com.Mivozo.information.inter_and_impl.NewsInfoServiceImpl;
import com.Mivozo.information.model.NewsInfo;
import com.Mivozo.information.model.NewsReview;
import com.Mivozo.utils.GetUserInfo;
import com.jg.weixue.R;
import com.jg.weixue.model.UserInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 资讯详情活动
 * @ClassName: InfoDetailActivity
 *
 */
public class InfoDetailActivity extends Activity implements XListView.IXListViewListener {

	// 内容展示
	private TextView tvTitle;

	private ImageView backImage;
		private View headerView;
	TextView contentText;
	
	private  TextView   timeText;
	private Button   submitCommentButton;
	private Button   commentButton;
	
	
	public final  static  int onePageItemNum = 10;
	// 资讯服务
	InformationServiceIntf infoService;
	// 当前选择的资讯
	NewsInfo selectedNews;
	
	//出评论输入框
	LinearLayout   submitCommentLayout;

	// 点击评论区域显示提交评论区域
	RelativeLayout commentLayout;
	
	//评论编辑框
	EditText   commentEdit;
	
	ProgressBar progressBar;
	/**
	 * 评论回复列表
	 */
	XListView reviewListView;

	// 加载更多数据对象
	private List<NewsInfo> newsList;
	// 当前页码
	private int page = 1;

	UserInfo userInfo;

	// 是否下拉刷新
	boolean isRefreshing = false;
	// 是否有更多
	boolean hasMore = true;

	// 评论框是否展示
	private boolean commentInputShown = true;
	
	List<NewsReview>  reviewItems;
	// 显示评论
	CommentAdapter commentAdapter;
	//内容区域
	private View  contentView;
	private ImageLoader imageLoader;

	KeyboardHelper  keyboardHelper;

	List<NewsReview> reviewBuffer;
	
	/**
	 * Built when the field is initialised, so it already exists before onCreate starts any
	 * background thread.
	 */
	Handler  mHandler = new ReviewListHandler(this);

	/**
	 * Assigned only in initHandler at the end of onCreate, which runs after init has started the
	 * loading threads.
	 */
	Handler  updateHandler;
	
	
	/**
	 * 评论提交时候的人的信息
	 */
	NewsReview newReview;	
	
	//显示评论的数量
	private int reviewCount =0;
	
	protected  void  onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Starting at true makes the first hiddenOrshowCommentBtn call hide the comment bar and
		// open the input area.
		commentInputShown = true;
		
		// The inflated root is kept so that bindListeners can attach a touch listener to the whole
		// screen.
		contentView = LayoutInflater.from(this).inflate(R.layout.activity_web_info_detial, null);
		setContentView(contentView);
		
		
		imageLoader = ImageLoader.getInstance();
		
		//标题部分
		backImage = (ImageView)findViewById(R.id.ib_zixundetialback);
		//内容加载进程
		progressBar = (ProgressBar)findViewById(R.id.progressBar1);
		//资讯内容的显示
		contentText = (TextView)findViewById(R.id.tx);
		// 输入评论区域
		submitCommentLayout = (LinearLayout) findViewById(R.id.submit_comment_layout);
		//点击评论区域，显示评论输入框
		commentLayout = (RelativeLayout) findViewById(R.id.comment_newsinfo_layout_btn);
		// 显示评论按钮
		commentButton = (Button) findViewById(R.id.comment_newsinfo_btn);
		// 提交评论按钮
		submitCommentButton = (Button) findViewById(R.id.submit_comment);
		commentEdit = (EditText) findViewById(R.id.comment_content);
		
		
		keyboardHelper = new KeyboardHelper(this);
		// 获取评论的资讯信息
		selectedNews = (NewsInfo) getIntent().getSerializableExtra("newsinfo");
		// With no news item nothing else can be built, so a toast is shown, the activity is backed
		// out, and the return skips list, listener and handler setup.
		if (selectedNews == null) {
			showNoContent();
			this.onBackPressed();
			return;
		}

		// 回复列表
		reviewListView = (XListView) findViewById(R.id.lv_messagedetil);
		reviewListView.setPullLoadEnable(true);
		reviewListView.setXListViewListener(this);

		// Inflated without a parent; fillHeader fills it from selectedNews and adds it as a header
		// that cannot be selected.
		headerView = getLayoutInflater().inflate(R.layout.info_detail_listview_headview, null);
		
		// Must be set before init, which copies the user id, name and image URL into the draft
		// review.
		userInfo = GetUserInfo.getInstance(this).getUserInfo();
		init();
		
		bindListeners();
		
		initHandler();
	}
	
	private void initHandler(){
		updateHandler = new  AddReviewResultHandler(this);
	}
	

	
	private void bindListeners() {
		
		contentView.setOnTouchListener(new ContentTouchListener(this));
		reviewListView.setOnTouchListener(new ListTouchListener(this));
		submitCommentButton.setOnClickListener(new SubmitReviewClickListener(this));
		commentButton.setOnClickListener(new ToggleCommentClickListener(this));
		backImage.setOnClickListener(new BackClickListener(this));	
	}


	/**
	 * 回复内容添加成功后的回调函数
	 * @param msg
	 */
	public  void  addNewsReviewSucc(String msg){
		Toast.makeText(this, "评论成功"+msg, Toast.LENGTH_SHORT).show();		
		// The local count grows by one for each successful post, and the input text is cleared so
		// the next post starts empty.
		reviewCount++;
		commentEdit.getText().clear();
		// Hands the same draft object to the adapter. Its open input state is then toggled closed,
		// because commentInputShown is false after the input was opened.
		commentAdapter.updateReview(newReview);
		commentAdapter.notifyDataSetChanged();
		hiddenOrshowCommentBtn();
	}
	
	public  void  addNewsReviewFail(String msg){
		Toast.makeText(this, "评论失败"+msg, Toast.LENGTH_SHORT).show();		
	}
	
	
	/**
	 * Only stores the text on the reused draft and starts a new thread, so the method returns
	 * before the post finishes.
	 */
	public  void  addNewsReview(String Content){
		newReview.setCommentText(Content);
		Thread thread = new Thread(new AddReviewTask(this));
		thread.start();
	
	}
	
	
	
	/**
	 * 点击评论显示/隐藏输入窗口
	 */
	public void hiddenOrshowCommentBtn() {
		// The flag means "open on the next call": true shows the input and keyboard and sets it to
		// false, and the next call restores the comment bar.
		if (commentInputShown) {
			commentLayout.setVisibility(View.GONE);
			commentEdit.requestFocus();
			keyboardHelper.showKeyboard(commentEdit);
			submitCommentLayout.setVisibility(View.VISIBLE);
		} else {
			submitCommentLayout.setVisibility(View.GONE);
			commentLayout.setVisibility(View.VISIBLE);
		}
		commentInputShown = !commentInputShown;
	}

	final void fillHeader() {
		tvTitle = (TextView) headerView.findViewById(R.id.tv_head_title);
		tvTitle.setText(selectedNews.getTitle());


		timeText = (TextView) headerView.findViewById(R.id.tv_time);
		// The time is set only when it is non-null and non-empty; otherwise the layout's default
		// text stays.
		if (selectedNews.getCreateTime() != null && !selectedNews.getCreateTime().equalsIgnoreCase("")) {
			timeText.setText(selectedNews.getCreateTime());
		}
		
		// 显示回复数量
		((TextView) headerView.findViewById(R.id.activity_info_detail_comment_num_txt)).setText(String.valueOf(selectedNews.getReviewCount()));

		reviewListView.addHeaderView(headerView, null, false);
	}
	
	
	private void loadReviews(){
		Thread thread  = new Thread(new LoadNewsTask(this));
		
		thread.start();
	}
	
	
	/**
	 * Each call starts a separate thread for the given page, so a refresh and a load-more can
	 * overlap.
	 */
	private void  loadReviewPage(int page){
		//网络读取加载
			Thread thread = new Thread(new  FetchReviewsTask(this,page));
			thread.start();
	}
	
	/**
	 * The adapter wraps reviewItems, so any change to that list needs notifyDataSetChanged to
	 * appear.
	 */
	private void setupAdapter() {
		commentAdapter = new CommentAdapter(this, reviewItems);
		reviewListView.setAdapter(commentAdapter);
	}
	
	
	
	private void init(){
		// The draft review is built once, and its news id, user fields and creation date stay
		// fixed for every post from this screen.
		newReview = new NewsReview();
		
		 newReview.setNewsId(String.valueOf(selectedNews.getId()));
		 newReview.setUserId(userInfo.getUserId());
		 newReview.setCustomerId(userInfo.getUserId());
		 newReview.setTrueName(userInfo.getTrueName());
		 newReview.setUserImgUrl(userInfo.getUserUrl());
		 // Day precision only, using the pattern yyyy-MM-dd.
		 String strDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		 newReview.setCreateTime(strDate);
		
		 reviewBuffer = new ArrayList<NewsReview>();
		
		// 实例化资讯服务
		infoService = NewsInfoServiceImpl.getServiceInstance();
		reviewItems = new ArrayList<NewsReview>();
		newsList = new ArrayList<NewsInfo>();
		
		loadReviews();
		loadReviewPage(page);
		setupAdapter();
	}
	
	private void showNoContent(){
		Toast.makeText(this, "无内容，请重新选择", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 完成刷新和加载
	 */
	final void finishLoading() {
		// Stops both the refresh and the load-more indicators whichever one ran, and stamps the
		// current time to the second.
		reviewListView.stopRefresh();
		reviewListView.stopLoadMore();
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		reviewListView.setRefreshTime(time);
	}

	@Override
	public void onRefresh() {
		isRefreshing = true;
		// A refresh always restarts from the first page.
		page = 1;
		loadReviewPage(page);
	}

	@Override
	public void onLoadMore() {
		isRefreshing = false;
		// The page advances before fetching, for example from 1 to 2. The notify that follows runs
		// right away, before the thread finishes.
		page += 1;
		loadReviewPage(page);
		commentAdapter.notifyDataSetChanged();
	}

}
