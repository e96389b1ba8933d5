/*
 * Receives the outcome of a person lookup for AddressBookDetailActivity. Each message first hides
 * the progress layout and stops the spinner. Code 1 then shows the detail, and code 2 shows a
 * "sorry, no data could be found" toast.
 */
package com.Mivozo.AdressBook.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class AddressBookDetailHandler extends Handler {

	final AddressBookDetailActivity detailActivity;

	AddressBookDetailHandler(AddressBookDetailActivity ad) {
		this.detailActivity = ad;
	}

	@Override
	public void handleMessage(Message msg) {
		detailActivity.progressLayout.setVisibility(View.GONE);
		detailActivity.progressSpinner.stopSpinning();
		switch (msg.what) {
		case 1:
			detailActivity.showDetail();
			break;
		case 2:
			// PersonInfoRunnable sends code 2 both for a null result and for a result that carries
			// an error string.
			Toast.makeText(detailActivity, "对不起，无法查询相关数据",
                    Toast.LENGTH_SHORT).show();
			break;
		default:
			break;

		}
	}
}
