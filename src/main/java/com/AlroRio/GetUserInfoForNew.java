/*
 * Gives the rest of the app single fields of the current user's profile, whichever login path
 * produced it. Each static getter builds a fresh AlroRio and reads the stored login type. On type
 * 1 it reads the third-party table and on type 2 the authorized table. Any other type, including
 * the -1 for no record, or a missing profile row, leaves the getter's default. getThirdToUserInfo
 * instead merges caller-supplied fields with the stored third-party record into a new
 * authorized-profile object.
 */
package com.AlroRio;

import com.Login.entity.UserInfoAuthorized;
import com.Login.entity.UserInfoThirdLogin;

/**
 * 获取用户基本信息的方法
 */
public class GetUserInfoForNew {

    /**
     * 三方登录 到 userInfo
     */
    public static UserInfoAuthorized getThirdToUserInfo(String mTrueName, String mPhone, String mDepartmentName, String mJobName
            , String mEnterpriseId, String mCompanyName, String mEpsName) {
        // The object is only built and returned; nothing here writes it to the database.
        UserInfoAuthorized userInfo = new UserInfoAuthorized();
        // Identity, session, avatar, password, state and exam-report fields come from this stored
        // row. True name, phone, department, job, enterprise id, company and eps name come from
        // the arguments, and the row's own values for those fields are not read.
        UserInfoThirdLogin thirdLogin = new AlroRio().getUserInfoThirdLogin();
        if (thirdLogin != null) {
            userInfo.setTrueName(mTrueName);
            userInfo.setUserName(thirdLogin.getUserName());
            userInfo.setNickName(thirdLogin.getNickName());
            userInfo.setUserState(thirdLogin.getUserState());
            userInfo.setEnterpriseid(mEnterpriseId);
            userInfo.setCompanyName(mCompanyName);

            userInfo.setUserId(thirdLogin.getUserId());
            userInfo.setSId(thirdLogin.getSId());
            userInfo.setBigUserUrl(thirdLogin.getBigUserUrl());
            userInfo.setDefaultUserUrl(thirdLogin.getDefaultUserUrl());
            userInfo.setUserUrl(thirdLogin.getUserUrl());

            userInfo.setEpsName(mEpsName);
            userInfo.setDepartmentName(mDepartmentName);
            userInfo.setJobName(mJobName);
            userInfo.setPhone(mPhone);
            userInfo.setPwd(thirdLogin.getPwd());
            userInfo.setShowExamReport(thirdLogin.isShowExamReport());
        } else {
            // Without a stored third-party row there is nothing to merge, so callers get null
            // rather than an object filled only from the arguments.
            userInfo = null;
        }
        return userInfo;
    }

    // 登录类型：1、三方登录用户；2、授权登录用户
    public static String getUserId() {
        // An empty string comes back when the login type is neither 1 nor 2 or the matching row is
        // missing; callers cannot tell these cases from a stored empty id.
        String userId = "";
        // Because each call creates a new AlroRio, each call runs two database queries (login
        // type, then profile), and reading several fields in a row repeats them.
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        // There is no default branch, so an unknown type, such as -1 from an empty login-type
        // table, skips both cases and keeps the empty string.
        switch (type) {
            case 1:
                UserInfoThirdLogin thirdLogin = factory.getUserInfoThirdLogin();
                if (thirdLogin != null) {
                    userId = thirdLogin.getUserId();
                }
                break;
            case 2:
                UserInfoAuthorized authorized = factory.getUserInfoAuthorized();
                if (authorized != null) {
                    userId = authorized.getUserId();
                }
                break;
        }
        return userId;
    }

