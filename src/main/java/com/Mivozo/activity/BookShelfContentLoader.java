/*
 * Runs in the background for the shelf content screen. It creates the shelf service on first use,
 * fetches the product detail for the screen's productId with the current user and session ids,
 * stores it in book, and sends handler message 0 so the main thread can show it.
 */
package com.Mivozo.activity;

import com.Mivozo.service.ShelfCityService;
import com.Mivozo.utils.GetUserInfo;

class BookShelfContentLoader implements Runnable {
    final BookShelfContentActivity activity;

    BookShelfContentLoader(BookShelfContentActivity bookshelfcontentactivity) {
        activity = bookshelfcontentactivity;
    }

    public void run() {
        if (activity.service == null) activity.service = new ShelfCityService();
        activity.book = activity.service.getProductDetail(activity.productId, GetUserInfo.getInstance(activity).getUId(), GetUserInfo.getInstance(activity).getSId());
        activity.handler.sendEmptyMessage(0);
        return;
    }
}
