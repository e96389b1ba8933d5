/*
 * Hosts the contact list and the contact search as two fragments in one container, and swaps
 * between them by hiding one and showing the other, so neither is rebuilt and each keeps its
 * state. On create it registers itself with AdressBookManager as a change listener, and it
 * unregisters on destroy. Every list it receives through updateAdressBook goes to the search
 * fragment. The search fragment gets this activity as its switch controller, while the contact
 * list fragment reaches it through getActivity().
 */
package com.Mivozo.AdressBook.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.Mivozo.AdressBook.interface_and_impl.AdressBookChangeListener;
import com.Mivozo.AdressBook.interface_and_impl.AdressBookManager;
import com.Mivozo.AdressBook.interface_and_impl.SwitchFragmentControllerIntf;
import com.jg.weixue.R;
import com.jg.weixue.model.UserInfo;

import java.util.List;

/**
 * 通讯录：显示 AdressBookFragment，搜索时换成 SearchAdbookFragment，同步到的联系人交给搜索
 * 
 * @ClassName: AdressBookActivity
 */
public class AdressBookActivity extends FragmentActivity implements
		SwitchFragmentControllerIntf, AdressBookChangeListener {

	private AdressBookFragment adressBookFragment;

	private SearchAdbookFragment searchAdbookFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adress_book);
		adressBookFragment = new AdressBookFragment();
		searchAdbookFragment = new SearchAdbookFragment();
		searchAdbookFragment.setSwitchFragmentController(this);
		AdressBookManager.getManager().addAdressBookChangeListeners(this);
		// Both fragments are added in one transaction and the search one is hidden at once, so
		// switchFragment only has to toggle visibility.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.adress_book_content, adressBookFragment)
				.add(R.id.adress_book_content, searchAdbookFragment)
				.hide(searchAdbookFragment).commit();
	}

	private Fragment getFragment(FragmentName name) {
		// Any name other than AdBookFragment maps to the search fragment.
		return name == FragmentName.AdBookFragment ? adressBookFragment : searchAdbookFragment;
	}

	@Override
	public void switchFragment(FragmentName sender, FragmentName reciever) {
		getSupportFragmentManager().beginTransaction().hide(getFragment(sender))
				.show(getFragment(reciever)).commit();
	}

	@Override
	protected void onDestroy() {
		AdressBookManager.getManager().removeAdressBookChangeListeners(this);
		super.onDestroy();
	}

	@Override
	public void updateAdressBook(List<UserInfo> adressBooks) {
		searchAdbookFragment.updateList(adressBooks);
	}
}
