/*
 * Turns the loader's message 0 into building the page pager and closing the loading dialog, on the
 * thread this handler is bound to; other codes do nothing here.
 */
package com.Mivozo.activity;

import android.os.Handler;
import android.os.Message;

import com.Utils.UIUtils;

class BookPlayHandler extends Handler {
    final BookPlayActivity activity;

    BookPlayHandler(BookPlayActivity bk) {
        activity = bk;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.setupPager();
                UIUtils.closeLoadingDianlog();
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }
}
