/*
 * Keeps the content field's remaining-character label up to date as the user types. The count is
 * measured against a limit of 300.
 */
package com.TelroFen.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CommentContentCounterWatcher implements TextWatcher {
    final OSCourseSendCommentActivity commentActivity;

    CommentContentCounterWatcher(OSCourseSendCommentActivity activity) {
        this.commentActivity = activity;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads the edit field rather than the charSequence argument. For example, 12 typed
        // characters show "288". Nothing here clamps the value, so text longer than 300 characters
        // shows a negative number.
        this.commentActivity.contentRemainText.setText((300 - this.commentActivity.contentEdit.getText().toString().length()) + "");
    }

    public void afterTextChanged(Editable editable) {
    }
}
