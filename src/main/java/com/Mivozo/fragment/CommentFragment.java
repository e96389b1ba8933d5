/*
 * Shows the comment list for the id in its arguments, under a header with the review count passed
 * in. Pull-to-refresh and load-more are wired to helper listeners, and data is loaded on helper
 * threads that report through a handler. The hosting activity is expected to implement
 * OnUserIsCommentListener; when a result arrives with the matching request and result codes, the
 * activity is told whether the user commented and how many such results have arrived. A broadcast
 * receiver is registered in onCreate and released in onDestroy, which also resets the static
 * counter.
 */
package com.Mivozo.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LoadingProgress.ProgressWheel;
import com.Mivozo.adapter.CommentAdapter;
import com.Mivozo.service.ShelfCityService;
import com.Mivozo.widget.xlistview.IXListViewLoadMore;
import com.Mivozo.widget.xlistview.IXListViewRefreshListener;
import com.Mivozo.widget.xlistview.XListView;
import com.jg.weixue.R;
import com.jg.weixue.model.Comment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment {
    protected List<Comment> tempNewCommentProducts;
    XListView listView;
    List<Comment> comments;
    List<Comment> newComments;
    CommentAdapter commentAdapter;
    ProgressWheel progressWheel;
    LinearLayout loadingLayout;
    Handler mHandler;
    ShelfCityService service;
    int pageNum = 1;
    boolean isLoading = false;
    String id;
    private TextView countText;
    private View view = null;
    Serializable book;
    private String reviewCount;
    /**
     * An incoming result is handled only when it matches both this request code and the result
     * code below.
     */
    int requestCode = 22222;
    private int resultCode = 222;
    private boolean isBusy = false;

    /**
     * Static, so the count is shared by every CommentFragment instance and survives recreation of
     * a fragment. onDestroy sets it back to 0.
     */
    private static int newCommentCount = 0;
    private OnUserIsCommentListener commentListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        id = bundle.getString("id");
        reviewCount = bundle.getString("ReviewCount");
        book = bundle.getSerializable("book");
        initHandler();
        IntentFilter commentFilter = new IntentFilter("com.jg.book_phone.commen");
        // shareReceiver already exists here because field initializers run when the fragment is
        // constructed.
        getActivity().registerReceiver(shareReceiver, commentFilter);
    }

    final void loadComments() {
        new CommentFragmentLoadThread(this).start();
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        mHandler = new CommentFragmentHandler(this);
    }

    /**
     * 重加载按钮
     */
    final void bindReloadButton() {
        // loadingLayout is assigned in initViews, so this needs the view to have been created.
        loadingLayout.findViewById(R.id.msg_get_fail_afresh_load)
                .setOnClickListener(new CommentFragmentRetryClickListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
        // Only the first attach assigns the listener. If the activity does not implement the
        // interface, the cast throws ClassCastException, which is caught and printed, leaving
        // commentListener null.
        try {
            if (commentListener == null) {
                commentListener = (OnUserIsCommentListener) activity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        // Cleared so that a later attach reads the listener from the new activity instead of
        // keeping the old one.
        commentListener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_comment, container,
                    false);
            initViews(view);
            loadComments();
        } else {
            if (view.getParent() != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
        }

        return view;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void initViews(View view) {
        loadingLayout = (LinearLayout) view
                .findViewById(R.id.progress_loading_layout);
        progressWheel = (ProgressWheel) view
                .findViewById(R.id.progress_loading_view);
        // A wheel that is already spinning is stopped, then restarted at speed 4.
        if (progressWheel.isSpinning) {
            progressWheel.stopSpinning();
        }
        progressWheel.setSpinSpeed(4);
        progressWheel.spin();

        listView = (XListView) view
                .findViewById(R.id.fragment_comment_listView);
        //去掉拉到底部时的阴影
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        countText = (TextView) view
                .findViewById(R.id.fragment_comment_commentcount);
        // reviewCount is shown exactly as passed in. "12" gives "商品评论  (共12条)", and a missing
        // argument gives "null" in place of the number.
        countText.setText("商品评论" + "  (共" + reviewCount + "条)");
        Button comment = (Button) view.findViewById(R.id.fragment_comment_question);
        comment.setOnClickListener(new CommentFragmentSendClickListener(this));

        service = new ShelfCityService();
        comments = new ArrayList<Comment>();
        commentAdapter = new CommentAdapter(getActivity());
        commentAdapter.setComments(comments);

        listView.setAdapter(commentAdapter);

        listView.setPullRefreshEnable(refreshListener);
        listView.setPullLoadEnable(loadMoreListener);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With matching codes, the isComment extra (false if absent) and the counter are sent to
        // the activity. The counter is incremented before the call, so the first matching result
        // passes 1 and the second passes 2.
        if (requestCode == this.requestCode && resultCode == this.resultCode) {
            Bundle bundle = data.getExtras();
            boolean isComment = bundle.getBoolean("isComment", false);
            commentListener.onUserIsComment(isComment, ++newCommentCount);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // progressWheel is only assigned in initViews, so this assumes the view was created.
        progressWheel.stopSpinning();
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate; unregistering a receiver that was not
        // registered throws.
        getActivity().unregisterReceiver(shareReceiver);
        newCommentCount = 0;
        super.onDestroy();
    }

    /**
     * 刷新
     */
    private IXListViewRefreshListener refreshListener = new CommentFragmentRefreshListener(this);

    /**
     * 加载
     */
    private IXListViewLoadMore loadMoreListener = new CommentFragmentLoadMoreListener(this);

    /**
     * Shows the loading panel and spins the wheel, then starts CommentFragmentInitialLoadThread, a
     * different helper from the CommentFragmentLoadThread that loadComments starts.
     */
    protected void getNewComment() {
        loadingLayout.setVisibility(View.VISIBLE);
        progressWheel.setSpinSpeed(4);
        progressWheel.spin();

        new CommentFragmentInitialLoadThread(this).start();
    }


    private BroadcastReceiver shareReceiver = new CommentFragmentReceiver(this);

    /**
     * Implemented by the hosting activity to receive what onActivityResult forwards: the isComment
     * flag and the running count.
     */
    public interface OnUserIsCommentListener {
        public void onUserIsComment(boolean isComment, int userIsCommentCount);
    }

}
