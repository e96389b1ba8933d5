/*
 * Shows one share with its author, text, pictures and a paged list of replies, and lets the user
 * reply to it. onCreate reads the launching extras and registers two broadcast receivers. It then
 * runs initHandler, initViews and bindListeners before loading any data. With no Tag extra a
 * background SharedDetailLoadTask starts, while Tag "Office" posts a request for page 1 of
 * sub-reviews. Worker threads, listeners and HTTP callbacks are built with the activity itself, so
 * package-visible fields such as pageNum, isRefreshing, replies, share and mHandler are the state
 * they share. Pull-to-refresh changes pageNum and reloads through loadNextPage, and bindShareData
 * pushes share and replies into the views.
 */
package com.Mivozo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.CytaRa.activity.PhotoPreviewActivity;
import com.CytaRa.model.PhotoModel;
import com.CytaRa.util.CommonUtils;
import com.LoadingProgress.ProgressWheel;
import com.Login.MyApplication;
import com.TelroFen.activity.OSShareCommentActivity;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.ImageLoderUtil;
import com.Utils.UIUtils;
import com.Utils.pulltofresh.PullToRefreshBase;
import com.Utils.pulltofresh.PullToRefreshBase.Mode;
import com.Utils.pulltofresh.PullToRefreshBase.OnRefreshListener2;
import com.Utils.pulltofresh.PullToRefreshScrollView;
import com.WebAPI.PublicBasicHttpHelper;
import com.XUtils.http.RequestParams;
import com.Mivozo.adapter.CommentImgGvAdapterF;
import com.Mivozo.adapter.ShareReplyShowAdapter;
import com.Mivozo.service.ShelfCityService;
import com.Mivozo.utils.StringUtil;
import com.Mivozo.utils.TimeUtils;
import com.Mivozo.widget.NoScrollGridView;
import com.Mivozo.widget.NoScrollListView;
import com.Mivozo.widget.RoundImageView;
import com.jg.weixue.R;
import com.jg.weixue.model.Picture;
import com.jg.weixue.model.Share;
import com.jg.weixue.model.ShareReply;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The HandlerLeak lint warning is suppressed for the Handler held in mHandler.
 */
@SuppressLint("HandlerLeak")
public class SharedDetailActivity extends Activity {
    ProgressWheel loadingWheel;
    LinearLayout loadingLayout;
    private NoScrollGridView picturesGrid;
    private RoundImageView userAvatar;
    private TextView fromView;
    private TextView titleView, dateView, name, title;
    TextView contentView, commentCountView;
    private TextView focusView;
    TextView hideView;
    Button sendButton;
    private Button commentButton;
    PullToRefreshScrollView replyRefreshView;
    NoScrollListView replyListView;
    private ImageView cancelView;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    List<ShareReply> replies;
    EditText replyEdit;
    LinearLayout replyLayout;
    ShareReplyShowAdapter replyAdapter;
    /**
     * One-based page number sent as the "page" body parameter. It is reset to 1 by onCreate's
     * Office branch and by pull-down, and incremented by one on each pull-up.
     */
    int pageNum = 1;
    /**
     * isRefreshing is true for a first-page load (the Office start and pull-down) and false for a
     * pull-up. The callbacks receive the activity and can read it from there.
     */
    boolean isRefreshing = true, isFooterEnabled = true;
    /**
     * userId and sId are re-read from GetUserInfoForNew on every onResume, so a login change made
     * while this screen was paused is picked up.
     */
    String userId = "";
    int currentIndex = 0;
    boolean isCommentLoadable = true;
    private boolean isMine = false;
    String sId = "";
    /**
     * Source selector from the "Tag" extra. Empty or null loads through SharedDetailLoadTask and
     * SharedDetailFetchTask, and "Office" pages through sub-reviews. Any other value starts no
     * load at all.
     */
    String tag = "";
    /**
     * 回答状态
     */
    String status;
    boolean isFirst = true;
    int position = 0;
    protected String resultAnswer;
    protected String resultCancle;
    private String currentType;
    private String shareTitle;
    protected String result;
    Context context;
    ImageView bestAnswerImage;
    int index;
    int commentNum, cancelPosition;
    boolean isReplyToShare, isCommentInputShown;
    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy. Unregistering a
     * receiver that was never registered throws IllegalArgumentException, so the two calls must
     * stay paired.
     */
    BroadcastReceiver answerReceiver = new BestAnswerReceiver(this);
    BroadcastReceiver cancelReceiver = new CancelCommentReceiver(this);

