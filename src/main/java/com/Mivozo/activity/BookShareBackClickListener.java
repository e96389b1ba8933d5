/*
 * Back-button click handler for the share screen; any click just finishes the owning activity.
 */
package com.Mivozo.activity;

import android.view.View;

class BookShareBackClickListener implements android.view.View.OnClickListener {

	BookShareBackClickListener(BookShareFragmentActivity activity){
		shareActivity = activity;
	}
	
	public void onClick(View v) {
		shareActivity.finish();
	}
	
	final BookShareFragmentActivity shareActivity;

}
