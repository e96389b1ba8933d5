/*
 * Shows one share with its comment thread. The share arrives as a Serializable "Share" extra,
 * header views are bound from it, and comments load page by page on background threads into one
 * list shared by two adapters. The share is posted to DetailHandler as a message, so it is handled
 * only after onCreate has finished finding views. A reply is stored on the share and sent on a
 * worker thread. addNewsReviewSucc or addNewsReviewFail reports the outcome, and on success the
 * current page reloads and the reply box toggles.
 */
package com.Mivozo.VocationalFragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Roundedimageview.CircleImageView;
import com.Utils.KeyboardHelper;
import com.AlvoRia.XListView;
import com.Mivozo.MicroShare.CommentAdapter;
import com.Mivozo.MicroShare.CommentAdaptername;
import com.Mivozo.MicroShare.CommentImpl;
import com.Mivozo.utils.GetUserInfo;
import com.jg.weixue.R;
import com.jg.weixue.model.Picture;
import com.jg.weixue.model.Share;
import com.jg.weixue.model.UserInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VocationalDetailActivity extends Activity implements XListView.IXListViewListener{

	private View rootView;

	/**
	 * 这里head_title
	 */
	TextView titleView;

	/**
	 * 讨论回复的Listview，共用的
	 */
	XListView commentListView;

	/** ----------------------------------SHARE------------------------------------- **/
	private View headerView;
	private TextView userNameView;
	private TextView contentView;
	private TextView dateView;
	private TextView answerCountView;
	private CircleImageView userThumbView;
	CommentAdapter commentAdapter;
	List<Share> newComments;
	List<Share> commentList;
	CommentImpl productService;


	/** ----------------------------------SHARE DETAIL------------------------------------- **/
	XListView replyListView;
	CommentAdaptername replyAdapter;
	
	String reviewContent;
	private ImageLoader imageLoader;
	private LinearLayout picturesLayout;
	private ImageView bigPicView;

	private ImageView backButton;

	Handler handler;
	EditText commentEdit;// 回复输入框
	LinearLayout commentLayout;// 回复框的整体布局
	private Button submitButton;// 回复按钮
	ImageButton commentContainer;// 三个点的回复按钮
	private ImageButton answerShareButton;

	ProgressBar progressBar;
	private int page = 1;
	private int replyCount = 0;
	UserInfo userInfo;

	KeyboardHelper keyboardHelper;

	/**
	 * True after a pull-to-refresh, false after a load-more.
	 */
	boolean isRefreshing = false; // 判断下拉更新还是上拉加载
	boolean loadingMore = true;

	/**
	 * Holds the state the next hiddenOrshowCommentBtn call applies, not the box's current
	 * visibility.
	 */
	private boolean isCommentVisible = true;
	Share share;
	/**
	 * Built in a field initializer while the activity is constructed on the main thread, so its
	 * messages run on the main looper.
	 */
	Handler mHandler = new DetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getLayoutInflater();
		rootView = LayoutInflater.from(this).inflate(R.layout.share_detail_item, null);
		setContentView(rootView);

		// initViews runs before the share is read, so every view field is set before the queued
		// message is handled or a comment load starts.
		initViews();

		share = (Share) getIntent().getSerializableExtra("Share");
		// The message has what 1 and the share as obj; the launching intent must carry the share
		// under "Share".
		Message msg = Message.obtain(mHandler, 1, share);
		mHandler.sendMessage(msg);

		progressBar = (ProgressBar) this.findViewById(R.id.progressBar1);
		titleView = (TextView) this.findViewById(R.id.tx);

		loadComments(page);
		initAdapters();
	}

	private void initAdapters() {
		// Both adapters get the comments list created in initViews, so rows loaded into it reach
		// either adapter.
		commentAdapter = new CommentAdapter(this, newComments);
		commentListView.setAdapter(commentAdapter);

		replyAdapter = new CommentAdaptername(this, newComments);
		replyListView.setAdapter(replyAdapter);
	}


	final void bindShareHeader() {
		// Without a user name the header shows "匿名用户" (anonymous user).
		if (!TextUtils.isEmpty(share.getShareByUserName())) {
			this.userNameView.setText(share.getShareByUserName());
		} else {
			this.userNameView.setText("匿名用户");
		}

		loadPictures();

		if (!TextUtils.isEmpty(share.getShareContent())) {
			this.contentView.setText(share.getShareContent());
		}
		if (!TextUtils.isEmpty(share.getCreateTime())) {
			String shareDate = share.getCreateTime();
			// Same rule as the list cell: AM keeps the first 16 characters (hour 12 as 00), PM
			// turns a time part "03:45:00" at characters 11 to 18 into "15:45", and other formats
			// leave the date blank.
			if (shareDate.toUpperCase().contains("AM")) {
				this.dateView.setText(shareDate.substring(0, 16).replace(" 12:", " 00:"));
			} else if (shareDate.toUpperCase().contains("PM")) {
				String shareDate1 = shareDate.substring(0, 10);
				String shareDate2 = shareDate.substring(12, 19);
				String time = shareDate1
						+ " "
						+ (Integer.parseInt(shareDate.substring(11, 13).trim()) % 12 + 12)
						+ ":" + shareDate2.substring(2, 4);

				this.dateView.setText(time);
			}
		}

		// The reply count is followed by the label "人回答丨".
		this.answerCountView.setText(share.getSubShareReviewCount() + " 人回答丨");
		imageLoader.displayImage(share.getShareByUserNameUrl(), userThumbView);

		// A view keeps one click listener, so whichever of this and the BackClickListener from
		// bindListeners is set last handles the back button.
		backButton.setOnClickListener(new CloseClickListener(this));

		commentListView.addHeaderView(headerView);

	}


	private void initViews() {
		commentListView = (XListView) this.findViewById(R.id.mListView);
		replyListView = (XListView) this.findViewById(R.id.mListView);// 微分享的列表


		commentListView.setPullLoadEnable(true);
		commentListView.setXListViewListener(this);
		commentListView.setDividerHeight(0);

		replyListView.setPullLoadEnable(true);
		replyListView.setXListViewListener(this);
		newComments = new ArrayList<Share>();
		commentList = new ArrayList<Share>();
		productService = CommentImpl.getExanService();
		headerView = this.getLayoutInflater().inflate(R.layout.share_head,
				null);

		imageLoader = ImageLoader.getInstance();
		userInfo = GetUserInfo.getInstance(this).getUserInfo();

		userNameView = (TextView) headerView.findViewById(R.id.username);
		contentView = (TextView) headerView.findViewById(R.id.sharecontent);
		dateView = (TextView) headerView.findViewById(R.id.sharedate);
		answerCountView = (TextView) headerView.findViewById(R.id.answernum);
		userThumbView = (CircleImageView) headerView
				.findViewById(R.id.shareuserthumbimg);
		picturesLayout = (LinearLayout) headerView
				.findViewById(R.id.picss);

		backButton = (ImageView) this.findViewById(R.id.ib_zixundetialback);
		bigPicView = (ImageView) headerView.findViewById(R.id.bigpics);
		commentContainer = (ImageButton) headerView
				.findViewById(R.id.smallthree);
		answerShareButton = (ImageButton) headerView
				.findViewById(R.id.answersharebtn);
		keyboardHelper = new KeyboardHelper(this);

		commentEdit = (EditText) this.findViewById(R.id.commentcontent);
		commentLayout = (LinearLayout) this
				.findViewById(R.id.submitcomment_layout);
		submitButton = (Button) this.findViewById(R.id.submitcomment);

		bindListeners();
		initHandler();

	}

	private void loadComments(int pageIndex) {
		// Every load runs on a new thread, with the page index fixed when the task is built.
		Thread th = new Thread(new LoadCommentsTask(this, pageIndex));
		th.start();
	}

	private void loadMoreComments(int pageIndex) {
		new Thread(new LoadMoreCommentsTask(this, pageIndex)).start();
	}

	final void onCommentsLoaded() {
		commentListView.stopLoadMore();
		commentListView.stopRefresh();
		String formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date());
		commentListView.setRefreshTime(formatTime);

	}

	@Override
	public void onRefresh() {
		// A pull-to-refresh marks a refresh and goes back to page 1.
		isRefreshing = true;
		page = 1;

		loadComments(page);
	}

	@Override
	public void onLoadMore() {
		isRefreshing = false;
		// The page moves first, so after the initial page 1 the next request asks for page 2.
		page++;

		loadMoreComments(page);
		commentAdapter.notifyDataSetChanged();
	}
	private void loadPictures() {
		List<Picture> pictures = share.getSharePictures();
		LinearLayout.LayoutParams params = null;
		if (pictures == null || pictures.size() == 0)
			return;

		// A single picture keeps its natural size with no left margin, and its listener receives
		// only the activity, not the picture list.
		if (pictures.size() == 1) {
			ImageView imageView = new ImageView(this, null);
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 20, 20, 20);
			imageView.setLayoutParams(params);
			this.picturesLayout.addView(imageView);

			this.imageLoader.displayImage(pictures.get(0).getDefaultPicture(),
					imageView);
			imageView.setOnClickListener(new OpenPhotoPickClickListener(this));

		} else {
			// Several pictures become unmargined 200 by 200 px thumbnails, and each listener gets
			// the list and its index, so the third picture passes 2.
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(20, 0, 0, 0);
			picturesLayout.setLayoutParams(params);

			LinearLayout.LayoutParams pictureParams = new LinearLayout.LayoutParams(
					200, 200);
			int index = 0;
			for (Picture picture : pictures) {
				ImageView imageView = new ImageView(this, null);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setLayoutParams(pictureParams);
				this.picturesLayout.addView(imageView);

				this.imageLoader.displayImage(picture.getPicture(), imageView);

				imageView
						.setOnClickListener(new DetailPhotoClickListener(
								this, pictures, index));
				index++;
			}

		}
	}



	private void initHandler() {
		handler = new ReviewResultHandler(this);
	}


	private void bindListeners() {
		rootView.setOnTouchListener(new HideKeyboardOnTouchListener(this));
		this.commentListView.setOnTouchListener(new HideCommentPopupOnTouchListener(this));
		this.submitButton.setOnClickListener(new SubmitReviewClickListener(this));
		this.answerShareButton
				.setOnClickListener(new CommentToggleClickListener(this));
		this.backButton.setOnClickListener(new BackClickListener(this));
	}

	// 提交讨论、回复成功
	public void addNewsReviewSucc(String xgezNewsReviewId) {
		Toast.makeText(VocationalDetailActivity.this, "评论成功" + xgezNewsReviewId,
				Toast.LENGTH_SHORT).show();
		// 如果回复了次，需要让回复次数增加
		replyCount++;
		this.commentEdit.getText().clear();
		commentAdapter.updateReview(share);
		loadComments(page);
		commentAdapter.notifyDataSetChanged();
		hiddenOrshowCommentBtn();

	}

	// 提交讨论、回复失败
	public void addNewsReviewFail(String failInfo) {
		Toast.makeText(VocationalDetailActivity.this, "评论失败" + failInfo,
				Toast.LENGTH_SHORT).show();
	}

	public void addNewsReview(String content) {
		// The text travels on the share object, so it must be set before the send thread starts.
		share.setCommentText(content);
		new Thread(new SendReplyTask(this)).start();
	}
	/** 评论显示的隐藏 **/
	public void hiddenOrshowCommentBtn() {
		// Since the flag starts true, the first call shows the reply box and the second hides it.
		if (isCommentVisible) {
			commentLayout.setVisibility(View.VISIBLE);
		} else {
			commentLayout.setVisibility(View.GONE);
		}
		isCommentVisible = isCommentVisible ? false : true;
	}

}
