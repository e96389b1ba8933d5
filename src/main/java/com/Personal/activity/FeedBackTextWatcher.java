/*
 * Shows how many of 300 characters remain in the feedback box, writing the count to the activity's
 * feedBackText on every edit.
 */
package com.Personal.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FeedBackTextWatcher implements TextWatcher {
    final PFeedBackActivity feedBackActivity;

    FeedBackTextWatcher(PFeedBackActivity activity) {
        feedBackActivity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count is recomputed from the whole text each time, so 120 typed characters show
        // "180".
        feedBackActivity.feedBackText.setText((300 - s.length()) + "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
