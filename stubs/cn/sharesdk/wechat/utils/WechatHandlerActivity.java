/*
 * Stand-in for the ShareSDK WeChat library in this build: the activity WeChat opens with its
 * requests. No WeChat app talks to this build; a request comes as an intent whose extra
 * "wx_request" is "show" (show a message from WeChat) or "get" (WeChat asks for content), with the
 * app data in "wx_ext_info". The matching handler gets the message, then the screen closes.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String request = getIntent().getStringExtra("wx_request");
		WXMediaMessage msg = new WXMediaMessage();
		String extInfo = getIntent().getStringExtra("wx_ext_info");
		if (extInfo != null) {
			WXAppExtendObject obj = new WXAppExtendObject();
			obj.extInfo = extInfo;
			msg.mediaObject = obj;
		}
		if ("show".equals(request)) {
			onShowMessageFromWXReq(msg);
		} else if ("get".equals(request)) {
			onGetMessageFromWXReq(msg);
		}
		finish();
	}

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
