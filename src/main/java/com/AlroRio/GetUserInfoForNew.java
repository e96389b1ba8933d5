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
        UserInfoAuthorized userInfo = new UserInfoAuthorized();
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
            userInfo = null;
        }
        return userInfo;
    }

    // 登录类型：1、三方登录用户；2、授权登录用户
    public static String getUserId() {
        String userId = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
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
        String enterpriseid = "-1";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                enterpriseid = factory.getUserInfoThirdLogin().getEnterpriseid();
                break;
            case 2:
                enterpriseid = factory.getUserInfoAuthorized().getEnterpriseid();
                break;
        }
        return enterpriseid;
    }

    public static String getTrueName() {
        String trueName = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                trueName = factory.getUserInfoThirdLogin().getTrueName();
                break;
            case 2:
                trueName = factory.getUserInfoAuthorized().getTrueName();
                break;
        }
        return trueName;
    }
    public static String getUserName() {
        String userName = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                userName = factory.getUserInfoThirdLogin().getUserName();
                break;
            case 2:
                userName = factory.getUserInfoAuthorized().getUserName();
                break;
        }
        return userName;
    }

    public static String getUserUrl() {
        String userUrl = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                userUrl = factory.getUserInfoThirdLogin().getUserUrl();
                break;
            case 2:
                userUrl = factory.getUserInfoAuthorized().getUserUrl();
                break;
        }
        return userUrl;
    }

    public static boolean isShowExamReport() {
        boolean isShowExamReport = false;
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                isShowExamReport = factory.getUserInfoThirdLogin().isShowExamReport();
                break;
            case 2:
                isShowExamReport = factory.getUserInfoAuthorized().isShowExamReport();
                break;
        }
        return isShowExamReport;
    }

    public static String getEpsName() {
        String epsName = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                epsName = factory.getUserInfoThirdLogin().getEpsName();
                break;
            case 2:
                epsName = factory.getUserInfoAuthorized().getEpsName();
                break;
        }
        return epsName;
    }

    public static String getCompanyName() {
        String companyName = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                companyName = factory.getUserInfoThirdLogin().getCompanyName();
                break;
            case 2:
                companyName = factory.getUserInfoAuthorized().getCompanyName();
                break;
        }
        return companyName;
    }

    public static String getDepartmentName() {
        String departmentName = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                departmentName = factory.getUserInfoThirdLogin().getDepartmentName();
                break;
            case 2:
                departmentName = factory.getUserInfoAuthorized().getDepartmentName();
                break;
        }
        return departmentName;
    }

    public static String getJobName() {
        String jobName = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                jobName = factory.getUserInfoThirdLogin().getJobName();
                break;
            case 2:
                jobName = factory.getUserInfoAuthorized().getJobName();
                break;
        }
        return jobName;
    }

    public static String getPhone() {
        String phone = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                phone = factory.getUserInfoThirdLogin().getPhone();
                break;
            case 2:
                phone = factory.getUserInfoAuthorized().getPhone();
                break;
        }
        return phone;
    }

    public static String getPwd() {
        String pwd = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                pwd = factory.getUserInfoThirdLogin().getPwd();
                break;
            case 2:
                pwd = factory.getUserInfoAuthorized().getPwd();
                break;
        }
        return pwd;
    }

    public static String getUserState() {
        String userState = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                userState = factory.getUserInfoThirdLogin().getUserState();
                break;
            case 2:
                userState = factory.getUserInfoAuthorized().getUserState();
                break;
        }
        return userState;
    }

    public static String getNickName() {
        String nickName = "";
        AlroRio factory = new AlroRio();
        int type = factory.getUserInfoType();
        switch (type) {
            case 1:
                nickName = factory.getUserInfoThirdLogin().getNickName();
                break;
            case 2:
                nickName = factory.getUserInfoAuthorized().getNickName();
                break;
        }
        return nickName;
    }

}
