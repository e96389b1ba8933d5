/*
 * Single-method callback that receives the text of a reply to add.
 */
package com.Mivozo.MicroShare;

/**
 * 增加微分享回复接口
 */
public interface AddShareReplyCallBack {
	public void addReply(String content);
}
