/*
 * Answers a pull-to-refresh by posting BookShareRefreshRunnable to a new Handler on the calling
 * thread's looper, so the work starts after the current callback returns.
 */
package com.Mivozo.fragment;

import android.os.Handler;

import com.Mivozo.widget.xlistview.IXListViewRefreshListener;

class BookShareRefreshListener implements IXListViewRefreshListener {

         final BookShareFragment fragment;

      BookShareRefreshListener(BookShareFragment fragment0)
        {
            fragment = fragment0;
        }
        @Override
        public void onRefresh() {
            new Handler().post(new BookShareRefreshRunnable(this));
        }
    }
