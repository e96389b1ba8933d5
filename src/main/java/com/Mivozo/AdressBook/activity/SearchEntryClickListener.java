package com.Mivozo.AdressBook.activity;

import android.content.Intent;
import android.view.View;

class SearchEntryClickListener implements View.OnClickListener {

	final AdressBookFragment fragment;

	SearchEntryClickListener(AdressBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.context, SearchAdbooActivity.class));
	}
}
