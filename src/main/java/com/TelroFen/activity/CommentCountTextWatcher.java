/*
 * Keeps the title counter on the share comment screen in step with the title field. Every text
 * change rewrites it as "length/20"; the before and after callbacks do nothing.
 */
package com.TelroFen.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CommentCountTextWatcher implements TextWatcher {
    final OSShareCommentActivity commentActivity;

    CommentCountTextWatcher(OSShareCommentActivity activity) {
        commentActivity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the title field itself rather than the s argument, so the count is always the
        // field's whole text, e.g. a five-character title shows "5/20".
        String title = commentActivity.titleEdit.getText().toString();
        commentActivity.titleRemainNum.setText(title.length() + "/20");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