    List<ShareReply> tempReplys;

    /**
     * mHandler is created first in onCreate, before any view or background load exists. Any task
     * that reports back through it therefore always finds it set.
     */
    Handler mHandler;
    /**
     * 分享内容
     */
    Share share;
    ShelfCityService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailshare);

        // initViews runs Integer.parseInt on this value, so the "current" extra must be a numeric
        // string. A missing or non-numeric value throws during onCreate.
        currentType = getIntent().getStringExtra("current");
        status = getIntent().getStringExtra("status");
        shareTitle = getIntent().getStringExtra("title");
        // The share must be non-null on the Office path and in onActivityResult, because
        // share.getId() and share.getProductId() are called on it there.
        share = (Share) getIntent().getSerializableExtra("share");
        isMine = getIntent().getBooleanExtra("isMy", false);
        tag = getIntent().getStringExtra("Tag");
        context = SharedDetailActivity.this;
        // Each action gets its own filter and receiver, so the two broadcasts are handled
        // independently.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jg.book_phone.answer");
        registerReceiver(answerReceiver, filter);
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("com.jg.book_phone.cancle");
        registerReceiver(cancelReceiver, filter1);

        // The order matters. bindListeners uses views that initViews looks up, and the loads
        // started below report into the views and handler created before them.
        initHandler();
        initViews();
        bindListeners();
        if (TextUtils.isEmpty(tag)) {
            loadShareDetail();
        } else {
            if (tag.equals("Office")) {
                pageNum = 1;
                isRefreshing = true;
                loadSubReplies(share.getId());
            }
        }
    }

    private void initViews() {
        bestAnswerImage = (ImageView) findViewById(R.id.activity_share_bestimg);
        // A status of "1" shows the best-answer badge and any other non-empty status hides it. A
        // null or empty status leaves the layout's own visibility.
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("1")) {
                bestAnswerImage.setVisibility(View.VISIBLE);
            } else {
                bestAnswerImage.setVisibility(View.GONE);
            }
        }
        loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
        loadingWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);//进度
        // Any spin still running is stopped before the speed is set, so the wheel always restarts
        // at speed 4.
        if (loadingWheel.isSpinning) {
            loadingWheel.stopSpinning();
        }
        loadingWheel.setSpinSpeed(4);
        loadingWheel.spin();
        service = new ShelfCityService();
        imageLoader = MyApplication.getInstance().getImageLoader();
        imageOptions = ImageLoderUtil.getImageOptions();
        titleView = (TextView) findViewById(R.id.share_tv_title);
        // The title is only replaced when a title extra was passed. For example "A" is shown as
        // "A的提问".
        if (!TextUtils.isEmpty(shareTitle)) {
            titleView.setText(shareTitle + "的提问");
        }
        replyRefreshView = (PullToRefreshScrollView) findViewById(R.id.share_detail_scroll);
        replyRefreshView.setOnRefreshListener(new PullRefreshListener());
        userAvatar = (RoundImageView) findViewById(R.id.fragment_share_user_img);
        dateView = (TextView) findViewById(R.id.fragment_share_tv_date);
        name = (TextView) findViewById(R.id.fragment_share_tv_user_name);
        name.getPaint().setFakeBoldText(true);
        title = (TextView) findViewById(R.id.fragment_share_tv_item_title);
        contentView = (TextView) findViewById(R.id.fragment_share_tv_item_content);
        fromView = (TextView) findViewById(R.id.fragment_share_tv_from);
        commentCountView = (TextView) findViewById(R.id.fragment_share_tv_comment);
        picturesGrid = (NoScrollGridView) findViewById(R.id.fragment_shared_img_gridview);
        cancelView = (ImageView) findViewById(R.id.activity_share_detail_cancel);
        replyListView = (NoScrollListView) findViewById(R.id.reply_list);
        replies = new ArrayList<ShareReply>();
        focusView = (TextView) findViewById(R.id.share_reply_focuse_get);
        replyEdit = (EditText) findViewById(R.id.share_reply_send_edit);
        replyLayout = (LinearLayout) findViewById(R.id.share_reply_send_lin);
        hideView = (TextView) findViewById(R.id.hide_tv);
        sendButton = (Button) findViewById(R.id.send_reply_btn);
        commentButton = (Button) findViewById(R.id.share_img_comment);
        // For the user's own share, the comment entry is hidden and the title is overwritten with
        // "我的分享", even if shareTitle set it just above.
        if (isMine) {
            focusView.setVisibility(View.GONE);
            titleView.setText("我的分享");
        }
        // The adapter starts on an empty list so the list view is valid before data arrives.
        // bindShareData later swaps in a new adapter built from replies.
        replyAdapter = new ShareReplyShowAdapter(SharedDetailActivity.this, Integer.parseInt(currentType), status);
        replies = new ArrayList<ShareReply>();
        replyAdapter.setData(replies);
        replyAdapter.setStatus(status);
        replyListView.setAdapter(replyAdapter);
        cancelView.setOnClickListener(new SharedDetailBackClickListener(this));
    }

    /**
     * 设置最佳答案
     *
     * @param id
     */
    protected void setBestAnswer(String id) {
        Thread setBest = new SetBestAnswerThread(this, id);
        setBest.start();
    }

    /**
     * Each Picture's getPicture() value becomes a PhotoModel original path, in list order, so the
     * tapped position still points at the same picture in the preview. The bundle marks the
     * preview with isShow false and a "share" flag, and position is passed through to
     * CommonUtils.launchActivity.
     */
    final void openPhotoPreview(final int position, List<Picture> shares) {
        List<PhotoModel> photos = new ArrayList<PhotoModel>();
        for (int i = 0; i < shares.size(); i++) {
            Picture shareG = shares.get(i);
            PhotoModel photo = new PhotoModel();
            photo.setOriginalPath(shareG.getPicture());
            photos.add(photo);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("photos", (Serializable) photos);
        bundle.putBoolean("isShow", false);
        bundle.putString("share", "share");
        CommonUtils.launchActivity((Activity) context,
                PhotoPreviewActivity.class, bundle, position);
    }

    @Override
    protected void onResume() {
        userId = GetUserInfoForNew.getUserId();
        sId = GetUserInfoForNew.getSId();
        super.onResume();
    }

    private void bindListeners() {
        focusView.setOnClickListener(new CommentClickListener(this));
        hideView.setOnClickListener(new HideCommentInputClickListener(this));
        sendButton.setOnClickListener(new ReplySendClickListener(this));
        commentButton.setOnClickListener(new ReplyBoxShowClickListener(this));
        replyEdit.addTextChangedListener(new ReplyTextWatcher(this));
    }

    /**
     * refreshData only starts a ShareDeleteRunnable on a new thread and returns at once.
     */
    final void refreshData() {
        new Thread(new ShareDeleteRunnable(this)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with RESULT_OK opens OSShareCommentActivity, passing this share's
        // product id. Every other result falls through to the default handling.
        if (resultCode == RESULT_OK && requestCode == 0) {
            Intent intent = new Intent(SharedDetailActivity.this, OSShareCommentActivity.class);
            intent.putExtra("productId", share.getProductId());
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The reply text is handed to a ShareReplyRunnable on a fresh thread, so the caller is not
     * blocked.
     */
    final void postReplyInBackground(String content) {
        new Thread(new ShareReplyRunnable(this, content)).start();
    }

    /**
     * bindShareData touches views, so it has to run on the main thread. It fills the header from
     * share, then the pictures, then the replies, and hides the loading overlay on every path.
     */
    final void bindShareData() {
        String shareByUserNameUrl = share.getShareByUserNameUrl();
        if (!TextUtils.isEmpty(shareByUserNameUrl)) {
            imageLoader.displayImage(shareByUserNameUrl, userAvatar, imageOptions);
        }
        name.setText(share.getShareByUserName());
        title.setText(share.getShareTitle());
        // The creation time is re-parsed from a 12-hour pattern with an AM/PM marker into a
        // 24-hour pattern, so a 3 PM time is shown as 15:xx.
        dateView.setText(TimeUtils.getStrToFormat(share.getCreateTime(), "yyyy/MM/dd hh:mm:ss aa", "yyyy-MM-dd HH:mm"));
        String shareContent = share.getShareContent();
        // The content view is only made visible when there is text, so an empty share keeps the
        // layout's default visibility.
        if (StringUtil.isNotEmpty(shareContent)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(shareContent);
        }
        String shareByUserName = share.getShareByUserName();
        if (StringUtil.isNotEmpty(shareByUserName)) {
            fromView.setText(shareByUserName);
        }
        commentCountView.setText("回答：" + share.getSubShareReviewCount());
        List<Picture> sharePictures = share.getSharePictures();
        // With no pictures the grid is hidden. Otherwise it is shown, and it stays visible even
        // when the first entry is null and no adapter is set.
        if (sharePictures != null && sharePictures.size() > 0) {
            picturesGrid.setVisibility(View.VISIBLE);
            Picture picture = sharePictures.get(0);
            if (picture != null) {
                String defaultPicture = picture.getDefaultPicture();
                if (!TextUtils.isEmpty(defaultPicture)) {
                    // When the first picture's default-picture value equals "aaa", that entry is
                    // removed before binding. The grid then shows one image fewer.
                    if (defaultPicture.equals("aaa")) {
                        sharePictures.remove(0);
                    }
                }
                // The adapter and the click listener get the same trimmed list, so a clicked grid
                // position indexes the same picture in both.
                CommentImgGvAdapterF adapter = new CommentImgGvAdapterF(sharePictures, SharedDetailActivity.this);
                picturesGrid.setAdapter(adapter);
                picturesGrid.setOnItemClickListener(new SharedDetailItemClickListener(this, sharePictures));
            }
        } else {
            picturesGrid.setVisibility(View.GONE);
        }

        // An empty reply list changes nothing here. If the first reply carries an error string, it
        // is toasted for 1500 ms and pull-to-refresh is turned off entirely.
        if (replies != null && replies.size() > 0) {
            if (!TextUtils.isEmpty(replies.get(0).getError())) {
                UIUtils.showToast(SharedDetailActivity.this, replies.get(0).getError(), 1500);
                replyRefreshView.setMode(Mode.DISABLED);
            } else {
                replyAdapter = new ShareReplyShowAdapter(SharedDetailActivity.this, replies, Integer.parseInt(currentType), status);
                replyListView.setAdapter(replyAdapter);
                if (replies.size() > 0) {
                    replyListView.setVisibility(View.VISIBLE);
                    replyAdapter.notifyDataSetChanged();
                    // With fewer than 10 replies only pull-down stays enabled, so no further page
                    // can be requested. For example, 7 replies set PULL_FROM_START, while 10 leave
                    // the current mode unchanged.
                    if (replies.size() < 10) {
                        replyRefreshView.setMode(Mode.PULL_FROM_START);
                    }
                } else {
                    replyListView.setVisibility(View.GONE);
                }
            }
        }
        loadingLayout.setVisibility(View.GONE);
        loadingWheel.stopSpinning();
    }

    @Override
    protected void onPause() {
        // The spinner is stopped whenever the screen leaves the foreground, whether or not a load
        // finished.
        loadingWheel.stopSpinning();
        super.onPause();
    }

    /**
     * 加载分享内容
     */
    private void loadShareDetail() {
        new Thread(new SharedDetailLoadTask(this)).start();
    }

    private void initHandler() {
        mHandler = new SharedDetailHandler(this);
    }

    @Override
    protected void onDestroy() {
        // Any loading dialog opened through UIUtils is closed before the receivers are released
        // and the activity is torn down.
        UIUtils.closeLoadingDianlog();
        unregisterReceiver(answerReceiver);
        unregisterReceiver(cancelReceiver);
        super.onDestroy();
    }

    /**
     * 获取回复列表
     */
    private void loadReplies() {
        new Thread(new SharedDetailFetchTask(this)).start();
    }

    /**
     * loadNextPage uses the same tag routing as onCreate, so a pull on a screen opened with any
     * other Tag value requests nothing.
     */
    private void loadNextPage() {
        if (TextUtils.isEmpty(tag)) {
            loadReplies();
        } else {
            if (tag.equals("Office")) {
                loadSubReplies(share.getId());
            }
        }
    }

    /**
     * 课程页回复列表
     *
     * @param reviewId
     */
    private void loadSubReplies(final String reviewId) {
        // The request start time is captured before posting and handed to SharedReplyCallback
        // together with the activity.
        long requestStart = System.currentTimeMillis();
        RequestParams params = new RequestParams();
        // The current pageNum goes out as "page", the share id as "reviewid", and the logged-in
        // user id as "userid".
        params.addBodyParameter("page", String.valueOf(pageNum));
        params.addBodyParameter("reviewid", reviewId);
        params.addBodyParameter("userid", GetUserInfoForNew.getUserId());
        PublicBasicHttpHelper.getHelper().requestPost("http://www.app-host.example/api/PublicApi/AppGetPageSubReviewByReviewId", params, new SharedReplyCallback(this, requestStart));
    }

    /**
     * 删除回复
     */
    final void deleteReply(String subShareReviewId) {
        // Only the review id is posted, and the result goes to DeleteReplyCallback.
        RequestParams params = new RequestParams();
        params.addBodyParameter("reviewid", subShareReviewId);
        PublicBasicHttpHelper.getHelper().requestPost("http://www.app-host.example/api/PublicApi/AppDeleteWRReview", params, new DeleteReplyCallback(this));
    }

    /**
     * 回复精品分享
     */
    final void addReplyShare(String shareId, String content, String tag) {
        // The tag parameter shadows the tag field and is sent as "fatherId", while shareId goes as
        // "mainId". No pictures are ever attached, because "pictures" is always empty.
        RequestParams params = new RequestParams();
        params.addBodyParameter("fatherId", tag);
        params.addBodyParameter("mainId", shareId);
        params.addBodyParameter("userid", GetUserInfoForNew.getUserId());
        params.addBodyParameter("Content", content);
        params.addBodyParameter("pictures", "");
        PublicBasicHttpHelper.getHelper().requestPost("http://www.app-host.example/api/PublicApi/AppAddWRReview", params, new PostReplyCallback(this));
    }

    /**
     * 类描述：上拉下拉刷新监听类
     */
    private class PullRefreshListener implements OnRefreshListener2<ScrollView> {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            // Pull-down starts again from page 1 and restores Mode.BOTH, because bindShareData may
            // have narrowed the mode to PULL_FROM_START.
            pageNum = 1;
            isRefreshing = true;
            // Refreh data
            replyRefreshView.setMode(Mode.BOTH);
            loadNextPage();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            // Pull-up asks for the following page, for example 2 after 1, with isRefreshing false.
            pageNum = pageNum + 1;
            isRefreshing = false;
            loadNextPage();// Reload Data
        }
    }
}
