/*
 * Fetches one person's details for AddressBookDetailActivity using the current user id, the
 * session id and the activity's personId. It stores the result in the activity's userInfo, then
 * reports the outcome to the activity's handler. Message 1 means a result with no error string.
 * Message 2 means either a null result or one that carries an error.
 */
package com.Mivozo.AdressBook.activity;

import android.os.Message;
import android.text.TextUtils;

import com.AlroRio.GetUserInfoForNew;

class PersonInfoRunnable implements Runnable {

	final AddressBookDetailActivity detailActivity;

	PersonInfoRunnable(AddressBookDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
    }

	@Override
	public void run() {
		// userInfo is written before any message is sent, so the handler can read it when showing
		// code 1.
		detailActivity.userInfo = detailActivity.adressBookService.getPersonInfo(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(), detailActivity.personId);
			if (detailActivity.userInfo !=null){
				if (!TextUtils.isEmpty(detailActivity.userInfo.getError())){// 后台调用成功，但是返回的错误信息
					Message message = new Message();
					message.what = 2;
					detailActivity.handler.sendMessage(message);
				} else {
					Message message = new Message();
					message.what = 1;
					detailActivity.handler.sendMessage(message);
				}
			}else {// 后台调用 失败
				Message message = new Message();
				message.what = 2;
				detailActivity.handler.sendMessage(message);
		}
	}
}
