/*
 * Click handler that opens the adapter's photo preview at the first image (index 0) of the given
 * list, together with the given content.
 */
package com.TelroFen.adapter;

import android.view.View;

import java.util.List;

class ShareListClickListener implements android.view.View.OnClickListener {

	final OSShareAdapter adapter;
	final List list;
	final String content;

	ShareListClickListener(OSShareAdapter adapter, List list, String content) {
		this.adapter = adapter;
		this.list = list;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		adapter.openPhotoPreview(0, list, content);
	}
}
