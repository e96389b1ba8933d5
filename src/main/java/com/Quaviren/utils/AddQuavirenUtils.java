/*
 * Opens the report screen for an item when a user id is present, and otherwise shows a login
 * prompt. The item id and report type travel to QuavirenActivity inside a Messages object.
 */
package com.Quaviren.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.Quaviren.activity.QuavirenActivity;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.ActivityUtils;
import com.Utils.LoginRemind;
import com.Utils.Messages;

public class AddQuavirenUtils {
	/**
	 * 
	 * @param context
	 * @param reportType
	 *            举报类型 0：办公信息 1：分享详情 2：分享答疑详情
	 * @param itemId
	 *            举报所需方法ID
	 */
	public static void sendQuaviren(Context context, String reportType,
			String itemId) {
		String mUserId = GetUserInfoForNew.getUserId();
		if (!TextUtils.isEmpty(mUserId)) {
			Messages msg = new Messages();
			msg.Id = itemId;
			msg.Type = reportType;
			// The cast requires the context to be an Activity; any other context throws
			// ClassCastException here.
			ActivityUtils.launchActivity((Activity) context,
					QuavirenActivity.class, msg);
		} else {
			LoginRemind.loginRemind(context, 1);
		}
	}
}
