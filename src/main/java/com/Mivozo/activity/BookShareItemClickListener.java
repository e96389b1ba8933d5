/*
 * Opens the detail screen for a tapped share row, passing that share, its solve state and a fixed
 * "0" current flag as intent extras.
 */
package com.Mivozo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jg.weixue.model.Share;

import java.io.Serializable;

class BookShareItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	BookShareItemClickListener(BookShareFragmentActivity activity){
		
		shareActivity = activity;
		
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// position 0 is not a share item; shares are offset by one
		if(position != 0){
				// Records the tapped row view and its share index on the activity; for example,
				// tapping position 3 stores index 2.
				shareActivity.emptyView = view;
				shareActivity.currentIndex = position - 1;
				Intent intent = new Intent(shareActivity, SharedDetailActivity.class);
				// The share is cast to Serializable for the extra, so a list item that does not
				// implement it throws here.
				intent.putExtra("share", (Serializable) shareActivity.shares.get(position-1));
				intent.putExtra("status", ((Share) shareActivity.shares.get(position-1)).getSolveState());
				intent.putExtra("current", "0");
				shareActivity.startActivity(intent);
		}
		
	}
	
	final BookShareFragmentActivity shareActivity;
}
