/*
 * Retry button on the my-comments failure panel. It swaps the panel back to the spinner, then
 * calls the activity's loadComments to fetch again.
 */
package com.Mivozo.activity;

import android.view.View;

import com.jg.weixue.R;

class MyCommentRetryListener implements View.OnClickListener {

    final MyCommentActivity activity;

    MyCommentRetryListener(MyCommentActivity mycommentactivity) {
        activity = mycommentactivity;
    }

    public void onClick(View view) {
        activity.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.VISIBLE);
        activity.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.GONE);
        activity.loadComments();
    }
}
