/*
 * When the network is up, advances the share page number and sends message 2 at once. Otherwise it
 * clears isLoading and sends message 2 after two seconds, which the handler reports as a timeout
 * when no shares are cached.
 */
package com.Mivozo.fragment;

import com.Mivozo.utils.HttpUtil;

class ShareLoadMoreThread extends Thread {
    final ShareLoadMoreListener listener;

    ShareLoadMoreThread(ShareLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (HttpUtil.isNetworkAvailable(this.listener.fragment)) {
            this.listener.fragment.pageNum++;
            this.listener.fragment.mHandler.sendEmptyMessage(2);
            return;
        }
        this.listener.fragment.isLoading = false;
        this.listener.fragment.mHandler.sendEmptyMessageDelayed(2, 2000);
    }
}
