/*
 * Applies a finished school info request on JSInfoFragment's handler. Code 0 shows the first
 * parsed entry. Code 1 reports the failure by case. The loading overlay is hidden and the spinner
 * stopped before either branch.
 */
package com.TelroFen.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jg.weixue.R;

class JSInfoHandler extends Handler {
	final JSInfoFragment infoFragment;

	JSInfoHandler(final JSInfoFragment infoFragment) {
		this.infoFragment = infoFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		infoFragment.loadingLayout.setVisibility(View.GONE);
		infoFragment.progressWheel.stopSpinning();
		switch (msg.what) {
		// 获取数据成功
		case 0:
			// Only the first entry is shown. JSInfoCallBack sends 0 only for a non-empty list, so
			// get(0) has an element.
			infoFragment.entity = infoFragment.entityList.get(0);
			if (infoFragment.entity != null) {
				infoFragment.showInfo();
			} else {
				Toast.makeText(infoFragment.getActivity(),
						infoFragment.getResources()
								.getString(R.string.net_not_good),
						Toast.LENGTH_SHORT).show();
			}
			break;
		// 获取数据失败
		case 1:
			// A null list is reported as a network problem and an empty list as no data. Otherwise
			// the first entry's error text is shown.
			if (infoFragment.entityList != null) {
				if (infoFragment.entityList.size() == 0) {
					Toast.makeText(infoFragment.getActivity(),
							infoFragment.getResources().getString(
									R.string.no_more_info), Toast.LENGTH_SHORT)
							.show();
				} else {
					if ((infoFragment.entityList.size() != 0)
							&& !TextUtils.isEmpty(infoFragment.entityList
									.get(0).getError())) {
						Toast.makeText(infoFragment.getActivity(),
								infoFragment.entityList.get(0).getError(),
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(infoFragment.getActivity(),
						infoFragment.getResources()
								.getString(R.string.net_not_good),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}

	}
}
