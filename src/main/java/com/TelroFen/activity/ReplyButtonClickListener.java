/*
 * Opens the reply box on the share detail screen when a reply image button is tapped. The button's
 * tag holds a number that is stored in loadCount, then the submit layout is shown, the comment box
 * is focused and the keyboard is raised.
 */
package com.TelroFen.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

class ReplyButtonClickListener implements View.OnClickListener {
    final OSShareDetailActivity detailActivity;

    ReplyButtonClickListener(OSShareDetailActivity activity) {
        detailActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks from views that are not an ImageButton, or whose tag is empty, are ignored.
        if (v instanceof ImageButton) {
            String tag = String.valueOf(v.getTag());
            if (!TextUtils.isEmpty(tag)) {
                // The tag text must parse as an integer, e.g. "4" sets loadCount to 4.
                detailActivity.loadCount = Integer.parseInt(tag);
                detailActivity.submitLayout.setVisibility(View.VISIBLE);
                detailActivity.commentEdit.requestFocus();
                detailActivity.keyboardHelper.showKeyboard(detailActivity.commentEdit);
            }
        }
    }
}