    /**
     * Same dispatch as getUserId, but it reads the session id from whichever profile table the
     * login type selects.
     */
    public static String getSId() {
        String sId = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                UserInfoThirdLogin thirdLogin = factory.getUserInfoThirdLogin();
                if (thirdLogin != null) {
                    sId = thirdLogin.getSId();
                }
                break;
            case 2:
                UserInfoAuthorized authorized = factory.getUserInfoAuthorized();
                if (authorized != null) {
                    sId = authorized.getSId();
                }
                break;
        }
        return sId;
    }

    public static String getEnterpriseid() {
        // Unlike the other string getters, the fallback here is "-1", so with no login type or no
        // profile row the caller sees "-1" rather than an empty string.
        String enterpriseid = "-1";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                UserInfoThirdLogin thirdLogin = factory.getUserInfoThirdLogin();
                if (thirdLogin != null) {
                    // Returns whatever the stored row holds; nothing here replaces a stored null
                    // or empty value with the "-1" fallback.
                    enterpriseid = thirdLogin.getEnterpriseid();
                }
                break;
            case 2:
                UserInfoAuthorized authorized = factory.getUserInfoAuthorized();
                if (authorized != null) {
                    enterpriseid = authorized.getEnterpriseid();
                }
                break;
        }
        return enterpriseid;
    }

    /**
     * Returns the real name from the profile the login type selects, or an empty string when the
     * type is not 1 or 2 or that table has no row.
     */
    public static String getTrueName() {
        String trueName = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                UserInfoThirdLogin thirdLogin = factory.getUserInfoThirdLogin();
                if (thirdLogin != null) {
                    trueName = thirdLogin.getTrueName();
                }
                break;
            case 2:
                UserInfoAuthorized authorized = factory.getUserInfoAuthorized();
                if (authorized != null) {
                    trueName = authorized.getTrueName();
                }
                break;
        }
        return trueName;
    }
    /**
     * On type 1 the value comes from the third-party row and on type 2 from the authorized row,
     * each taken as the first row of its table.
     */
    public static String getUserName() {
        String userName = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                UserInfoThirdLogin thirdLogin = factory.getUserInfoThirdLogin();
                if (thirdLogin != null) {
                    userName = thirdLogin.getUserName();
                }
                break;
            case 2:
                UserInfoAuthorized authorized = factory.getUserInfoAuthorized();
                if (authorized != null) {
                    userName = authorized.getUserName();
                }
                break;
        }
        return userName;
    }

    /**
     * Only the plain user URL is read here; the big and default avatar URLs copied in
     * getThirdToUserInfo are not exposed by any getter in this class.
     */
    public static String getUserUrl() {
        String userUrl = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                UserInfoThirdLogin thirdLogin = factory.getUserInfoThirdLogin();
                if (thirdLogin != null) {
                    userUrl = thirdLogin.getUserUrl();
                }
                break;
            case 2:
                UserInfoAuthorized authorized = factory.getUserInfoAuthorized();
                if (authorized != null) {
                    userUrl = authorized.getUserUrl();
                }
                break;
        }
        return userUrl;
    }

    /**
     * The result is a primitive, so the fallback is false: a user with no login type or no profile
     * row is reported as not showing exam reports.
     */
    public static boolean isShowExamReport() {
        boolean isShowExamReport = false;
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                UserInfoThirdLogin thirdLogin = factory.getUserInfoThirdLogin();
                if (thirdLogin != null) {
                    isShowExamReport = thirdLogin.isShowExamReport();
                }
                break;
            case 2:
                UserInfoAuthorized authorized = factory.getUserInfoAuthorized();
                if (authorized != null) {
                    isShowExamReport = authorized.isShowExamReport();
                }
                break;
        }
        return isShowExamReport;
    }

    /**
     * On type 2 this reads the authorized row, whose eps name getThirdToUserInfo fills from its
     * argument rather than from the third-party row.
     */
    public static String getEpsName() {
        String epsName = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                UserInfoThirdLogin thirdLogin = factory.getUserInfoThirdLogin();
                if (thirdLogin != null) {
                    epsName = thirdLogin.getEpsName();
                }
                break;
            case 2:
                UserInfoAuthorized authorized = factory.getUserInfoAuthorized();
                if (authorized != null) {
                    epsName = authorized.getEpsName();
                }
                break;
        }
        return epsName;
    }

    /**
     * Same two-query dispatch; returns an empty string when no profile matches the stored login
     * type.
     */
    public static String getCompanyName() {
        String companyName = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                UserInfoThirdLogin thirdLogin = factory.getUserInfoThirdLogin();
                if (thirdLogin != null) {
                    companyName = thirdLogin.getCompanyName();
                }
                break;
            case 2:
                UserInfoAuthorized authorized = factory.getUserInfoAuthorized();
                if (authorized != null) {
                    companyName = authorized.getCompanyName();
                }
                break;
        }
        return companyName;
    }

    /**
     * Department name follows the same path: the login type picks the table, and the first row of
     * that table supplies the value.
     */
    public static String getDepartmentName() {
        String departmentName = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                UserInfoThirdLogin thirdLogin = factory.getUserInfoThirdLogin();
                if (thirdLogin != null) {
                    departmentName = thirdLogin.getDepartmentName();
                }
                break;
            case 2:
                UserInfoAuthorized authorized = factory.getUserInfoAuthorized();
                if (authorized != null) {
                    departmentName = authorized.getDepartmentName();
                }
                break;
        }
        return departmentName;
    }

    /**
     * Job name comes from the selected profile row; an unknown type or an empty table leaves the
     * empty-string default.
     */
    public static String getJobName() {
        String jobName = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                UserInfoThirdLogin thirdLogin = factory.getUserInfoThirdLogin();
                if (thirdLogin != null) {
                    jobName = thirdLogin.getJobName();
                }
                break;
            case 2:
                UserInfoAuthorized authorized = factory.getUserInfoAuthorized();
                if (authorized != null) {
                    jobName = authorized.getJobName();
                }
                break;
        }
        return jobName;
    }

    /**
     * Phone is read from the selected profile; each call repeats both queries, so cache the value
     * if it is used often.
     */
    public static String getPhone() {
        String phone = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                UserInfoThirdLogin thirdLogin = factory.getUserInfoThirdLogin();
                if (thirdLogin != null) {
                    phone = thirdLogin.getPhone();
                }
                break;
            case 2:
                UserInfoAuthorized authorized = factory.getUserInfoAuthorized();
                if (authorized != null) {
                    phone = authorized.getPhone();
                }
                break;
        }
        return phone;
    }

    /**
     * Returns the password field exactly as the profile row holds it; this method does not
     * transform it.
     */
    public static String getPwd() {
        String pwd = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                UserInfoThirdLogin thirdLogin = factory.getUserInfoThirdLogin();
                if (thirdLogin != null) {
                    pwd = thirdLogin.getPwd();
                }
                break;
            case 2:
                UserInfoAuthorized authorized = factory.getUserInfoAuthorized();
                if (authorized != null) {
                    pwd = authorized.getPwd();
                }
                break;
        }
        return pwd;
    }

    /**
     * User state is typed as a string here, so when no profile is found callers get an empty
     * string, not a numeric code.
     */
    public static String getUserState() {
        String userState = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                UserInfoThirdLogin thirdLogin = factory.getUserInfoThirdLogin();
                if (thirdLogin != null) {
                    userState = thirdLogin.getUserState();
                }
                break;
            case 2:
                UserInfoAuthorized authorized = factory.getUserInfoAuthorized();
                if (authorized != null) {
                    userState = authorized.getUserState();
                }
                break;
        }
        return userState;
    }

    /**
     * Nickname uses the same dispatch; on type 1 it is the value the third-party row holds.
     */
    public static String getNickName() {
        String nickName = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                UserInfoThirdLogin thirdLogin = factory.getUserInfoThirdLogin();
                if (thirdLogin != null) {
                    nickName = thirdLogin.getNickName();
                }
                break;
            case 2:
                UserInfoAuthorized authorized = factory.getUserInfoAuthorized();
                if (authorized != null) {
                    nickName = authorized.getNickName();
                }
                break;
        }
        return nickName;
    }

}
