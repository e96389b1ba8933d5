/*
 * Handles taps inside share rows. The view tag holds the row index as text. Tapping a LinearLayout
 * opens the inline comment box for that share: the list scrolls to it, the share id is stored on
 * the comment input, the input gets focus and the keyboard appears after 300 ms. Tapping a
 * TextView opens the share detail screen for a result.
 */
package com.TelroFen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jg.weixue.model.Share;

class ShareClickListener implements View.OnClickListener {
    final OSShareActivity activity;

    ShareClickListener(OSShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof LinearLayout) {
            String tag = String.valueOf(v.getTag());
            if (!TextUtils.isEmpty(tag)) {
                // savedPosition is static and is set before use, so it also records the last row
                // acted on.
                OSShareActivity.savedPosition = Integer.parseInt(tag);
                String shareId = ((Share) activity.shareList.get(OSShareActivity.savedPosition)).getId();
                // The selection is offset by two from the share index, e.g. share 0 selects list
                // row 2.
                activity.shareListView.setSelection(OSShareActivity.savedPosition + 2);
                activity.submitCommentLayout.setVisibility(View.VISIBLE);
                // The share id is stored on the input's tag and stays there until another row
                // overwrites it.
                activity.commentInput.setTag(shareId);
                activity.commentInput.requestFocus();
                // new Handler() binds to the looper of the calling thread, the UI thread for a
                // click, so the keyboard runnable runs there after 300 ms.
                new Handler().postDelayed(new ShowKeyboardRunnable(this), 300);
            }
        } else if (v instanceof TextView) {
            String tag = String.valueOf(v.getTag());
            if (!TextUtils.isEmpty(tag)) {
                OSShareActivity.savedPosition = Integer.parseInt(tag);
                Share share = (Share) activity.shareList.get(OSShareActivity.savedPosition);
                Intent intent = new Intent(activity.mContext, OSShareDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Share", share);
                intent.putExtras(bundle);
                // The detail screen is opened with tag "0" and started for a result with
                // commentRequestCode.
                intent.putExtra("tag", "0");
                activity.startActivityForResult(intent, activity.commentRequestCode);
            }
        }
    }
}
