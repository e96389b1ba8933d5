/*
 * Shows how many characters the comment title field holds, out of 20, and updates the label on
 * every text change.
 */
package com.TelroFen.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTitleCounterWatcher implements TextWatcher {
    final OSCourseSendCommentActivity commentActivity;

    CommentTitleCounterWatcher(OSCourseSendCommentActivity activity) {
        this.commentActivity = activity;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Shows the used length rather than the remaining length, for example 7 characters display
        // "7/20".
        this.commentActivity.titleRemainText.setText(this.commentActivity.titleEdit.getText().toString().length() + "/20");
    }

    public void afterTextChanged(Editable editable) {
    }
}
