/*
 * Gson type token capturing List<UserInfo>, so getType() keeps the element type that List.class
 * would lose.
 */
package com.Mivozo.AdressBook.interface_and_impl;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.UserInfo;

import java.util.List;

class UserInfoListToken extends TypeToken<List<UserInfo>> {
    final AdressBookServiceImpl service;

    UserInfoListToken(AdressBookServiceImpl foo) {
        service = foo;
    }
}
