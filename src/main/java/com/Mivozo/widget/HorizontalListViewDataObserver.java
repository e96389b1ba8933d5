/*
 * Passes adapter notifications on to HorizontalListView: a change sets dataChanged under the
 * view's lock, an invalidation calls reset, and both then ask for a redraw and a relayout.
 */
package com.Mivozo.widget;

import android.database.DataSetObserver;

class HorizontalListViewDataObserver extends DataSetObserver {
	final HorizontalListView listView;
	HorizontalListViewDataObserver(HorizontalListView param) {
		listView = param;
	}

	public void onChanged() {
		synchronized (listView) {
			listView.dataChanged = true;
		}
		listView.invalidate();
		listView.requestLayout();
	}

	public void onInvalidated() {
		listView.reset();
		listView.invalidate();
		listView.requestLayout();
	}
}
