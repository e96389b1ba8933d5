/*
 * Opens contact search by asking the host activity, which must implement
 * SwitchFragmentControllerIntf, to hide the contact list fragment and show the search fragment.
 */
package com.Mivozo.AdressBook.activity;

import android.view.View;

import com.Mivozo.AdressBook.interface_and_impl.SwitchFragmentControllerIntf;

class SearchEntryClickListener implements View.OnClickListener {

	final AdressBookFragment fragment;

	SearchEntryClickListener(AdressBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((SwitchFragmentControllerIntf) fragment.getActivity()).switchFragment(
				SwitchFragmentControllerIntf.FragmentName.AdBookFragment,
				SwitchFragmentControllerIntf.FragmentName.SearchAdBookFragment);
	}
}
