/*
 * Stand-in for the ShareSDK WeChat library in this build: app data carried by a WeChat message.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
	public String extInfo;
}
