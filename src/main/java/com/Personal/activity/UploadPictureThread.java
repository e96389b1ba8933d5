/*
 * Uploads the photo at photoPath off the UI thread. It encodes the image as Base64 and sends it
 * with its file name, user id and session id. The server's reply is kept in tempPath, and message
 * 1 is posted, where PersonalDataHandler treats an http address as success.
 */
package com.Personal.activity;

import com.AlroRio.GetUserInfoForNew;
import com.Utils.ImageUtils;

class UploadPictureThread extends Thread {
    final PersonalDataActivity personalDataActivity;

    UploadPictureThread(PersonalDataActivity activity) {
        personalDataActivity = activity;
    }

    public void run() {
        String fileName = personalDataActivity.getFileName(personalDataActivity.photoPath);
        String base64 = ImageUtils.imgToBase64(personalDataActivity.photoPath);
        personalDataActivity.tempPath = personalDataActivity.userInfoService.upLoadPictrue(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(), base64, fileName);
        personalDataActivity.handler.sendEmptyMessage(1);
    }
}
