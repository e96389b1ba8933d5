/*
 * Applies comment downloads to the list on the looper of the thread that created this handler,
 * choosing the work by msg.what. Worker threads leave their results in newComments or
 * tempNewCommentProducts, or post an append to comments. They then send 0 (first page), 1
 * (pull-to-refresh), 2 (load-more done) or 3 (replace the list). A first item with a non-empty
 * error marks a failed response and is shown as a toast. The isLoading flag is cleared after each
 * load-more message, so the end footer only blocks until the next scroll.
 */
package com.Mivozo.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Utils.UIUtils;
import com.jg.weixue.R;
import com.jg.weixue.model.Comment;

import java.util.ArrayList;

class CommentFragmentHandler extends Handler {

                final CommentFragment fragment;

        CommentFragmentHandler(CommentFragment fragment0)
        {
            fragment = fragment0;
        }
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // Code 0, from CommentFragmentLoadThread, appends newComments. A null or
                        // empty result shows the failure panel with a reload button instead of an
                        // empty list.
                        case 0:
                            if (fragment.newComments != null) {
                                if (fragment.newComments.size() > 0) {
                                    if (!TextUtils.isEmpty(fragment.newComments.get(0).getError())) {
                                        UIUtils.showToast(fragment.getActivity(), fragment.newComments.get(0).getError(), 1500);
                                    } else {
                                        fragment.comments.addAll(fragment.newComments);
                                        fragment.commentAdapter.setComments(fragment.comments);
                                        fragment.commentAdapter.notifyDataSetChanged();
                                        // A page under 10 ends paging. For example, 4 comments
                                        // stop load-more and show the end footer.
                                        if (fragment.newComments.size() < 10) {
                                            fragment.listView.stopLoadMore();
                                            fragment.listView.noMoreForShow();
                                        }
                                        // Cleared only on success. On an error it stays set until
                                        // the next fetch overwrites it.
                                        fragment.newComments = null;
                                    }

                                    // Reached on both the success path and the error-toast path,
                                    // so the spinner stops either way.
                                    fragment.loadingLayout.setVisibility(View.GONE);
                                    fragment.progressWheel.stopSpinning();
                                } else {
                                    fragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                                    fragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
                                    ((TextView) fragment.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText("暂时没有相关评论");
                                    fragment.bindReloadButton();
                                }
                            } else {
                                fragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                                fragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
                                ((TextView) fragment.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText("暂时没有相关评论");
                                fragment.bindReloadButton();
                            }
                            break;
                        // Code 3, from CommentFragmentInitialLoadThread, replaces the contents of
                        // comments with tempNewCommentProducts and keeps the same list object. A
                        // null or empty result leaves the list as it is, but the loading layout is
                        // still hidden.
                        case 3:
                            if (fragment.tempNewCommentProducts != null && fragment.tempNewCommentProducts.size() > 0) {
                                if (!TextUtils.isEmpty(fragment.tempNewCommentProducts.get(0).getError())) {
                                    UIUtils.showToast(fragment.getActivity(), "暂无课程评论", 1500);
                                } else {
                                    if (fragment.comments != null && fragment.comments.size() > 0) {
                                        fragment.comments.clear();
                                    }
                                    fragment.comments.addAll(fragment.tempNewCommentProducts);
                                    fragment.commentAdapter.setComments(fragment.comments);
                                    fragment.commentAdapter.notifyDataSetChanged();
                                }
                            }
                            fragment.loadingLayout.setVisibility(View.GONE);
                            fragment.progressWheel.stopSpinning();
                            break;
                        // Code 2 comes after load-more. The load-more thread queued its append
                        // before this message, so only a redraw is needed.
                        case 2:
                            fragment.commentAdapter.notifyDataSetChanged();
                            fragment.listView.stopLoadMore();
                            // isLoading is true here after a short page or when there was no
                            // network. The footer is shown, then the flag is cleared so the next
                            // load-more can try again.
                            if (fragment.isLoading) {
                                fragment.listView.noMoreForShow();
                            }
                            fragment.isLoading = false;
                            break;
                        // Code 1 is a refresh of page 1, and it rebuilds the list from
                        // newComments.
                        case 1:
                            fragment.listView.setRefreshTime(fragment.getCurrentTime());
                            if (fragment.newComments != null && fragment.newComments.size() > 0) {
                                if (!TextUtils.isEmpty(fragment.newComments.get(0).getError())) {
                                    UIUtils.showToast(fragment.getActivity(), "暂无课程评论", 1500);
                                } else {
                                    if (fragment.comments != null && fragment.comments.size() > 0) {
                                        fragment.comments.clear();
                                    } else {
                                        // A new list is made only when comments was null or empty.
                                        // A non-empty list is cleared and reused.
                                        fragment.comments = new ArrayList<Comment>();
                                    }
                                    fragment.comments.addAll(fragment.newComments);
                                    fragment.commentAdapter.setComments(fragment.comments);
                                    fragment.commentAdapter.notifyDataSetChanged();
                                    fragment.listView.startPullLoad();
                                    if (fragment.newComments.size() < 10) {
                                        fragment.listView.stopLoadMore();
                                        fragment.listView.noMoreForShow();
                                    }
                                    fragment.newComments = null;
                                }
                            } else {
                                // The toast is shown when the refresh brought back nothing.
                                UIUtils.showToast(fragment.getActivity(), "已显示全部数据", 500);
                            }
                            // Every refresh, whatever its result, stops the refresh header and
                            // clears isLoading.
                            fragment.listView.stopRefresh(fragment.getCurrentTime());
                            fragment.isLoading = false;
                            break;

                    }
                }
    }
