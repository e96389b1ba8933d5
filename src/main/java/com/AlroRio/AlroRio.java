/*
 * Reads the logged-in user's stored records from the app's DbUtils database: a login-type row,
 * plus one row each from the general, third-party and authorized profile tables. Every getter runs
 * findAll on its table and takes the first row. An empty table, a null first row or a DbException,
 * which is only logged, turns into a fallback of -1 or null. GetUserInfoForNew calls
 * getUserInfoType first and then the profile getter that matches the type.
 */
package com.AlroRio;

import android.util.Log;

import com.Login.MyApplication;
import com.Login.entity.LoginType;
import com.Login.entity.UserInfoAuthorized;
import com.Login.entity.UserInfoThirdLogin;
import com.XUtils.DbUtils;
import com.XUtils.exception.DbException;
import com.jg.weixue.model.UserInfo;

import java.util.List;

public class AlroRio {
    /**
     * Set once in the constructor from MyApplication; all four getters query through this handle.
     */
    private DbUtils dbUtils;
    /**
     * These fields hold the last row their getter found. They are overwritten on each read that
     * returns a first row, and left unchanged when the table is empty or the query throws.
     */
    private UserInfo userInfo;
    private UserInfoThirdLogin userInfoThirdLogin;
    private UserInfoAuthorized userInfoAuthorized;

    public AlroRio() {
        dbUtils = MyApplication.getInstance().getDbUtils();
    }
    //登录类型 1、三方登录用户；2、授权登录用户；无记录时返回-1
    public int getUserInfoType() {
        try {
            // Only the first row counts, so if the table holds several login types the later ones
            // are ignored; rows with types 2 then 1 give 2.
            List<LoginType> types = dbUtils.findAll(LoginType.class);
            if (types != null && types.size() > 0) {
                LoginType loginType = types.get(0);
                if (loginType != null) {
                    return loginType.getType();
                }
            }
        } catch (DbException e) {
            Log.e("---db---","---db---"+e.getMessage());
        }
        // Reached on an empty table, a null first row or a DbException, so -1 means no usable
        // login type rather than a real type value.
        return -1;
    }
    public UserInfo getUserInfo() {
        try {
            List<UserInfo> userInfos = dbUtils.findAll(UserInfo.class);
            if (userInfos != null && userInfos.size() > 0) {
                userInfo = userInfos.get(0);
                if (userInfo != null) {
                    return userInfo;
                }
            }
        } catch (DbException e) {
            Log.e("---db---","---db--UserInfo-"+e.getMessage());
        }
        return null;
    }

    public UserInfoThirdLogin getUserInfoThirdLogin() {
        try {
            List<UserInfoThirdLogin> userInfos = dbUtils.findAll(UserInfoThirdLogin.class);
            if (userInfos != null && userInfos.size() > 0) {
                userInfoThirdLogin = userInfos.get(0);
                if (userInfoThirdLogin != null) {
                    return userInfoThirdLogin;
                }
            }
        } catch (DbException e) {
            Log.e("---db---","---db--UserInfoThirdLogin-"+e.getMessage());
        }
        return null;
    }

    public UserInfoAuthorized getUserInfoAuthorized() {
        try {
            List<UserInfoAuthorized> userInfos = dbUtils.findAll(UserInfoAuthorized.class);
            if (userInfos != null && userInfos.size() > 0) {
                userInfoAuthorized = userInfos.get(0);
                if (userInfoAuthorized != null) {
                    return userInfoAuthorized;
                }
            }
        } catch (DbException e) {
            Log.e("---db---","---db--UserInfoAuthorized-"+e.getMessage());
        }
        return null;
    }
}
