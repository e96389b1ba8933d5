/*
 * Background thread that fetches one page of share search results for the activity's page number
 * and search key, then notifies its handler.
 */
package com.Mivozo.activity;

import com.AlroRio.GetUserInfoForNew;

class BookShareLoadThread extends Thread {

	
	BookShareLoadThread(BookShareFragmentActivity activity){
		shareActivity = activity;
	}
	
  	public void run() {
		shareActivity.loadedShares = shareActivity.service.getAppSearchProductShare(GetUserInfoForNew.getUserId(),GetUserInfoForNew.getSId(), String.valueOf(shareActivity.pageNum), shareActivity.searchKey);
		// Message 0 is sent only after loadedShares is assigned, so the handler sees the new page.
		shareActivity.mHandler.sendEmptyMessage(0);
	}
	
	final BookShareFragmentActivity shareActivity;
}
