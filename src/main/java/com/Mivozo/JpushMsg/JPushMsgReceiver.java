/*
 * Broadcast receiver that, on every broadcast, reloads the current user, creates a fresh
 * PushMsgManager and builds a list of four blank module entries; the incoming Intent is not read.
 */
package com.Mivozo.JpushMsg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ObteTo.PushMsgManager;
import com.Mivozo.utils.GetUserInfo;
import com.jg.weixue.model.UserInfo;

import java.util.LinkedList;
import java.util.List;

public class JPushMsgReceiver extends BroadcastReceiver {
    /**极光推送**/
	
	public static final String TAG = "Jpush";
	private PushMsgManager pushMsgManager;
	private UserInfo userInfo;
	private List<JPushLocalizeManager> jpushLocalizeManagers;
	@Override
	public void onReceive(Context context, Intent intent) {
		//初始化数据
		userInfo=GetUserInfo.getInstance(context).getUserInfo();
		//初始化推送处理类
		pushMsgManager= new PushMsgManager(context);
		// Rebuilt on each onReceive, so nothing carries over between broadcasts; each entry starts
		// with tag 1 and null product ids.
		jpushLocalizeManagers =new LinkedList<JPushLocalizeManager>();
		//本地4个模块推送列表
		jpushLocalizeManagers.add(new JPushLocalizeManager());
		jpushLocalizeManagers.add(new JPushLocalizeManager());
		jpushLocalizeManagers.add(new JPushLocalizeManager());
		jpushLocalizeManagers.add(new JPushLocalizeManager());
	}

}
