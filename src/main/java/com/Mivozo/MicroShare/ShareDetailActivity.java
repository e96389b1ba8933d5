/*
 * Screen showing one share and its comments. The share arrives as a serializable Intent extra, its
 * header is filled in through ShareDetailHandler, and comment pages are fetched on background
 * threads by CommentLoadTask and CommentLoadMoreTask. Those tasks write into the package-private
 * comments and allComments fields and then message mHandler, which updates the adapters and stops
 * the XListView pull indicators. Comment submission runs through SubmitCommentClickListener,
 * addNewsReview, ReviewSubmitTask and ReviewResultHandler, ending in addNewsReviewSucc or
 * addNewsReviewFail.
 */
package com.Mivozo.MicroShare;

import android.app.Activity;
import android.content.Intent;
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

// 微学分享界面
public class ShareDetailActivity extends Activity implements XListView.IXListViewListener
{
    /**
     * Pull-to-refresh list whose listener is this activity; it also receives the share header
     * view.
     */
    XListView commentList;
    /**
     * Most recently fetched page; the load tasks replace this reference from a background thread,
     * and the adapters receive the new list through updateList.
     */
    List<Share> comments;
    /**
     * Running collection of fetched pages: each successful load appends to it, and
     * ShareDetailHandler clears it when a refresh follows the first load.
     */
    List<Share> allComments;
    /**
     * Comment service obtained in initViews and used by both load tasks and the submit task.
     */
    CommentImpl commentApi;
    XListView commentListSecond;
    CommentAdaptername commentAdapterSecond;
    CommentAdapter commentAdapter;
    private View headerView;
    private ImageView bigPicView;
    private ImageView backButton;
    private CircleImageView userThumbView;
    private TextView answerCountView;
    private TextView dateView;
    private TextView contentView;
    private TextView userNameView;
    private LinearLayout picsLayout;
    private ImageLoader imageLoader;
    /**
     * Receives submit results; created in initReplyHandler during onCreate, so it runs on the main
     * thread.
     */
    Handler replyHandler;
    EditText commentEdit;
    LinearLayout commentLayout;
    private Button submitButton;
    private ImageButton answerShareButton;
    private View view;
    ImageButton smallThreeButton;
    /**
     * Share being displayed, read from the "Share" Intent extra; every comment request uses its
     * id.
     */
    Share share;
    UserInfo userInfo;
    /**
     * 1-based comment page: onRefresh resets it to 1 and onLoadMore increments it before fetching.
     */
    private int page = 1;
    /**
     * Counts successful submissions on this screen; only incremented.
     */
    private int replyCount = 0;
    /**
     * Assigned in onCreate after the first message is queued; the handler and the failure
     * runnables hide it once loading ends.
     */
    TextView loadingText;
    ProgressBar progressBar;

    KeyboardHelper keyboardHelper;
    /**
     * Last text read by SubmitCommentClickListener before submission.
     */
    String commentText;
    /**
     * Set by onRefresh and cleared by onLoadMore; together with isFirstLoad it decides whether
     * ShareDetailHandler clears allComments.
     */
    boolean isRefreshing = false;
    /**
     * Stays true until the first page result is handled, so the initial load never clears
     * allComments.
     */
    boolean isFirstLoad = true;

