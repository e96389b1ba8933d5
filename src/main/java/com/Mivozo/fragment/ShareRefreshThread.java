/*
 * Resets the share page number to 1 and sends message 1 for the handler to apply as a refresh.
 */
package com.Mivozo.fragment;

class ShareRefreshThread extends Thread {
    final ShareRefreshListener listener;

    ShareRefreshThread(ShareRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.pageNum = 1;
        // The start time is read just before the check, so the two-second delayed send is the
        // branch that runs.
        long starTime = System.currentTimeMillis();
        // Report the refresh no sooner than two seconds after it started
        if (System.currentTimeMillis() - starTime >= 2000) {
            this.listener.fragment.mHandler.sendEmptyMessage(1);
        } else {
            this.listener.fragment.mHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }
}
