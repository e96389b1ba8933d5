/*
 * Click handler that opens the adapter's photo preview at the stored position in the list,
 * together with the given content. ShareListClickListener does the same but always starts at 0.
 */
package com.TelroFen.adapter;

import android.view.View;

import java.util.List;

class SharePositionClickListener implements android.view.View.OnClickListener {

	final OSShareAdapter adapter;
	final int position;
	final List list;
	final String content;

	SharePositionClickListener(OSShareAdapter adapter, int position, List list, String content) {
		this.adapter = adapter;
		this.position = position;
		this.list = list;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		adapter.openPhotoPreview(position, list, content);
	}

}
