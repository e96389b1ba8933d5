/*
 * Handles the confirm button of the join dialog. It builds a UserInfoAuthorized from the current
 * user id and the scanned enterprise JSON, stores it as the only row of its table, closes the
 * dialog and passes "5" to the manager's selector.
 */
package com.GalteVik;

import android.app.Dialog;
import android.view.View;

import com.AlroRio.GetUserInfoForNew;
import com.Login.entity.UserInfoAuthorized;
import com.Utils.AppLog;
import com.XUtils.exception.DbException;

/**
 * 确定加入：记下要加入的学校（登录类型不变），到主界面填写加入学校的信息
 */
class JoinConfirmClickListener implements View.OnClickListener {
    final ScanCodeMsgManager manager;
    final Dialog dialog;

    JoinConfirmClickListener(ScanCodeMsgManager manager, Dialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UserInfoAuthorized school = new UserInfoAuthorized();
        school.setUserId(GetUserInfoForNew.getUserId());
        // optString returns an empty string for a missing key, so absent fields are stored as
        // empty.
        school.setEnterpriseid(manager.enterprise.optString("Id"));
        school.setCompanyName(manager.enterprise.optString("CompanyName"));
        school.setEpsName(manager.enterprise.optString("EpsName"));
        try {
            // Deleting first leaves exactly one record. A DbException is only logged, and the
            // dialog still closes and the selector is still called.
            manager.dbUtils.deleteAll(UserInfoAuthorized.class);
            manager.dbUtils.save(school);
        } catch (DbException e) {
            AppLog.e("db", e.getMessage());
        }
        dialog.dismiss();
        manager.selectorInter.selected("5");
    }
}
