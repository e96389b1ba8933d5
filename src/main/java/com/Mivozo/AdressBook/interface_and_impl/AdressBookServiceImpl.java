/*
 * Fetches the address book entries changed since a given time from the SOAP backend, on behalf of
 * one logged-in user. creatAdressBookService must run first: it creates the single instance and
 * fixes its context and user, and getAdressBookServiceInstance throws until then.
 * getUpdatedUserInfo builds a JSON request from the stored user and the time, sends it, and turns
 * the reply into a UserInfo list or null.
 */
package com.Mivozo.AdressBook.interface_and_impl;

import android.content.Context;

import com.Utils.GsonUtils;
import com.Mivozo.utils.HttpUtil;
import com.jg.weixue.model.UserInfo;

import java.util.LinkedHashMap;
import java.util.List;

public class AdressBookServiceImpl implements AdressBookServiceInterface {
    private static AdressBookServiceImpl instance = null;
    private UserInfo currentUser;
    private Context context;

    private AdressBookServiceImpl() {
    }

    /**
     * Throws NullPointerException instead of creating an instance, because the instance needs a
     * context and a user that only creatAdressBookService supplies.
     */
    public static AdressBookServiceImpl getAdressBookServiceInstance() {
        if (instance == null) {
            throw new NullPointerException("Has not creatAdressBook! please call creatAdressBookService first");
        }
        return instance;
    }

    /**
     * Only the first call stores its context and user; later calls return the existing instance
     * and ignore their arguments.
     */
    public static AdressBookServiceImpl creatAdressBookService(Context context, UserInfo currentUser) {
        if (instance == null) {
            instance = new AdressBookServiceImpl();
            instance.context = context;
            instance.currentUser = currentUser;
        }
        return instance;
    }

    @Override
    public List<UserInfo> getUpdatedUserInfo(String updateTime) {
        // LinkedHashMap keeps insertion order, so the JSON keys go out as userid, sid, time,
        // enterpriseid.
        LinkedHashMap<String, String> linkhashmap = new LinkedHashMap<String, String>();
        linkhashmap.put("userid", currentUser.getUserId());
        linkhashmap.put("sid", currentUser.getSId());
        linkhashmap.put("time", updateTime);
        linkhashmap.put("enterpriseid", currentUser.getEnterpriseid());

        String value = GsonUtils.toJson(linkhashmap);
        String result = HttpUtil.getSoap("AppGetNewAddressBook", "timeinfo", value);
        // A null reply, or any reply containing the text Error, yields null, so callers must treat
        // null as a failed fetch.
        if (result == null || result.contains("Error")) {
            return null;
        } else {
            // The type token supplies the full List<UserInfo> type, so the reply is parsed into
            // UserInfo elements.
            List<UserInfo> list = (List<UserInfo>) GsonUtils.getListFromGson(result, new UserInfoListToken(this).getType());
            return list;
        }
    }

    @Override
    public void downloadUserImage(String url, String receiverID) {

    }

    @Override
    public void sendMsg(UserInfo user) {

    }

    @Override
    public void callPeople(UserInfo user) {

    }

    @Override
    public boolean addUserInfo(UserInfo user) {
        return false;
    }

    @Override
    public boolean removePeoleAdressBook(UserInfo user) {
        return false;
    }

    @Override
    public boolean updateUserInfo(UserInfo user) {
        return false;
    }
}
