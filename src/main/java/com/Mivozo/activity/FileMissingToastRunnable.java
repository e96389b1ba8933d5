/*
 * Posted to the UI thread by the book loader when the course file is absent. It shows a long "file
 * does not exist" toast and closes the loading dialog.
 */
package com.Mivozo.activity;

import android.widget.Toast;

import com.Utils.UIUtils;

class FileMissingToastRunnable implements Runnable {
    final BookLoadRunnable loader;

    FileMissingToastRunnable(BookLoadRunnable ba) {
        loader = ba;
    }

    public void run() {
        Toast.makeText(loader.activity, "文件不存在", Toast.LENGTH_LONG).show();
        UIUtils.closeLoadingDianlog();
    }
}
