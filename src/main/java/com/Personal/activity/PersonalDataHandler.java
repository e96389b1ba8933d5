/*
 * Applies the results of profile changes on this handler's thread. Message 0 ends a nickname save:
 * it restores the buttons and, if the reply in draftText contains "true", stores draftValue as the
 * nickname in the local user record. Message 1 ends an avatar upload from UploadPictureThread: a
 * tempPath starting with "http" is taken as the new image address, shown in the head image, saved
 * locally and broadcast as UPLOAD_HEAD_IMG_ACTION. Message 2 fills the screen from personalData.
 */
package com.Personal.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.Login.entity.UserInfoAuthorized;
import com.Login.entity.UserInfoThirdLogin;
import com.Utils.UIUtils;
import com.XUtils.exception.DbException;
import com.Mivozo.utils.StringUtil;
import com.jg.weixue.R;
import com.nostra13.universalimageloader.core.ImageLoader;

class PersonalDataHandler extends Handler {
    final PersonalDataActivity personalDataActivity;

    PersonalDataHandler(PersonalDataActivity activity) {
        personalDataActivity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                UIUtils.closeLoadingDianlog();
                // The buttons switch back to edit mode whatever the outcome, but the field is
                // disabled only on success, so after a failed save it stays editable.
                personalDataActivity.editButton.setVisibility(View.VISIBLE);
                personalDataActivity.saveButton.setVisibility(View.GONE);
                // The check ignores case and accepts any reply that contains "true".
                if (personalDataActivity.draftText.toLowerCase().contains("true")) {
                    personalDataActivity.nickEdit.setEnabled(false);
                    personalDataActivity.nickEdit.setTextColor(personalDataActivity.getResources().getColor(R.color.black));
                    try {
                        // Only user info types 1 and 2 hold a local record; other types skip the
                        // save but still get the success toast.
                        switch (personalDataActivity.userInfoFactory.getUserInfoType()) {
                            case 1:
                                UserInfoThirdLogin userInfoThirdLogin = personalDataActivity.userInfoFactory.getUserInfoThirdLogin();
                                userInfoThirdLogin.setNickName(personalDataActivity.draftValue);
                                personalDataActivity.dbUtils.saveOrUpdate(userInfoThirdLogin);
                                break;
                            case 2:
                                UserInfoAuthorized userInfoAuthorized = personalDataActivity.userInfoFactory.getUserInfoAuthorized();
                                userInfoAuthorized.setNickName(personalDataActivity.draftValue);
                                personalDataActivity.dbUtils.saveOrUpdate(userInfoAuthorized);
                                break;
                            default:
                                break;
                        }
                    } catch (DbException e) {
                        // A local save error is only logged, and the success toast still follows
                        // because the server reply already reported success.
                        e.printStackTrace();
                    }
                    Toast.makeText(personalDataActivity.mContext, personalDataActivity.getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(personalDataActivity.mContext, personalDataActivity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                }
                break;

            case 1:
                UIUtils.closeLoadingDianlog();
                // An empty path, or one that does not start with "http", is treated as a failed
                // upload.
                if (StringUtil.isNotEmpty(personalDataActivity.tempPath) && personalDataActivity.tempPath.startsWith("http")) {
                    ImageLoader.getInstance().displayImage(personalDataActivity.tempPath, personalDataActivity.headImage);
                    UIUtils.showToast(personalDataActivity.mContext, "上传图片成功", 1500);
                    try {
                        switch (personalDataActivity.userInfoFactory.getUserInfoType()) {
                            case 1:
                                UserInfoThirdLogin userInfoThirdLogin = personalDataActivity.userInfoFactory.getUserInfoThirdLogin();
                                userInfoThirdLogin.setUserUrl(personalDataActivity.tempPath);
                                personalDataActivity.dbUtils.saveOrUpdate(userInfoThirdLogin);
                                break;
                            case 2:
                                UserInfoAuthorized userInfoAuthorized = personalDataActivity.userInfoFactory.getUserInfoAuthorized();
                                userInfoAuthorized.setUserUrl(personalDataActivity.tempPath);
                                personalDataActivity.dbUtils.saveOrUpdate(userInfoAuthorized);
                                break;
                            default:

                                break;
                        }
                    } catch (DbException e) {
                        e.printStackTrace();
                    }

                    // Any receiver registered for this action gets the new image address in the
                    // "path" extra.
                    Intent intent = new Intent("UPLOAD_HEAD_IMG_ACTION");
                    intent.putExtra("path", personalDataActivity.tempPath);
                    personalDataActivity.sendBroadcast(intent);
                } else {
                    UIUtils.showToast(personalDataActivity.mContext, "上传图片失败", 1500);
                }
                break;

            case 2:
                // Message 2 only hands personalData to showCustomerData for display.
                personalDataActivity.showCustomerData(personalDataActivity.personalData);
                break;
        }
    }
}