    // 处理分享详情显示与评论列表加载结果
    Handler mHandler = new ShareDetailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getLayoutInflater();
        // Inflated with no parent; the root is kept in view so initListeners can attach the
        // keyboard-hiding touch listener to it.
        view = LayoutInflater.from(this).inflate(R.layout.share_detail_item, null);
        setContentView(view);
        initViews();
        // 得到资讯model并显示
        Intent intent = getIntent();
        share = (Share) intent.getSerializableExtra("Share");
        // Showing the header is deferred through the handler; it runs after onCreate returns, by
        // which time progressBar, loadingText and both adapters exist.
        Message message = Message.obtain(mHandler, 1, share);
        mHandler.sendMessage(message);
        progressBar = (ProgressBar) this.findViewById(R.id.progressBar1);// 进度条布局控件
        loadingText = (TextView) this.findViewById(R.id.tx);//进度条-文字布局控件
        // The fetch thread starts before setupAdapters, but its result arrives as a message, which
        // is handled only after this method returns.
        loadComments(page);
        setupAdapters();
    }

    private void setupAdapters()
    {
        // Both adapters are built over the same comments list; later pages reach them through
        // updateList in ShareDetailHandler.
        commentAdapter = new CommentAdapter(this, comments);
        commentList.setAdapter(commentAdapter);
        commentAdapterSecond = new CommentAdaptername(this, comments);
        commentListSecond.setAdapter(commentAdapterSecond);
    }

    /**
     * Fills the header from share; runs on the main thread via message 1. A missing user name
     * falls back to a fixed anonymous label, while empty content or time leaves those views
     * untouched.
     */
    final void showShareDetail()
    {
        if (!TextUtils.isEmpty(share.getShareByUserName()))
        {
            userNameView.setText(share.getShareByUserName());
        }
        else
        {
            userNameView.setText("匿名用户");
        }
        showPictures();
        if (!TextUtils.isEmpty(share.getShareContent()))
        {
            contentView.setText(share.getShareContent());
        }
        // A time string with neither an AM nor a PM marker leaves the date view unchanged.
        if (!TextUtils.isEmpty(share.getCreateTime()))
        {
            String dateStr = share.getCreateTime();
            // With an AM marker the first 16 characters are kept, that is date plus hours and
            // minutes, and a 12 o'clock hour is rewritten as 00.
            if (dateStr.toUpperCase().contains("AM"))
            {
                dateView.setText(dateStr.substring(0, 16).replace(" 12:", " 00:"));
            }
            else if (dateStr.toUpperCase().contains("PM"))
            {
                String date = dateStr.substring(0, 10);
                // For PM the date is the first 10 characters, the hour comes from characters 11–12
                // and the minutes from characters 14–15; an hour of 3 becomes 15 while 12 stays
                // 12, giving 24-hour output.
                String cc = dateStr.substring(12, 19);
                int hh = Integer.parseInt(dateStr.substring(11, 13).trim());
                if (hh < 12) hh += 12;
                String mm = cc.substring(2, 4);
                date += (" " + hh + ":" + mm);
                dateView.setText(date);
            }
        }
        // The count comes from the share model, not from the loaded comment list.
        answerCountView.setText(share.getSubShareReviewCount() + " 人回答丨");
        imageLoader.displayImage(share.getShareByUserNameUrl(), userThumbView);
        // Replaces the BackClickListener set in initListeners, since a view keeps a single click
        // listener.
        backButton.setOnClickListener(new ShareDetailFinishClickListener(this));
        commentList.addHeaderView(headerView);
    }

    /**
     * Looks up all views and shared helpers, then wires listeners; initListeners must come after
     * the lookups because it uses view, commentList, submitButton, answerShareButton and
     * backButton found here.
     */
    private void initViews()
    {
        commentList = (XListView) findViewById(R.id.mListView);
        commentListSecond = (XListView) findViewById(R.id.mListView);
        // 下拉刷新，上拉加载
        commentList.setPullLoadEnable(true);
        // This activity receives onRefresh and onLoadMore from the list.
        commentList.setXListViewListener(this);
        commentList.setDividerHeight(0);
        
        commentListSecond.setPullLoadEnable(true);
        commentListSecond.setXListViewListener(this);
        

        // Start empty so the adapters and handler never see null before the first fetch returns.
        comments = new ArrayList<Share>();
        allComments = new ArrayList<Share>();
        commentApi = CommentImpl.getExanService();

        // The header layout holds the user, text, date, count and picture views looked up below;
        // it joins the list in showShareDetail.
        headerView = this.getLayoutInflater().inflate(R.layout.share_head, null);
        imageLoader = ImageLoader.getInstance();
        userInfo = GetUserInfo.getInstance(this).getUserInfo();
        userNameView = (TextView) headerView.findViewById(R.id.username);
        contentView = (TextView) headerView.findViewById(R.id.sharecontent);
        dateView = (TextView) headerView.findViewById(R.id.sharedate);
        answerCountView = (TextView) headerView.findViewById(R.id.answernum);
        userThumbView = (CircleImageView) headerView.findViewById(R.id.shareuserthumbimg);
        picsLayout = (LinearLayout) headerView.findViewById(R.id.picss);
        // The back button and the comment input views live in the activity layout, not in the
        // header.
        backButton = (ImageView) findViewById(R.id.ib_zixundetialback);
        bigPicView = (ImageView) headerView.findViewById(R.id.bigpics);
        smallThreeButton = (ImageButton) headerView.findViewById(R.id.smallthree);
        answerShareButton = (ImageButton) headerView.findViewById(R.id.answersharebtn);// 回答分享按钮
        keyboardHelper = new KeyboardHelper(this);
        commentEdit = (EditText) findViewById(R.id.commentcontent);
        commentLayout = (LinearLayout) findViewById(R.id.submitcomment_layout);
        submitButton = (Button) findViewById(R.id.submitcomment);
        initListeners();
        initReplyHandler();
    }

    /**
     * Each call starts a new thread; results return through mHandler as message 2.
     */
    private void loadComments(int page)
    {
        new Thread(new CommentLoadTask(this, page)).start();
    }

    /**
     * Each call starts a new thread; results return through mHandler as message 3.
     */
    private void loadMoreComments(int page)
    {
        new Thread(new CommentLoadMoreTask(this, page)).start();
    }

    /**
     * Stops both pull indicators and stamps the refresh label with the current local time in
     * year-month-day hour:minute:second form; called from the handler and from the tasks' posted
     * runnables, both on the main thread.
     */
    final void finishLoading() {
        commentList.stopLoadMore();
        commentList.stopRefresh();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt = new Date();
        String nowTime = format.format(dt);
        commentList.setRefreshTime(nowTime);
    }
    
    /**
     * Pull-down: marks a refresh so the handler clears allComments, then refetches from page 1.
     */
    @Override
    public void onRefresh()
    {        
        isRefreshing = true;
        page = 1;
        loadComments(page);
    }

    /**
     * Pull-up: advances the page and fetches it; after two load-mores from the start, page is 3.
     */
    @Override
    public void onLoadMore()
    {
        isRefreshing = false;
        page += 1;
        loadMoreComments(page);

        // This runs before the fetch thread returns, so it redraws the current data; the new page
        // arrives later through message 3.
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Adds picture views to the header's picsLayout; a null or empty list adds nothing.
     */
    private void showPictures()
    {
        List<Picture> pictures = share.getSharePictures();
        if (pictures == null || pictures.size() == 0)
            return;
        // 如果只有一张图片，则显示小图片
        else
        {
            if (pictures.size() == 1)
            {
                // Wrap-content sizing shows the default picture at its own size; tapping it opens
                // the viewer.
                ImageView imagepane = new ImageView(this, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 20, 20, 20);
                imagepane.setLayoutParams(params);
                picsLayout.addView(imagepane);
                imageLoader.displayImage(pictures.get(0).getDefaultPicture(), imagepane);

                imagepane.setOnClickListener(new PhotoOpenClickListener(this, pictures));
            }
            // 多张图片则逐个添加固定大小的图片
            else
            {
                // The container gets a 20-pixel left margin and each thumbnail a fixed 200 by 200
                // pixel box, stretched with FIT_XY.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 0, 0, 0);
                picsLayout.setLayoutParams(params);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(200, 200);
                int index = 0;
                for (Picture picture : pictures)
                {
                    ImageView imagepane = new ImageView(this, null);
                    imagepane.setScaleType(ImageView.ScaleType.FIT_XY);
                    imagepane.setLayoutParams(params2);
                    picsLayout.addView(imagepane);
                    imageLoader.displayImage(picture.getPicture(), imagepane);

                    // Each thumbnail passes its own position, so with three pictures the taps open
                    // the viewer at 0, 1 and 2.
                    imagepane.setOnClickListener(new PhotoIndexClickListener(this, pictures, index));
                    index++;
                }
            }
        }
    }

    private void initReplyHandler()
    {
        replyHandler = new ReviewResultHandler(this);
    }

    /**
     * Root and list touches hide the keyboard and input area, and the submit button sends the
     * comment.
     */
    private void initListeners()
    {
        view.setOnTouchListener(new HideKeyboardTouchListener(this));
        commentList.setOnTouchListener(new CommentListHideKeyboardTouchListener(this));
        submitButton.setOnClickListener(new SubmitCommentClickListener(this));
        answerShareButton.setOnClickListener(new ShareDetailCommentToggleClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Clears the input, refetches the current page through message 2 and toggles the input area;
     * msg is empty for success replies, so the toast shows only the prefix.
     */
    public void addNewsReviewSucc(String msg)
    {
        Toast.makeText(this, "评论成功" + msg, Toast.LENGTH_SHORT).show();
        replyCount++;
        commentEdit.getText().clear();
        commentAdapter.updateReview(share);
        // isRefreshing is left as it was, so allComments is cleared here only if the last pull was
        // a refresh.
        loadComments(page);
        commentAdapter.notifyDataSetChanged();        
        hiddenOrshowCommentBtn();
    }

    /**
     * msg is the server's failure text, a connection-error text or empty, as decided in
     * ReviewSubmitTask.
     */
    public void addNewsReviewFail(String msg)
    {
        Toast.makeText(this, "评论失败" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the text on the share model, then submits on a new thread; the task reads the text
     * from commentEdit again rather than from this argument.
     */
    public void addNewsReview(String comment)
    {
        share.setCommentText(comment);
        new Thread(new ReviewSubmitTask(this)).start();
    }

    /**
     * True means the next hiddenOrshowCommentBtn call shows the input area; touch listeners that
     * hide commentLayout directly leave this flag unchanged.
     */
    private boolean commentButtonVisible = true;

    /**
     * 切换评论输入区的显示与隐藏
     */
    public void hiddenOrshowCommentBtn()
    {
        // Starting from true, the first call shows the area, the second hides it and the third
        // shows it again.
        if (commentButtonVisible)
        {
            commentLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            commentLayout.setVisibility(View.GONE);
        }
        commentButtonVisible = !commentButtonVisible;
    }    
}
