/*
 * Click listener that passes a click to the back handling of the activity hosting
 * AdressBookFragment.
 */
package com.Mivozo.AdressBook.activity;

import android.view.View;

class FragmentBackClickListener implements View.OnClickListener {

	final AdressBookFragment fragment;

	FragmentBackClickListener(AdressBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().onBackPressed();
	}
}
