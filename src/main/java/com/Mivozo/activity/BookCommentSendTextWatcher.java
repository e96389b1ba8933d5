/*
 * Keeps a remaining-character counter in step with the comment text box of the send-comment
 * screen. It rewrites the counter as remaining/200 on every text change.
 */
package com.Mivozo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class BookCommentSendTextWatcher implements TextWatcher {
    final BookCommentSendActivity activity;

    BookCommentSendTextWatcher(BookCommentSendActivity bookcommentsendactivity) {
        activity = bookcommentsendactivity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        String s = activity.contentEdit.getText().toString();
        // Counts down from a limit of 200, so 35 typed characters show 165/200. Nothing here
        // clamps the value, so text longer than 200 shows a negative count.
        activity.contentNumView.setText((new StringBuilder()).append(200 - s.length()).append("/200").toString());
    }
}
