/*
 * Calls movePage(1) when the keyboard's Done action fires in the search box.
 */
package com.Obvadex;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final MuPDFActivity activity;

    SearchEditorActionListener(MuPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.movePage(1);
        }
        // Returning false leaves the action unconsumed, so the default handling still runs.
        return false;
    }
}
