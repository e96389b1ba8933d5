/*
 * Opens the photo preview at the tapped position. It passes the list given at construction rather
 * than the adapter's data, so position must index that list.
 */
package com.Mivozo.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * 评论列表项点击监听器
 */
class SharedDetailItemClickListener implements AdapterView.OnItemClickListener {
	final SharedDetailActivity activity;
	final List list;

	SharedDetailItemClickListener(SharedDetailActivity activity, List list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.openPhotoPreview(position, list);

	}
}
