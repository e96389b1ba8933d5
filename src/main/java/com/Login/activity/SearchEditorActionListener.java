/*
 * Runs a search from the keyboard's search key with the same steps as the search button in
 * PPSearchMainActivity. It trims the text and shows a toast when it is empty; otherwise it saves
 * the key to the current mode's history and starts the search.
 */
package com.Login.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.Utils.UIUtils;
import com.Mivozo.utils.StringUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final PPSearchMainActivity activity;

    SearchEditorActionListener(PPSearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        String str;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            str = activity.searchEdit.getText().toString().trim();
            if (StringUtil.isEmpty(str)) {
                UIUtils.showToast(activity, "搜索内容不能为空", 600);
            } else {
                if (activity.source.equals("Share")) {
                    activity.savemHistoryShare(str);
                    activity.startSearch(str);
                } else {
                    activity.saveSearchHistory(str);
                    activity.startSearch(str);
                }
            }
            // The search action is always reported as handled, even when the empty-text toast is
            // shown. Other actions return false so default handling continues.
            return true;
        }
        return false;
    }
}
