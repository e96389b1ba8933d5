/*
 * Opens the text of the info fragment's URL field in an external viewer through an ACTION_VIEW
 * intent.
 */
package com.TelroFen.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

class OpenUrlClickListener implements View.OnClickListener {
	final JSInfoFragment infoFragment;
	OpenUrlClickListener(final JSInfoFragment infoFragment) {
		this.infoFragment = infoFragment;
	}

	@Override
	public void onClick(View v) {
		String url = infoFragment.urlText.getText().toString().trim();
		if (!TextUtils.isEmpty(url)) {
			if (!url.contains("http://") && !url.contains("https://")) {
				url = "http://" + url;
			}
			infoFragment.intent = new Intent();
			infoFragment.intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(url);
			infoFragment.intent.setData(content_url);
			infoFragment.startActivity(infoFragment.intent);
		}
	}
	
}
