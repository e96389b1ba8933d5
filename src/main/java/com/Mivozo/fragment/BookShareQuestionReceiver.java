/*
 * Reacts to the question broadcast by updating the comment count shown on the row last opened from
 * the list. It then reloads the shares through getNewShare.
 */
package com.Mivozo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jg.weixue.R;
import com.jg.weixue.model.Share;

class BookShareQuestionReceiver extends BroadcastReceiver {
        final BookShareFragment fragment;

        BookShareQuestionReceiver(BookShareFragment fragment0)
        {
            fragment = fragment0;
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.jg.book_phone.question".equals(intent.getAction())) {
                // Only an item tap sets headerView, and it is cleared after use, so one tap
                // updates the label for at most one broadcast.
                if (fragment.headerView != null) {
                    Share share = fragment.shares.get(fragment.currentIndex);
                    // Without a "count" extra the stored count is kept.
                    share.setSubShareReviewCount(intent.getIntExtra("count", share.getSubShareReviewCount()));
                    ((TextView) fragment.headerView.findViewById(R.id.fragment_share_tv_comment)).setText("评论(" + share.getSubShareReviewCount() + ")");
                    fragment.headerView = null;
                }
                fragment.getNewShare();
            }
        }
    }
