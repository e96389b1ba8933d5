/*
 * Receives broadcasts from the push SDK and tells them apart by the bundle's integer "action". For
 * a pass-through message it first sends a feedback receipt, then decodes the payload bytes to
 * text. If that text is a JSON map containing "contentval", the inner value replaces it. The text
 * is parsed into a PushMsg, and its ProductId is recorded as new for the lists of its type. The
 * receiver then scans running tasks: a task made up wholly of this app gets the message handled in
 * place by PushMsgManager, and if there is none MainTabActivity is started with the raw message
 * string. isBackground separately reports whether the app's process
 * is in the foreground.
 */
package com.ObteTo;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.Login.MainTabActivity;
import com.Utils.AppLog;
import com.Utils.GsonUtils;
import com.igexin.sdk.PushManager;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个推消息接受类
 * 
 * 
 */
public class PushReceiver extends BroadcastReceiver {
	public static StringBuilder payloadData = new StringBuilder();

	private PushMsgManager msgManager;
	private String productId;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		// getInt returns 0 when "action" is absent, so such broadcasts fall through to the default
		// branch and do nothing.
		switch (bundle.getInt("action")) {
		// 获取透传消息
		case 10001: {
			// 获取透传（payload）数据
			byte[] payload = bundle.getByteArray("payload");
			// The task and message ids go back through sendFeedbackMessage before the payload is
			// checked, so receipt is acknowledged even when the payload is empty.
			String taskId = bundle.getString("taskid");
			String messageId = bundle.getString("messageid");
			// 第三方回执调用接口
			boolean result = PushManager.getInstance().sendFeedbackMessage(
					context, taskId, messageId, 90266);
			AppLog.e("Receiver", "第三方回执接口调用--" + (result ? "成功" : "失败"));

			if (payload != null) {
				// The bytes are decoded with the platform default charset.
				String pushMsg = new String(payload);

				AppLog.e("Receiver msg", "msg --- " + pushMsg);
				// This unwraps an envelope. A payload such as {"contentval":"{...}"} is replaced
				// by the inner string, and any other text is kept unchanged.
				Map map = (Map) GsonUtils.getFromGson(pushMsg, Map.class);
				if (map != null && map.containsKey("contentval")) {
					pushMsg = (String) map.get("contentval");
				}

				AppLog.e("Receiver", "after receiver pushMsg : " + pushMsg);

				if (!TextUtils.isEmpty(pushMsg)) {
					PushMsg msg = (PushMsg) GsonUtils.getFromGson(pushMsg, PushMsg.class);
					if (msg != null) {
						Integer msgType = null;
						try {
							msgType = Integer.parseInt(msg.getMsgType());
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}

						String detailStr = msg.getDetailJsonContent();

						try {
							// If the detail content is not valid JSON, the JSONException skips
							// both the in-app dispatch and the MainTabActivity launch.
							JSONObject json = new JSONObject(detailStr);
							productId = String.valueOf(json.optInt(
									"ProductId", -1));
							if (!"-1".equals(productId) && msgType != null) {
								new PushMsgManager(context).addPushProductId(msgType, productId);
							}

							ActivityManager activityManager = (ActivityManager) context
									.getSystemService(Context.ACTIVITY_SERVICE);
							// Up to 100 running tasks are inspected.
							List<RunningTaskInfo> runningTaskInfos = activityManager
									.getRunningTasks(100);
							boolean dispatched = false;
							for (RunningTaskInfo runningTaskInfo : runningTaskInfos) {
								// A task counts as this app's only when both its top and base
								// activities come from this package. The message is then
								// dispatched directly and the scan stops.
								if (runningTaskInfo.topActivity.getPackageName()
										.equals(context.getPackageName())
										&& runningTaskInfo.baseActivity
												.getPackageName().equals(
														context.getPackageName())) {
									dispatchPushMsg(context, pushMsg);
									dispatched = true;
									break;
								}
							}
							if (!dispatched) {
									// The message string travels as the "PushMsg" extra.
									// FLAG_ACTIVITY_NEW_TASK is required because a receiver's
									// context is not an activity.
									Intent intentMainTab = new Intent();
									intentMainTab.putExtra("PushMsg", pushMsg);
									intentMainTab.setClass(context,
											MainTabActivity.class);
									intentMainTab
											.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intentMainTab);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

			} else {
				AppLog.e("Receiver", "msg---  空消息");
			}
		}
			break;

		// 返回第三方的 ClientID
		case 10002: {
			// 获取ClientID(CID)
			String clientId = bundle.getString("clientid");

		}
			break;

		case 10006: {
			AppLog.e("Receiver",
					"FEEDBACK---" + bundle.getString("result"));
		}
			break;

		default:
			break;
		}
	}

	/**
	 * 分发个推消息
	 */
	private void dispatchPushMsg(Context context, String pushMsg) {
		// A fresh PushMsgManager is created for each dispatch, and the string is parsed into a
		// PushMsg again here.
		msgManager = new PushMsgManager(context);

		if (!TextUtils.isEmpty(pushMsg)) {
			PushMsg msg = (PushMsg) GsonUtils.getFromGson(pushMsg,
					PushMsg.class);
			msgManager.dealPushMsgCommand(msg);
		}
	}

	/**
	 * app是否处于后台
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isBackground(Context context) {

		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		// Returns true only when a process with this package's name exists and its importance is
		// not IMPORTANCE_FOREGROUND. It returns false when that process is foreground or is not
		// found.
		for (RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(context.getPackageName())) {
				if (appProcess.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					Log.e("----" + context.getPackageName(),
							"处于后台" + appProcess.processName);
					return true;
				} else {
					Log.e("----" + context.getPackageName(),
							"处于前台" + appProcess.processName);
					return false;
				}
			}
		}
		return false;
	}
}
