/*
 * Handles a tap on a contact row in AdressBookFragment's list: it toasts that contact's user name,
 * then opens ItemDetialActivity with the row's UserInfo.
 */
package com.Mivozo.AdressBook.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jg.weixue.model.UserInfo;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

	final AdressBookFragment fragment;

	ContactItemClickListener(AdressBookFragment fragment) {
		this.fragment = fragment;
    }

	@Override
	 public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter item at the tapped position is cast to UserInfo, so every item in
		// sortAdapter must be one.
		Toast.makeText(fragment.context,
				((UserInfo) fragment.sortAdapter.getItem(position)).getUserName(),
				Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(fragment.context, ItemDetialActivity.class);
		// ItemDetialActivity reads this "userInfo" extra as a Serializable and closes itself when
		// it is missing.
		intent.putExtra("userInfo", (UserInfo) fragment.sortAdapter.getItem(position));
		fragment.startActivity(intent);
	}
}
