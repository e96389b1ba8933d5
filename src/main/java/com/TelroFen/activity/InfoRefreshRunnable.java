/*
 * Reloads news for the info screen from the static page counter, stores the result in fetchedNews
 * and posts message 0 on success or 1 for a null, empty or error reply. It follows the same path
 * as the load-more runnable but uses different message codes.
 */
package com.TelroFen.activity;

import android.text.TextUtils;

import com.AlroRio.GetUserInfoForNew;
import com.Mivozo.information.model.NewsInfo;

class InfoRefreshRunnable implements Runnable {
    final OSInfoActivity activity;

    InfoRefreshRunnable(OSInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchedNews = activity.newsService.getAllNewsInfo(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(),
                GetUserInfoForNew.getEnterpriseid(), String.valueOf(OSInfoActivity.page));

        // As with paging, only the first entry's error field is checked.
        if (activity.fetchedNews == null || activity.fetchedNews.size() == 0 ||
                !TextUtils.isEmpty(((NewsInfo) activity.fetchedNews.get(0)).getError())) {
            activity.messageHandler.sendEmptyMessage(1);
        } else {
            // After a successful load of page 1 the counter becomes 2, ready for load-more.
            OSInfoActivity.page += 1;
            activity.messageHandler.sendEmptyMessage(0);
        }
    }
}
