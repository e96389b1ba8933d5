/*
 * Stand-in for the ShareSDK WeChat library in this build: the activity WeChat would open with its
 * requests. No WeChat app talks to this build, so the two handlers are only there to be overridden.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
