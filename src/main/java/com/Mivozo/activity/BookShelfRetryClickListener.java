/*
 * Retry handler for the shelf screen's failure panel: it shows the spinner again, hides the
 * failure message and starts the load again.
 */
package com.Mivozo.activity;

import android.view.View;

import com.jg.weixue.R;

class BookShelfRetryClickListener implements android.view.View.OnClickListener {

	BookShelfRetryClickListener(BookShelfContentActivity activity){
		shelfActivity = activity;
	}

	public void onClick(View v) {
		shelfActivity.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.VISIBLE);
		shelfActivity.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.GONE);
		// The panels are reset before loading, so the next result or failure starts from the
		// loading state.
		shelfActivity.loadData();
	}
	
	final BookShelfContentActivity shelfActivity;
}
