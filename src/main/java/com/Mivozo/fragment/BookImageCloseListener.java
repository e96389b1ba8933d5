/*
 * Dismisses the given image dialog on any click on the view it is attached to.
 */
package com.Mivozo.fragment;

import android.view.View;

class BookImageCloseListener implements View.OnClickListener {
	final BookImageDetailFragment fragment;

	BookImageCloseListener(BookImageDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dismiss();
	}
}
