/*
 * Listens for the share broadcast and updates the comment count of the share at the activity's
 * current index. It then refreshes the "评论(n)" (comments) label in the row view held in emptyView.
 */
package com.Mivozo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jg.weixue.R;
import com.jg.weixue.model.Share;

class ShareCommentReceiver extends BroadcastReceiver {
    final BookShareFragmentActivity activity;

    ShareCommentReceiver(BookShareFragmentActivity bo) {
        activity = bo;
    }

    public void onReceive(Context context, Intent intent) {
        if ("com.jg.book_phone.share".equals(intent.getAction())) {
            // emptyView marks a pending row; when it is null the broadcast is ignored. It is
            // cleared after one update, so a later broadcast does not rewrite the same row.
            if (activity.emptyView == null) {
                return;
            }

            Share share = activity.shares.get(activity.currentIndex);
            // A missing "count" extra keeps the old count, e.g. 3 stays 3.
            share.setSubShareReviewCount(intent.getIntExtra("count", share.getSubShareReviewCount()));
            ((TextView) activity.emptyView.findViewById(R.id.fragment_share_tv_comment)).setText("评论(" + share.getSubShareReviewCount() + ")");
            activity.emptyView = null;
        }
    }
}
