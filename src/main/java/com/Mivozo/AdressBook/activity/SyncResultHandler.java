/*
 * Applies SyncContactsRunnable's result codes on the handler's thread. Each code first hides the
 * fragment's progress overlay. Code 0 saves the request time as the last sync time and refreshes
 * the list; 5 toasts that there are no contacts; 6 shows a "sorry, nothing found" toast. Code 1
 * shows that failure toast and refreshes the list only when no users are held.
 */
package com.Mivozo.AdressBook.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.Utils.UIUtils;
import com.XUtils.exception.DbException;

class SyncResultHandler extends Handler {

	final AdressBookFragment fragment;

	SyncResultHandler(AdressBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		fragment.progressLayout.setVisibility(View.GONE);
		fragment.progressSpinner.stopSpinning();
		switch (msg.what) {
		case 0:
			fragment.adressBookSetting.setLastRequestAdressBookTime(fragment.requestTime);
			try {
				// A failed save of the setting is ignored, so the list is still refreshed below.
				fragment.dbUtils.saveOrUpdate(fragment.adressBookSetting);
			} catch (DbException e) {
			}
			fragment.refreshList();
			break;
		case 5:
			Toast.makeText(fragment.getActivity(), "暂无联系人", Toast.LENGTH_SHORT)
					.show();
			break;	
		case 6:
			UIUtils.showToast(fragment.context, "对不起，无法查询到相关信息", 600);
			break;
		case 1:
			if (fragment.userInfos ==null ||fragment.userInfos.size() ==0){
				UIUtils.showToast(fragment.context, "对不起，无法查询到相关信息", 600);
				fragment.refreshList();
			}
			break;
		default:
			break;

		}
	}
}
