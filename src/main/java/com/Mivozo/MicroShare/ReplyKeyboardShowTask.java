/*
 * Opens the soft keyboard on the reply input once addReply has shown that input and requested
 * focus for it.
 */
package com.Mivozo.MicroShare;

class ReplyKeyboardShowTask implements Runnable {
    final ShareActivityReplyCallback outer;

    ReplyKeyboardShowTask(ShareActivityReplyCallback callback) {
        outer = callback;
    }

    @Override
    public void run() {
        outer.activity.keyboardHelper.showKeyboard(outer.activity.commentContent);
    }
}
