/*
 * Retry handler for the main screen: swaps the network-error view for the loading view, shows its
 * progress indicator instead of the failure message, and restarts both the module list and
 * carousel picture loads.
 */
package com.Login.fragment;

import android.view.View;

import com.jg.weixue.R;

class RetryClickListener implements View.OnClickListener {
	final OSMainFragment fragment;

	RetryClickListener(OSMainFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mainNetErrorLayout.setVisibility(View.GONE);
		fragment.loadingLayout.setVisibility(View.VISIBLE);
		fragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.VISIBLE);
		fragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.GONE);
		fragment.progressWheel.spin();
		fragment.loadModules();
		fragment.startPictureLoading();
	}
}
