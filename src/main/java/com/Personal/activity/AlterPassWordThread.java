/*
 * Runs the password-change request off the UI thread. It creates the activity's UserInfoService if
 * none exists yet and sends the current user name, user id and session id with the old and new
 * passwords. It then stores the reply in tempString and posts message 0 so AlterPassWordHandler
 * can act on it.
 */
package com.Personal.activity;

import com.AlroRio.GetUserInfoForNew;
import com.Mivozo.service.UserInfoService;

class AlterPassWordThread extends Thread {
    final PAlterPassWordActivity alterPassWordActivity;

    AlterPassWordThread(PAlterPassWordActivity activity) {
        alterPassWordActivity = activity;
    }

    public void run() {
        if (alterPassWordActivity.userInfoService == null) {
            alterPassWordActivity.userInfoService = new UserInfoService();
        }

        alterPassWordActivity.tempString = alterPassWordActivity.userInfoService.update(GetUserInfoForNew.getUserName(), GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(), alterPassWordActivity.oldPassword, alterPassWordActivity.newPassword);

        alterPassWordActivity.mHandler.sendEmptyMessage(0);
    }

}
