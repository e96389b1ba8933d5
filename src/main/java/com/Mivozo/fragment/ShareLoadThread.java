/*
 * Posts message 0 so the handler applies the first share load from the cached list.
 */
package com.Mivozo.fragment;

class ShareLoadThread extends Thread {
    final ShareFragment fragment;

    ShareLoadThread(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.mHandler.sendEmptyMessage(0);
    }
}
