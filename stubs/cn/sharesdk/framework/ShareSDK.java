/*
 * Stand-in for the ShareSDK social sharing library in this build: hands out the platforms the app
 * shares to; nothing leaves the device.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	/** The platform of that name, or null for a name it does not know. */
	public static Platform getPlatform(String name) {
		if (Wechat.NAME.equals(name)) {
			return new Wechat();
		}
		if (WechatMoments.NAME.equals(name)) {
			return new WechatMoments();
		}
		if (QQ.NAME.equals(name)) {
			return new QQ();
		}
		if (QZone.NAME.equals(name)) {
			return new QZone();
		}
		return null;
	}
}
