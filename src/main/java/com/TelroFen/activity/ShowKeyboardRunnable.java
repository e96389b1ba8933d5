/*
 * Shows the soft keyboard for the share screen's comment input. ShareClickListener posts it with a
 * delay, and it reaches the activity through that listener's field.
 */
package com.TelroFen.activity;

class ShowKeyboardRunnable implements Runnable {
    final ShareClickListener listener;

    ShowKeyboardRunnable(ShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.keyboardHelper.showKeyboard(listener.activity.commentInput);
    }
}
