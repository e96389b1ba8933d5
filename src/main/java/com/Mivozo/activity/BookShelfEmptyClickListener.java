/*
 * Click listener with an empty handler, so clicks on a view it is attached to have no effect.
 */
package com.Mivozo.activity;

import android.view.View;

class BookShelfEmptyClickListener implements android.view.View.OnClickListener {

	BookShelfEmptyClickListener(BookShelfContentActivity activity){
		shelfActivity = activity;
	}
	
	public void onClick(View v) {
		// no action
	}
	
	final BookShelfContentActivity shelfActivity;
	
}
