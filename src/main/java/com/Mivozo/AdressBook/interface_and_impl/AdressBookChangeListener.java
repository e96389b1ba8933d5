/*
 * Callback contract through which a new address book list is pushed to observers.
 */
package com.Mivozo.AdressBook.interface_and_impl;

import com.jg.weixue.model.UserInfo;

import java.util.List;

public interface AdressBookChangeListener {
    public void updateAdressBook(List<UserInfo> addressList);
}
