/*
 * Fetches the next comment page on a worker thread and reports with handler code 2. pageNum is
 * advanced before the request and rolled back when nothing comes back, so a null or empty page is
 * asked for again next time. isLoading is set for a short page and when there is no network, which
 * makes the handler show the end footer once.
 */
package com.Mivozo.fragment;

import com.Mivozo.utils.GetUserInfo;
import com.Mivozo.utils.HttpUtil;
import com.jg.weixue.model.Comment;

import java.util.List;

class CommentFragmentLoadMoreThread extends Thread {

            final CommentFragmentLoadMoreListener listener;


            CommentFragmentLoadMoreThread(CommentFragmentLoadMoreListener listener0)
            {
                listener = listener0;
            }
                    @Override
                    public void run() {
                        if (HttpUtil.isNetworkAvailable(listener.fragment.getActivity())) {
                            // For example, with pageNum 3 this asks for page 4, and a null or
                            // empty reply puts pageNum back to 3.
                            listener.fragment.pageNum += 1;
                            final List<Comment> newComments = listener.fragment.service.getCommentProduct(listener.fragment.id, String.valueOf(listener.fragment.pageNum), GetUserInfo.getInstance(listener.fragment.getActivity()).getUId(), GetUserInfo.getInstance(listener.fragment.getActivity()).getSId());
                            if (newComments != null && newComments.size() > 0) {
                                // the list's data changes on the main thread, just before message 2 tells the list
                                listener.fragment.mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.fragment.comments.addAll(newComments);
                                    }
                                });
                                // A page of fewer than 10 comments, such as 6, marks the end.
                                if (newComments.size() < 10) {
                                    listener.fragment.isLoading = true;
                                }
                            } else {
                                listener.fragment.pageNum--;
                                listener.fragment.isLoading = false;
                            }
                            listener.fragment.mHandler.sendEmptyMessage(2);
                        } else {
                            // There is no request and no page change. Message 2 arrives two
                            // seconds later to stop the load-more footer and clear the flag.
                            listener.fragment.isLoading = true;
                            listener.fragment.mHandler.sendEmptyMessageDelayed(2, 2000);
                        }
                    }
}
