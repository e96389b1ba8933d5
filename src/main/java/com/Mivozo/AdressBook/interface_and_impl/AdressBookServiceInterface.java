/*
 * Operations on the address book: fetching entries changed since a timestamp string, downloading
 * an image, messaging, calling, and adding, removing or updating a contact, with the last three
 * reporting success as a boolean.
 */
package com.Mivozo.AdressBook.interface_and_impl;

import com.jg.weixue.model.UserInfo;

import java.util.List;

public interface AdressBookServiceInterface {
    public List<UserInfo> getUpdatedUserInfo(String updateTime);

    public void downloadUserImage(String url, String receiverID);

    public void sendMsg(UserInfo user);

    public void callPeople(UserInfo user);

    public boolean addUserInfo(UserInfo user);

    public boolean removePeoleAdressBook(UserInfo user);

    public boolean updateUserInfo(UserInfo user);
}
