/*
 * A Runnable that only asks the list view to lay itself out again when it runs.
 */
package com.Mivozo.widget;

class HorizontalListViewRelayoutTask implements Runnable {

	final HorizontalListView listView;
	HorizontalListViewRelayoutTask(HorizontalListView param) {
		listView = param;
	}

	public void run() {
		listView.requestLayout();
	}
}
