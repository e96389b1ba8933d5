/*
 * Runnable that asks the share activity's list view to update itself.
 */
package com.Mivozo.activity;

class BookShareUpdateTask implements Runnable {

	BookShareUpdateTask(BookShareFragmentActivity activity){
		shareActivity = activity;
	}
	
	public void run() {
		shareActivity.listView.update();
	}
	
	final BookShareFragmentActivity shareActivity;

}
