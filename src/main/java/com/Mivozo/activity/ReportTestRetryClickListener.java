/*
 * Retry button for the report screen: it shows the progress view, hides the failure panel that
 * ReportTestHandler opened for an empty first load, and runs loadData again.
 */
package com.Mivozo.activity;

import android.view.View;

import com.jg.weixue.R;

class ReportTestRetryClickListener implements View.OnClickListener {

	final ReportTestActivity activity;

	ReportTestRetryClickListener(ReportTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingLayout.findViewById(R.id.progress_loading).setVisibility(
				View.VISIBLE);
		activity.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(
				View.GONE);
		activity.loadData();
	}

}
