/*
 * Turns a raw push payload string into a PushMsg by reading its DetailJsonContent, Command and
 * MsgType fields from a JSON object, and returns null when the text is not valid JSON.
 */
package com.ObteTo;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseUtils {

	/**
	 * 解析个推的消息
	 */
	public static PushMsg parseJPushMsg(String readString) {
		// JPush自定义消息内容
		PushMsg jPushMsg = null;
		try {
			JSONObject extraJson = new JSONObject(readString);
			jPushMsg = new PushMsg();
			// optString gives an empty string for an absent key, so a parsed message never holds
			// null in these three fields.
			jPushMsg.setDetailJsonContent(extraJson.optString("DetailJsonContent"));
			jPushMsg.setCommand(extraJson.optString("Command"));
			jPushMsg.setMsgType(extraJson.optString("MsgType"));

		} catch (JSONException jsonError) {
			Log.e("---Receiver---", "--- exception ---"
					+ jsonError.getMessage());
			jPushMsg = null;
		}
		return jPushMsg;
	}
}
