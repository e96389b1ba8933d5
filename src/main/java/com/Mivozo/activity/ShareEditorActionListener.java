/*
 * Runs a search when the keyboard's search action fires and returns true to consume it. Other
 * actions return false, so the text view handles them normally.
 */
package com.Mivozo.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ShareEditorActionListener implements TextView.OnEditorActionListener {
    final BookShareFragmentActivity activity;

    ShareEditorActionListener(BookShareFragmentActivity bo) {
        activity = bo;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.search();
            return true;
        }
        return false;
    }
}
