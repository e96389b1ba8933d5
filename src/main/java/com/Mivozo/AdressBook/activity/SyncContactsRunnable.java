/*
 * Pulls address-book users changed since the last stored request time and tags each one with the
 * logged-in user id. It saves them to the local database, then reloads all users of the current
 * enterprise into the fragment's userInfos. Outcomes go to the fragment's handler as codes: 0
 * after a successful reload, 5 when the reload query returned null, and 1 when the service
 * returned null or a database call failed.
 */
package com.Mivozo.AdressBook.activity;

import android.os.Message;

import com.AlroRio.GetUserInfoForNew;
import com.XUtils.db.sqlite.Selector;
import com.XUtils.exception.DbException;
import com.Mivozo.AdressBook.interface_and_impl.AdressBookServiceImpl;
import com.jg.weixue.model.UserInfo;

import java.util.List;

/**
 * 同步通信录
 * 
 * @ClassName: SyncContactsRunnable
 */
class SyncContactsRunnable implements Runnable {

	final AdressBookFragment fragment;

	SyncContactsRunnable(AdressBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
			fragment.adressBookService=AdressBookServiceImpl.getAdressBookServiceInstance();
			List<UserInfo> users = fragment.adressBookService.getUpdatedUserInfo(fragment.adressBookSetting
					.getLastRequestAdressBookTime());
			if (users != null) {
				for (UserInfo user : users) {
					// Each user is stamped with the logged-in user id before saving, so the stored
					// rows carry it.
					user.setLoginUserId(GetUserInfoForNew.getUserId());
				}
				try {
					fragment.dbUtils.saveOrUpdateAll(users);
					Selector selector = Selector.from(UserInfo.class);
					selector.where("Enterpriseid", "=", GetUserInfoForNew.getEnterpriseid());
					// The reload reads every stored user of the enterprise, not only the ones just
					// fetched.
					fragment.userInfos = fragment.dbUtils.findAll(selector);// 查询到全部下来的数据
					if (fragment.userInfos != null) {
						Message msg = Message.obtain();
						msg.what = 0;
						fragment.handler.sendMessage(msg);
					}else {
						fragment.handler.sendEmptyMessage(5);
					}


				}catch(DbException e){
					Message msg = Message.obtain();
					msg.what = 1;
					fragment.handler.sendMessage(msg);
				}

			} else {
				// A null result from the service is reported with code 1, the same code as a
				// database failure.
				Message msg = Message.obtain();
				msg.what = 1;
				fragment.handler.sendMessage(msg);
			}
		}
	}
