/*
 * Handles a long press on a share. A user with a non-empty user id gets the quaviren dialog for
 * that share, with type "1"; anyone else gets the login prompt. It always returns true, so the
 * long press is consumed.
 */
package com.Login.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.AlroRio.GetUserInfoForNew;
import com.Utils.DialogUtils;
import com.Utils.LoginRemind;
import com.jg.weixue.model.Share;

class ShareItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final ShareMainFragment shareFragment;
	ShareItemLongClickListener(ShareMainFragment shareMain){
		shareFragment = shareMain;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
		if (!TextUtils.isEmpty(GetUserInfoForNew.getUserId())) {
			// Position minus 2 maps the list row to the adapter's share list, offsetting the rows
			// placed above the shares.
			Share share = (Share) shareFragment.shareAdapter.getShareList().get(position - 2);
			DialogUtils.quavirenRemind((Activity) shareFragment.mContext, share.getId(), "1");
		} else {
			LoginRemind.loginRemind(shareFragment.mContext, 1);
		}
		return true;
	}
}
