/*
 * Updates the comment count on the share row the user last opened when a share broadcast arrives,
 * using the row view and index saved by the item click listener.
 */
package com.Mivozo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jg.weixue.R;
import com.jg.weixue.model.Share;

class ShareCommentReceiver extends BroadcastReceiver {
    final ShareFragment fragment;

    ShareCommentReceiver(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.jg.book_phone.share".equals(intent.getAction()) && this.fragment.footerView != null) {
            Share shared = (Share) this.fragment.shares.get(this.fragment.currentIndex);
            // Without a count extra the stored count is kept. With a count of 5, the row reads
            // 评论(5).
            shared.setSubShareReviewCount(intent.getIntExtra("count", shared.getSubShareReviewCount()));
            ((TextView) this.fragment.footerView.findViewById(R.id.fragment_share_tv_comment)).setText("评论(" + shared.getSubShareReviewCount() + ")");
            // Clearing the saved row means later broadcasts change nothing until another row is
            // tapped.
            this.fragment.footerView = null;
        }
    }
}
