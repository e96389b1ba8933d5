/*
 * Back-button click handler for the shelf content screen; any click finishes the owning activity.
 */
package com.Mivozo.activity;

import android.view.View;

class BookShelfBackClickListener implements android.view.View.OnClickListener {

	BookShelfBackClickListener(BookShelfContentActivity activity){
		shelfActivity = activity;
	}
	
	public void onClick(View v) {
		shelfActivity.finish();
	}
	
	final BookShelfContentActivity shelfActivity;
	
}
