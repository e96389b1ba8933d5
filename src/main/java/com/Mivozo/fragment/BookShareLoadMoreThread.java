/*
 * Fetches the next share page on a worker thread and reports to the fragment's handler with code
 * 2. The page counter is advanced before the request and rolled back when the result is null, so
 * the same page is asked for again next time. A page shorter than 10 sets isLoading, which the
 * handler shows as the end footer and which stops later load-more requests.
 */
package com.Mivozo.fragment;

import com.Mivozo.utils.GetUserInfo;
import com.Mivozo.utils.HttpUtil;
import com.jg.weixue.model.Share;

import java.util.List;

class BookShareLoadMoreThread extends Thread {

                final BookShareLoadMoreListener listener;

           BookShareLoadMoreThread(BookShareLoadMoreListener listener0)
            {
                listener = listener0;
            }

                        @Override
                        public void run() {
                            if (HttpUtil.isNetworkAvailable(listener.fragment.getActivity())) {
                                // For example, after page 1 this asks for page 2, and a null
                                // result puts pageNum back to 1.
                                listener.fragment.pageNum += 1;
                                final List<Share> newShares = listener.fragment.service.getProductShare(GetUserInfo.getInstance(listener.fragment.getActivity()).getUId(), GetUserInfo.getInstance(listener.fragment.getActivity()).getSId(), String.valueOf(listener.fragment.pageNum), listener.fragment.shareId);
                                if (newShares != null) {
                                    if (newShares.size() > 0) {
                                        // the list's data changes on the main thread, just before message 2 tells the list
                                        listener.fragment.mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.fragment.shares.addAll(newShares);
                                            }
                                        });
                                    }
                                    // This also holds for an empty list, so zero items end paging
                                    // without changing pageNum.
                                    if (newShares.size() < 10) {
                                        listener.fragment.isLoading = true;
                                    }
                                } else {
                                    listener.fragment.pageNum--;
                                    listener.fragment.isLoading = false;
                                }
                                listener.fragment.mHandler.sendEmptyMessage(2);
                            } else {
                                // Without a network there is no request and no page change.
                                // Message 2 arrives two seconds later to stop the load-more
                                // footer.
                                listener.fragment.isLoading = false;
                                listener.fragment.mHandler.sendEmptyMessageDelayed(2, 2000);
                            }

                        }
}
