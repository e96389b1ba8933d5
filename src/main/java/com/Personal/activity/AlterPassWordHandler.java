/*
 * Finishes a password change on this handler's thread after AlterPassWordThread has stored the
 * server reply in the activity's tempString and posted message 0. An exact "success" reply writes
 * the new password and a user state of "-1" into the locally stored user record, shows a success
 * toast and closes the activity. Any other reply is reported as a wrong original password, and the
 * screen stays open for another try.
 */
package com.Personal.activity;

import android.os.Handler;
import android.os.Message;

import com.Login.entity.UserInfoAuthorized;
import com.Login.entity.UserInfoThirdLogin;
import com.Utils.UIUtils;
import com.XUtils.exception.DbException;

class AlterPassWordHandler extends Handler {
    final PAlterPassWordActivity alterPassWordActivity;

    AlterPassWordHandler(PAlterPassWordActivity activity) {
        alterPassWordActivity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                UIUtils.closeLoadingDianlog();
                // The comparison is exact and case-sensitive, and a null tempString falls into the
                // else branch instead of throwing.
                if ("success".equals(alterPassWordActivity.tempString)) {
                    try {
                        // Only user info types 1 and 2 have a local record to update; any other
                        // type skips the database write but still gets the success toast.
                        switch (alterPassWordActivity.alroRio.getUserInfoType()) {
                            case 1:
                                UserInfoThirdLogin userInfoThirdLogin= alterPassWordActivity.alroRio.getUserInfoThirdLogin();
                                userInfoThirdLogin.setUserState("-1");
                                userInfoThirdLogin.setPwd(alterPassWordActivity.confirmPassword);
                                alterPassWordActivity.dbUtils.saveOrUpdate(userInfoThirdLogin);
                                break;

                            case 2:
                                UserInfoAuthorized userInfoAuthorized= alterPassWordActivity.alroRio.getUserInfoAuthorized();
                                userInfoAuthorized.setUserState("-1");
                                userInfoAuthorized.setPwd(alterPassWordActivity.confirmPassword);
                                alterPassWordActivity.dbUtils.saveOrUpdate(userInfoAuthorized);
                                break;

                            default:

                                break;
                        }

                    } catch (DbException e) {
                        // A failed local save is only logged, because the server has already
                        // answered success, so the toast and finish still follow.
                        e.printStackTrace();
                    }
                    UIUtils.showToast(alterPassWordActivity, "修改密码成功", 1500);
                    alterPassWordActivity.finish();
                } else {
                    UIUtils.showToast(alterPassWordActivity, "原密码错误", 1500);
                }
                break;
        }
    }
}
