/*
 * Retry after a load error: hides the error layout, shows and spins the progress wheel, and
 * reloads the shares from page 1.
 */
package com.Login.fragment;

import android.view.View;

class ShareRetryClickListener implements View.OnClickListener {
	final ShareMainFragment shareFragment;
	ShareRetryClickListener(ShareMainFragment shareMain){
		shareFragment = shareMain;
	}
	
	@Override
	public void onClick(View v) {
		shareFragment.mainNetErrorLayout.setVisibility(View.GONE);
		shareFragment.progressLayout.setVisibility(View.VISIBLE);
		shareFragment.progressWheel.spin();
		// pageNum is static, so it is reset through the class rather than through the instance.
		ShareMainFragment.pageNum = 1;
		shareFragment.refreshData();
	}
}
