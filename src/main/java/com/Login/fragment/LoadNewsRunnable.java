/*
 * Runs the same news fetch as the load-more task but signals 2 on success and 3 on failure, so the
 * handler can tell a first or refreshed load apart.
 */
package com.Login.fragment;

import android.text.TextUtils;

import com.AlroRio.GetUserInfoForNew;

/**
	 * 加载资讯项
	 */
	class LoadNewsRunnable implements Runnable {
		final InfoMainFragment fragment;

		LoadNewsRunnable(InfoMainFragment fragment) {
			this.fragment=fragment;
		}

		@Override
		public void run() {
			fragment.fetchedNews = fragment.informationService.getAllNewsInfo(GetUserInfoForNew.getUserId(),
					GetUserInfoForNew.getSId(), GetUserInfoForNew.getEnterpriseid(), String.valueOf(InfoMainFragment.page));
			// A non-empty list still counts as a failure when its first item carries error text.
			if (fragment.fetchedNews != null && fragment.fetchedNews.size() != 0 && TextUtils.isEmpty(fragment.fetchedNews.get(0).getError())) {
				InfoMainFragment.page++;
				fragment.handler.sendEmptyMessage(2);
			} else {
				fragment.handler.sendEmptyMessage(3);
			}
		}
	}
