/*
 * Restarts the share list from page 1. It hides the loading layout on the posting thread, then
 * fetches page 1 into newShares on a new worker thread and sends code 1 to the handler.
 */
package com.Mivozo.fragment;

import android.view.View;

import com.Mivozo.utils.GetUserInfo;

class BookShareRefreshRunnable implements Runnable {

            final BookShareRefreshListener listener;

         BookShareRefreshRunnable(BookShareRefreshListener listener0)
            {
                listener = listener0;
            }

                @Override
                public void run() {
                    listener.fragment.loadingLayout.setVisibility(View.GONE);
                    listener.fragment.progressWheel.stopSpinning();
                    // Set before the worker starts, so the fetch asks for page 1 and a later
                    // load-more continues from page 2.
                    listener.fragment.pageNum = 1;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                    long t = System.currentTimeMillis();
                    listener.fragment.newShares = listener.fragment.service.getProductShare(GetUserInfo.getInstance(listener.fragment.getActivity()).getUId(), GetUserInfo.getInstance(listener.fragment.getActivity()).getSId(), String.valueOf(listener.fragment.pageNum), listener.fragment.shareId);
                    // keep the refresh indicator visible for at least two seconds
                    if (System.currentTimeMillis() - t >= 2000) {
                        listener.fragment.mHandler.sendEmptyMessage(1);
                    } else {
                        // The delay is a flat 2000 ms after the fetch, not the remaining time. A
                        // 300 ms fetch therefore reaches the handler about 2300 ms after the
                        // start.
                        listener.fragment.mHandler.sendEmptyMessageDelayed(1, 2000);
                    }
                        }
                    }).start();
                }
    }
