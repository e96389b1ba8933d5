/*
 * Applies share-list load results to ShareMainFragment: each message first ends the refresh, hides
 * all loading views and clears isLoadingMore, then 0 appends a page, 2 replaces the list, and 1 or
 * 3 report an empty, failed or error result.
 */
package com.Login.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.Utils.UIUtils;
import com.jg.weixue.R;

class ShareDataHandler extends Handler {
	final ShareMainFragment fragment;

	ShareDataHandler(ShareMainFragment fragment) {
		this.fragment=fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		fragment.finishRefresh();
		fragment.progressLayout.setVisibility(View.GONE);
		fragment.progressWheel.stopSpinning();
		fragment.bottomLoadingLayout.setVisibility(View.GONE);
		// Clearing the flag before the switch lets the next load-more start whatever the outcome.
		fragment.isLoadingMore = false;

		switch (msg.what) {
			case 0:
				fragment.shareAdapter.appendShares(fragment.fetchedShares);
				// After an append the up-vote cache is rebuilt from the adapter's full list, not
				// only the new page.
				fragment.cacheUpVotes(fragment.shareAdapter.getShareList(), fragment.upVoteMap);
				break;
			case 1:
				// After a load-more, null only shows a toast and the existing rows stay.
				if (fragment.fetchedShares == null) {
					Toast.makeText(fragment.mContext, fragment.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
				} else if (fragment.fetchedShares.size() == 0) {
					UIUtils.showToast(fragment.mContext, fragment.getResources().getString(R.string.no_more_info), 1500);
				} else if (fragment.fetchedShares.size() != 0 && !TextUtils.isEmpty(fragment.fetchedShares.get(0).getError())) {
					UIUtils.showToast(fragment.mContext, fragment.fetchedShares.get(0).getError(), 1500);
				}
				break;
			case 2:
				fragment.shareAdapter.setmShares(fragment.fetchedShares);
				fragment.cacheUpVotes(fragment.fetchedShares, fragment.upVoteMap);
				break;
			case 3:
				// After a first load, null instead shows the network-error layout; empty and error
				// results toast as in case 1.
				if (fragment.fetchedShares == null) {
					fragment.mainNetErrorLayout.setVisibility(View.VISIBLE);
					fragment.net404Layout.setVisibility(View.GONE);
					fragment.netErrorLayout.setVisibility(View.VISIBLE);
				} else if (fragment.fetchedShares.size() == 0) {
					UIUtils.showToast(fragment.mContext, fragment.getResources().getString(R.string.no_more_info), 1500);
				} else if (fragment.fetchedShares.size() != 0 && !TextUtils.isEmpty(fragment.fetchedShares.get(0).getError())) {
					UIUtils.showToast(fragment.mContext, fragment.fetchedShares.get(0).getError(), 1500);
				}
				break;
		}
	}
}
