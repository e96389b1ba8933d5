/*
 * Calls movePage(1) when Enter goes down in the search box; key-up is ignored, so one press moves
 * once.
 */
package com.Obvadex;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final MuPDFActivity activity;

    SearchKeyListener(MuPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.movePage(1);

        }
        // Returning false lets the key event continue to other handlers.
        return false;
    }
}
