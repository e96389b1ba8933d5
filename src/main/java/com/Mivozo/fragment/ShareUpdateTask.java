/*
 * A Runnable that asks the share list view to update itself when run.
 */
package com.Mivozo.fragment;

class ShareUpdateTask implements Runnable {
    final ShareFragment fragment;

    ShareUpdateTask(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.listView.update();
    }
}
