/*
 * Fetches the next page of shares into fetchedShares and posts 0 to shareHandler when the page is
 * non-empty and error-free, otherwise 1.
 */
package com.Login.fragment;

import android.text.TextUtils;

import com.AlroRio.GetUserInfoForNew;

class LoadMoreShareRunnable implements Runnable {
		final ShareMainFragment fragment;

		LoadMoreShareRunnable(ShareMainFragment fragment) {
			this.fragment=fragment;
		}

		@Override
		public void run() {
			// The trailing four strings are fixed values sent with every page request.
			fragment.fetchedShares = fragment.service.getNewProductShare(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(),
					GetUserInfoForNew.getEnterpriseid(), String.valueOf(ShareMainFragment.pageNum), "0", "6", "1", "5");
			if (fragment.fetchedShares != null && fragment.fetchedShares.size() != 0 && TextUtils.isEmpty(fragment.fetchedShares.get(0).getError())) {
				// pageNum is static, so all ShareMainFragment instances share it; it moves forward
				// only after a good page.
				ShareMainFragment.pageNum++;
				fragment.shareHandler.sendEmptyMessage(0);
			} else {
				fragment.shareHandler.sendEmptyMessage(1);
			}
		}
	}
