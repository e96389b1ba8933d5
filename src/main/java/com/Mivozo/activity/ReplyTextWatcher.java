/*
 * Enables the send button only while the reply field holds at least one character. On every text
 * change it switches the button's background and text color between the active look and the
 * pressed-style look.
 */
package com.Mivozo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jg.weixue.R;

class ReplyTextWatcher implements TextWatcher {
    final SharedDetailActivity activity;

    ReplyTextWatcher(SharedDetailActivity sa) {
        activity = sa;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s. Spaces count as characters, so a field of only
        // spaces enables the button even though the send handler rejects it after trimming.
        if (activity.replyEdit.getText().toString().length() > 0) {
            activity.sendButton.setBackgroundResource(R.drawable.activity_share_reply_send_drawable);
            activity.sendButton.setTextColor(activity.getResources().getColor(R.color.white));
            activity.sendButton.setEnabled(true);
        } else {
            activity.sendButton.setBackgroundResource(R.drawable.activity_share_reply_send_press_drawable);
            activity.sendButton.setTextColor(activity.getResources().getColor(R.color.gr));
            activity.sendButton.setEnabled(false);
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
