/*
 * Shows one news article as a web page in the header of a pull-to-refresh review list, and lets
 * the user post reviews and share the article. The news item comes from the "newsinfo" extra.
 * Failing that, a fetch by the "id" extra is started on a background thread. Review pages, the
 * news fetch and review submission each run on a new Thread with a runnable bound to this
 * activity. Posting a review raises sumComment and sets isCommentChanged, and both back paths
 * return these to the caller through setResult. A share popup with four choices builds
 * per-platform ShareSDK parameters and posts share errors to handler.
 */
package com.Mivozo.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.LoadingProgress.ProgressWheel;
import com.BrineTec.adapter.PopGridViewAdapter;
import com.BrineTec.bean.PopEntity;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.AllShareUrl;
import com.Utils.KeyboardHelper;
import com.AlvoRia.XListView;
import com.Mivozo.information.adapter.CommentAdapter;
import com.Mivozo.information.inter_and_impl.InformationServiceIntf;
import com.Mivozo.information.inter_and_impl.NewsInfoServiceImpl;
import com.Mivozo.information.model.NewsInfo;
import com.Mivozo.information.model.NewsReview;
import com.jg.weixue.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class WebInfoDetailActivity extends Activity implements AdapterView.OnItemClickListener, PlatformActionListener, XListView.IXListViewListener
{

	NewsInfo newsInfo;// 将ListView传递过来的新闻内容暂存

	private ImageView backButton;

	public static final int onePageItemNum = 10;
	/**
	 * Review count parsed from the news item. After each post the header shows reviewCount +
	 * sumComment.
	 */
	private int reviewCount;

	XListView listView;
	/**
	 * Review page number: onRefresh resets it to 1 and onLoadMore increments it.
	 */
	int page = 1;
	// 标记是否是下拉加载更多
	boolean isRefresh = false;
	boolean isFirstLoad = true;// 是否为第一加载此页面

	private ImageLoader imageLoader ;
	private View headView;
	private TextView lookNumText,commentNumText;
	private TextView tvTitle;
	private TextView timeText;

	RelativeLayout commentBtnLayout;
	private Button commentButton;
	LinearLayout submitLayout;
	private Button submitButton;
	EditText commentEdit;

	/**
	 * True while the comment button bar is visible. hiddenOrshowCommentBtn flips it on every call.
	 */
	private boolean commentBtnShown = true;
	KeyboardHelper keyboardHelper;
	private int id;// 根据id获取一条新闻

	private int newCommentCount = 0;
	/**
	 * Reviews posted during this visit, returned to the caller as the "sumComment" extra.
	 */
	int sumComment = 0;
	/**
	 * Code passed to setResult on both back paths.
	 */
	int resultCode = 111;
	/** 判断是否需要刷新列表 */
	boolean isCommentChanged = false;

	private View contentView;

	LinearLayout popLayout;
	private RelativeLayout popParent;
	private GridView popGridView;
	private PopGridViewAdapter popGridAdapter;
	/**
	 * Share popup built once in initPopWindow and reused each time the share image is tapped.
	 */
	PopupWindow sharePopup;

	InformationServiceIntf infoService;
	/**
	 * Template review holding the user's details, the date and the news id. addNewsReview fills in
	 * the text before starting ReviewSubmitRunnable.
	 */
	NewsReview newReview;
	List<NewsReview> allReviews;
	/**
	 * Backing list handed to CommentAdapter in initCommentAdapter.
	 */
	List<NewsReview> reviews;
	CommentAdapter commentAdapter;
	private List<NewsInfo> newsList;

	Handler mHandler = new ReviewListHandler2(this);
	/**
	 * Assigned in onCreate by initResultHandler, after init and bindListeners have run.
	 */
	Handler resultHandler;
	/*加载圈*/
	ProgressWheel loadingWheel;
	LinearLayout loadingLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		commentBtnShown = true;
		// Kept in contentView because it is later the popup's anchor and a touch target in
		// bindListeners.
		contentView = LayoutInflater.from(this).inflate(R.layout.activity_web_info_detial, null);
		setContentView(contentView);
		// ShareSDK is set up here, before onItemClick asks it for any platform.
		ShareSDK.initSDK(this);
		loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
		loadingWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
		// Any spin already running is stopped before restarting at speed 4, so spin always starts
		// from a stopped wheel.
		if (loadingWheel.isSpinning) {
			loadingWheel.stopSpinning();
		}
		loadingWheel.setSpinSpeed(4);
		loadingWheel.spin();
		sumComment = 0;
		imageLoader = ImageLoader.getInstance();
		backButton = (ImageView) findViewById(R.id.ib_zixundetialback);
		submitLayout = (LinearLayout) findViewById(R.id.submit_comment_layout);
		commentBtnLayout = (RelativeLayout) findViewById(R.id.comment_newsinfo_layout_btn);
		commentButton = (Button) findViewById(R.id.comment_newsinfo_btn);
		submitButton = (Button) findViewById(R.id.submit_comment);
		commentEdit = (EditText) findViewById(R.id.comment_content);

		keyboardHelper = new KeyboardHelper(this);
		// Either extra may be missing: newsInfo is then null and id falls back to -1. init decides
		// which of the two drives the load.
		newsInfo = (NewsInfo) getIntent().getSerializableExtra("newsinfo");
		id = getIntent().getIntExtra("id", -1);

		listView = (XListView) findViewById(R.id.lv_messagedetil);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		// 新闻标题视图
		headView = getLayoutInflater().inflate(R.layout.info_detail_listview_headview, null);

		initPopWindow();// 弹出选择分享渠道对话框

		getPopData();// 获取分享目的地标题和图片数据
		// popData has to be built before this adapter, which takes it. initPopWindow has to run
		// first so that popGridView exists.
		popGridAdapter = new PopGridViewAdapter(this, popData);
		popGridView.setAdapter(popGridAdapter);
		popGridAdapter.notifyDataSetChanged();
		// init needs listView and headView from above, and bindListeners needs contentView and the
		// buttons found earlier.
		init();
		bindListeners();

		initResultHandler();
	}




	@Override
	protected void onPause()
	{
		super.onPause();
		// The wheel is stopped when the screen is left. onCreate is the only place in this class
		// that starts it.
		loadingWheel.stopSpinning();
	}

	/**
	 * Builds the share popup from pop_window_layout. A tap on popParent runs DismissClickListener,
	 * and a tap on a grid item goes to onItemClick.
	 */
	private void initPopWindow()
	{
		sharePopup = new PopupWindow(this);
		View view = getLayoutInflater().inflate(R.layout.pop_window_layout, null, false);

		sharePopup.setWidth(LayoutParams.MATCH_PARENT);
		sharePopup.setHeight(LayoutParams.WRAP_CONTENT);
		sharePopup.setBackgroundDrawable(new BitmapDrawable());// 设置SharePopWindow的背景，
		sharePopup.setFocusable(true);// 当SharePopWindow显示的时候，所有touch都作用在SharePopWindow上面
		sharePopup.setOutsideTouchable(true);// 可以让SharePopWindow以外的控件感受到touch。注意：当SharePopWindow的setFocusable为true时，此项无效。
		sharePopup.setContentView(view);
		// 分享框父布局部分
		popParent = (RelativeLayout) view.findViewById(R.id.pop_parent);
		popParent.setOnClickListener(new DismissClickListener(this));
		// 分享图标
		popGridView = (GridView) view.findViewById(R.id.pop_grid_view);
		popGridView.setOnItemClickListener(this);
		// 分享内容布局部分（有动画效果）
		popLayout = (LinearLayout) view.findViewById(R.id.popup_layout);
	}

	/**
	 * Grid positions 0 to 3 follow the order of popData, and each picks a ShareSDK platform.
	 * shareParams is built first for that same position. Once sharing starts, the popup is closed
	 * and its slide-in animation cleared.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Platform platform = null;
		Platform.ShareParams shareParams = buildShareParams(position);
		switch (position)
		{
			case 0: // 微信,链接,缩略图
				platform = ShareSDK.getPlatform(Wechat.NAME);
				break;
			case 1: // 微信朋友圈,链接,标题,缩略图
				platform = ShareSDK.getPlatform(WechatMoments.NAME);
				break;
			case 2: // QQ,链接,标题,缩略图
				platform = ShareSDK.getPlatform(QQ.NAME);
				break;
			case 3: // QQ空间,链接,标题,缩略图
				platform = ShareSDK.getPlatform(QZone.NAME);
				break;
		}
		// This activity receives the share callbacks onComplete, onError and onCancel.
		platform.setPlatformActionListener(this);
		platform.share(shareParams);
		sharePopup.dismiss();
		popLayout.clearAnimation();
	}

	/**
	 * Builds share parameters for one grid position. Every case uses the news title as text, plus
	 * the same share url and image url. Cases 0 and 1 share as a web page through setUrl. Cases 2
	 * and 3 keep the text type and use setTitleUrl. Only case 1 also sets the title to the news
	 * title.
	 */
	private Platform.ShareParams buildShareParams(int position)
	{
		Platform.ShareParams shareParams = new Platform.ShareParams();

		// SHARE_TEXT is the default; cases 0 and 1 override it with SHARE_WEBPAGE.
		shareParams.setShareType(Platform.SHARE_TEXT);// 设置分享类型
		// The share url joins the enterprise name from GetUserInfoForNew with the news id.
		String url = AllShareUrl.getShareNewInfo(GetUserInfoForNew.getEpsName(), newsInfo.getId());
		String imageUrl = newsInfo.getPictureUrl();

		// A fixed image url is used when the news has no picture, whether the picture is null or
		// empty.
		if (TextUtils.isEmpty(imageUrl))
			imageUrl = "http://www.app-host.example/Download/logo.jpg";

		String title = newsInfo.getTitle();

		switch (position)
		{
			case 0: // 微信:
				shareParams.setTitle("" );
				shareParams.setText("" + title);
				shareParams.setShareType(Platform.SHARE_WEBPAGE);
				shareParams.setUrl(url);// 分享网页的url
				shareParams.setImageUrl(imageUrl);
				break;
			case 1: // 微信朋友圈
				shareParams.setTitle("" +title);
				shareParams.setText("" + title);
				shareParams.setShareType(Platform.SHARE_WEBPAGE);
				shareParams.setUrl(url);// 分享网页的url
				shareParams.setImageUrl(imageUrl);
				break;
			case 2: // QQ
				shareParams.setTitle("" );
				shareParams.setText("" +title);
				shareParams.setTitleUrl(url);// 跳转网页的url
				shareParams.setImageUrl(imageUrl);
				break;
			case 3: // QQ空间
				shareParams.setTitle("");
				shareParams.setText("" + title);
				shareParams.setTitleUrl(url);// 跳转网页的url
				shareParams.setImageUrl(imageUrl);
				break;
		}
		return shareParams;
	}

	private List<PopEntity> popData;

	/**
	 * Rebuilds popData with four icon-and-label entries in grid order and also returns it. The
	 * order must match the switch cases in onItemClick and buildShareParams.
	 */
	public List<PopEntity> getPopData()
	{
		popData = new LinkedList<PopEntity>();
		popData.add(new PopEntity(R.drawable.sns_weixin_icon, getResources().getString(R.string.wechat)));
		popData.add(new PopEntity(R.drawable.sns_weixin_timeline_icon, getResources().getString(R.string.wechatmoments)));
		popData.add(new PopEntity(R.drawable.sns_qqfriends_icon, getResources().getString(R.string.qq)));
		popData.add(new PopEntity(R.drawable.sns_qzone_icon, getResources().getString(R.string.qzone)));
		return popData;
	}

	/**
	 * Success and cancel are not reported to the user; only onError posts a message.
	 */
	@Override
	public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
	{
	}

	/**
	 * Rather than touching the UI here, posts the error text to handler as what 0.
	 */
	@Override
	public void onError(Platform platform, int i, Throwable throwable)
	{
		String text = throwable.getMessage();
		Message msg = Message.obtain();
		// Errors whose text contains ClientNotExist get the share_remind_not_exit resource string.
		// All others pass the throwable's own message, which may be null.
		if (throwable.toString().contains("ClientNotExist"))
			msg.obj = getResources().getString(R.string.share_remind_not_exit);
		else
			msg.obj = text;
		msg.what = 0;
		handler.sendMessage(msg);
	}

	@Override
	public void onCancel(Platform platform, int i)
	{
	}

	private Handler handler = new ShareToastHandler(this) ;

	private void initResultHandler()
	{
		resultHandler = new ReviewResultHandler(this);
	}

	/**
	 * Opens the share popup. It starts the slide-in animation on popLayout, then shows the window
	 * at the bottom of contentView.
	 */
	public void InfoDetailShareImgOnClick(View view)
	{
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_window_translate_in);
		popLayout.startAnimation(animation);
		sharePopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);// 在底部显示
	}

	/**
	 * Touches on the page and on the review list, the submit button, the comment toggle and the
	 * back image each go to a small listener class bound to this activity.
	 */
	private void bindListeners()
	{
		contentView.setOnTouchListener(new ContentTouchListener2(this));

		listView.setOnTouchListener(new CommentTouchListener(this));

		submitButton.setOnClickListener(new CommentSubmitClickListener(this));

		commentButton.setOnClickListener(new CommentToggleClickListener(this));

		backButton.setOnClickListener(new BackWithResultClickListener(this));

	}

	/**
	 * Applies a successful post on screen without reloading. It raises sumComment, sets
	 * isCommentChanged, shows reviewCount + sumComment in the header, clears the input, adds
	 * newReview to the adapter and toggles the bottom bar. E.g. with a count of 5 and one earlier
	 * post this visit, the header goes to 7.
	 */
	public void addNewsReviewSucc(String result)
	{
		Toast.makeText(this, "评论成功" + result, Toast.LENGTH_SHORT).show();
		sumComment = ++sumComment;
		isCommentChanged = true;
		commentNumText.setText(String.valueOf(reviewCount + sumComment));
		newCommentCount++ ;
		// 发表评论后不返回，直接显示在ListView中
		commentEdit.getText().clear();
		commentAdapter.updateReview(newReview);
		commentAdapter.notifyDataSetChanged();
		hiddenOrshowCommentBtn();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	/**
	 * The back key returns the same sumComment and isComment extras as the back image, under
	 * resultCode, then consumes the event. Other keys fall through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				Intent intent = new Intent();
				intent.putExtra("sumComment", sumComment);
				intent.putExtra("isComment", isCommentChanged);
				setResult(resultCode, intent);
				onBackPressed();
				return true;
			default:
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void addNewsReviewFail(String result)
	{
		Toast.makeText(this, "评论失败" + result, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Only sets the text on the shared newReview and starts ReviewSubmitRunnable on a new thread.
	 * addNewsReviewSucc later adds this same object to the adapter.
	 */
	public void addNewsReview(final String commentText)
	{
		newReview.setCommentText(commentText);// 提交评论
		Thread thread = new Thread(new ReviewSubmitRunnable(this));
		thread.start();
	}

	/**
	 * Flips between the two bottom bars. If the button bar is showing, it is hidden and the input
	 * bar is shown with focus and keyboard; otherwise the reverse happens. The flag flips after
	 * either branch.
	 */
	public void hiddenOrshowCommentBtn()
	{
		if (commentBtnShown)
		{
			commentBtnLayout.setVisibility(View.GONE);
			// Focus is requested before the keyboard is shown so that the keyboard targets
			// commentEdit.
			commentEdit.requestFocus();
			keyboardHelper.showKeyboard(commentEdit);
			submitLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			submitLayout.setVisibility(View.GONE);
			commentBtnLayout.setVisibility(View.VISIBLE);
			keyboardHelper.hiddenKeyboard(commentEdit);
		}
		commentBtnShown = !commentBtnShown;
	}

	// 填充新闻标题头部并加载新闻网页
	final void loadNewsDetailView()
	{
		// Fills the header views from newsInfo, so newsInfo must already hold the title, time,
		// counts and id.
		tvTitle = (TextView) headView.findViewById(R.id.tv_head_title);
		tvTitle.setText(newsInfo.getTitle());
		timeText = (TextView) headView.findViewById(R.id.tv_time);
		// The time is set only when it is present and non-empty; otherwise the layout's own text
		// stays.
		if (newsInfo.getCreateTime() != null && !newsInfo.getCreateTime().equalsIgnoreCase(""))
			timeText.setText(newsInfo.getCreateTime());
		lookNumText = (TextView) headView.findViewById(R.id.activity_info_detail_look_num_txt);
		commentNumText = (TextView) headView.findViewById(R.id.activity_info_detail_comment_num_txt);
		// Stored for addNewsReviewSucc, which adds sumComment to it for the header.
		reviewCount = Integer.parseInt(newsInfo.getReviewCount());
		commentNumText.setText(String.valueOf(reviewCount));
		lookNumText.setText(newsInfo.getBrowsenum());
		WebView webView = (WebView) headView.findViewById(R.id.web_detail_message);
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		// File access is turned off and JavaScript on. The page address is a fixed path with the
		// news id appended, and DetailWebViewClient handles its navigation.
		webSettings.setAllowFileAccess(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		webView.setWebViewClient(new DetailWebViewClient(this));
		webView.loadUrl("http://www.app-host.example/appLogin/news/appwebnews/" + newsInfo.getId());
		// Added as a non-selectable header. init calls this before initCommentAdapter because
		// older ListView versions require headers to be added before setAdapter.
		listView.addHeaderView(headView, null, false);
	}

	// 至少需要传递id，请求服务器资源加载页面
	private void loadNewsInfo()
	{
		// Runs NewsDetailRunnable on a new thread. init calls this only when no news object was
		// passed and id is not -1.
		Thread t = new Thread(new NewsDetailRunnable(this));
		t.start();
	}

	final void loadReviews(int page)
	{
		// Each call starts a fresh thread running ReviewLoadRunnable for the given page.
		Thread t = new Thread(new ReviewLoadRunnable(this, page));
		t.start();
	}

	private void initCommentAdapter()
	{
		// Wraps reviews, the empty list created in init, so this has to run after init has created
		// it.
		commentAdapter = new CommentAdapter(this, reviews);
		listView.setAdapter(commentAdapter);
	}

	private void init()
	{
		// The template review gets the logged-in user's id for both user and customer, plus the
		// name, the avatar url and today's date as yyyy-MM-dd.
		newReview = new NewsReview();
		newReview.setUserId(GetUserInfoForNew.getUserId());
		newReview.setCustomerId(GetUserInfoForNew.getUserId());
		newReview.setTrueName(GetUserInfoForNew.getTrueName());
		newReview.setUserImgUrl(GetUserInfoForNew.getUserUrl());
		String dateTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		newReview.setCreateTime(dateTime);
		allReviews = new ArrayList<NewsReview>();
		infoService = NewsInfoServiceImpl.getServiceInstance();
		reviews = new ArrayList<NewsReview>();
		newsList = new ArrayList<NewsInfo>();
		if (newsInfo == null)// 如果传递过来的新闻对象为空，则跳转到活动时需要根据id加载对应的新闻内容--请求服务端资源
		{
			// With neither extra, nothing is loaded and the header stays empty.
			if (id != -1)
			{
				newsInfo = new NewsInfo();
				newsInfo.setId(id);
				// The review's news id comes from the extra id in this branch and from newsInfo in
				// the other one.
				newReview.setNewsId(String.valueOf(id));
				loadNewsInfo();
			}
		}
		else
		{
			loadNewsDetailView();
			newReview.setNewsId(String.valueOf(newsInfo.getId()));
		}
		// The adapter is set in both cases, after any header has been added.
		initCommentAdapter();
	}

	final void finishRefresh()
	{
		// Ends both the pull-down and the load-more indicators, whichever was active, and stamps
		// the refresh time.
		listView.stopRefresh();
		listView.stopLoadMore();

		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		listView.setRefreshTime(time);
	}

	@Override
	public void onRefresh()
	{
		// Pull-down reloads from page 1; isRefresh records that this load is a refresh.
		isRefresh = true;
		page = 1;
		loadReviews(page);
	}

	@Override
	public void onLoadMore()
	{
		// Load-more moves to the next page before starting the fetch, e.g. from 1 to 2 after the
		// first page.
		isRefresh = false;
		page++;
		loadReviews(page);
		commentAdapter.notifyDataSetChanged();
	}

}
