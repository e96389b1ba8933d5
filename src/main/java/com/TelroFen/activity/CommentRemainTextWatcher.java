/*
 * Shows how many of 300 content characters remain on the share comment screen, recomputed from the
 * content field's full text on every change.
 */
package com.TelroFen.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CommentRemainTextWatcher implements TextWatcher {
    final OSShareCommentActivity commentActivity;

    CommentRemainTextWatcher(OSShareCommentActivity activity) {
        commentActivity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = commentActivity.contentEdit.getText().toString();
        // The result is 300 minus the length, e.g. 120 characters show "180"; a text longer than
        // 300 gives a negative number.
        commentActivity.contentRemainNum.setText((300 - content.length()) + "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
