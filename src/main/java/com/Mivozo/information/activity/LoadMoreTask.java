/*
 * Fetches one page of news for the current user into fetchedNews and reports through the
 * fragment's messageHandler: what 0 means usable items arrived, what 1 means they did not.
 */
package com.Mivozo.information.activity;

import android.text.TextUtils;

import com.Mivozo.information.model.NewsInfo;

class LoadMoreTask implements Runnable {
   final InformationFragment fragment;

   LoadMoreTask(InformationFragment fragment) {
      this.fragment = fragment;
   }

   public void run() {
      this.fragment.fetchedNews = this.fragment.infoService.getAllNewsInfo(this.fragment.userInfo.getUserId(), this.fragment.userInfo.getSId(), this.fragment.userInfo.getEnterpriseid(), String.valueOf(InformationFragment.page));
      // Success needs a non-empty list whose first item has no error text; only then does the
      // shared static page counter advance, so a failed request asks for the same page next time.
      if(this.fragment.fetchedNews != null && this.fragment.fetchedNews.size() != 0 && TextUtils.isEmpty(((NewsInfo)this.fragment.fetchedNews.get(0)).getError())) {
         InformationFragment.page++;
         this.fragment.messageHandler.sendEmptyMessage(0);
      } else {
         this.fragment.messageHandler.sendEmptyMessage(1);
      }

   }
}
