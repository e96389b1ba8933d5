/*
 * Click handler that copies the comment field's text into reviewContent and passes it to
 * addNewsReview, or shows a toast when the text is empty.
 */
package com.Mivozo.VocationalFragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class SubmitReviewClickListener implements View.OnClickListener {
    final VocationalDetailActivity activity;

    SubmitReviewClickListener(VocationalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reviewContent = activity.commentEdit.getText().toString();
        // Only null or zero-length text is rejected, so whitespace-only text is still submitted.
        if (TextUtils.isEmpty(activity.reviewContent)) {
            Toast.makeText(activity, "请输入评论内容", Toast.LENGTH_SHORT).show();
        } else {
            activity.addNewsReview(activity.reviewContent);
        }
    }
}
