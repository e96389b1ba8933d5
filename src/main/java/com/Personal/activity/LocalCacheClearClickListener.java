/*
 * Opens the activity's prompt asking whether to clear all local courses, by passing the activity
 * and the question text to clearRemind.
 */
package com.Personal.activity;

import android.view.View;

class LocalCacheClearClickListener implements View.OnClickListener {
    final PLocalCacheActivity localCacheActivity;

    LocalCacheClearClickListener(PLocalCacheActivity activity) {
        this.localCacheActivity = activity;
    }

    @Override
    public void onClick(View v) {
        localCacheActivity.clearRemind(localCacheActivity, "确定要清除所有本地课程吗?");
    }
}
