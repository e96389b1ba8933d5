/*
 * Fetches the next page of news for the info screen using the static page counter and the current
 * user's ids. The service call returns the list directly, so it runs on whichever thread executes
 * this runnable. The outcome is posted to messageHandler as message 2 on success or 3 otherwise.
 */
package com.TelroFen.activity;

import android.text.TextUtils;

import com.AlroRio.GetUserInfoForNew;
import com.Mivozo.information.model.NewsInfo;

class InfoLoadMoreRunnable implements Runnable {
    final OSInfoActivity activity;

    InfoLoadMoreRunnable(OSInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchedNews = activity.newsService.getAllNewsInfo(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(),
                GetUserInfoForNew.getEnterpriseid(), String.valueOf(OSInfoActivity.page));

        // 判断是否加载数据失败
        if (activity.fetchedNews == null || activity.fetchedNews.size() == 0 ||
                !TextUtils.isEmpty(((NewsInfo) activity.fetchedNews.get(0)).getError())) {
            activity.messageHandler.sendEmptyMessage(3);
        } else {
            // page is static and advances only on success, so a failed load asks for the same page
            // next time.
            OSInfoActivity.page += 1;
            activity.messageHandler.sendEmptyMessage(2);
        }
    }
}
