/*
 * Stand-in for the ShareSDK WeChat library in this build: a message from WeChat and the media it
 * carries.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	public IMediaObject mediaObject;

	/** The kinds of media a message can carry. */
	public interface IMediaObject {
	}
}
