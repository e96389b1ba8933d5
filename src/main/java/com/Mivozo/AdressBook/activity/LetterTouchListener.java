/*
 * Scrolls AdressBookFragment's contact list to the first row for the letter being touched on the
 * SideBar.
 */
package com.Mivozo.AdressBook.activity;

import com.Mivozo.AdressBook.handle.SideBar;

class LetterTouchListener implements SideBar.OnTouchingLetterChangedListener {

	final AdressBookFragment fragment;

	LetterTouchListener(AdressBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTouchingLetterChanged(String s) {

		// Only the first character of the touched string is looked up. A result of -1 is treated
		// as no matching row, and the list then stays where it is.
		int position = fragment.sortAdapter.getPositionForSection(s.charAt(0));

		if (position != -1) {
			fragment.contactListView.setSelection(position);
		}

	}
}
