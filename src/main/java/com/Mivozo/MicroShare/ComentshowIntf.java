/*
 * Data-access contract for share comments: fetching one page of replies to a share and posting a
 * reply, with user id and sid strings passed through.
 */
package com.Mivozo.MicroShare;

import com.jg.weixue.model.Share;

import java.util.List;

/** 
 * 评论接口
 * */
public interface ComentshowIntf {

	/**
	 * 根据分享id、类型和页数参数取得分享id的全部回复
	 * 
	 * @param userid
	 *            当前在子目录中时需要带入，在首页时填写0
	 * @param sid
	 *            sid
	 * @param page
	 *            页码
	 * @param productshareid
	 *            需要查询回复的分享id
	 */
	public List<Share> getcommentlist(String userid, String sid,
			String page, String productshareid);
	/**
	 * Result codes for adding a review: 0 means success and 1 means failure.
	 */
	public static final int AddNewReviewSucc = 0;
	public static final int AddNewReviewFail = 1;

	/**
	 * 发送一个回复
	 * @param productid 产品id
	 * @param fathershareid 需要发表评论的分享id
	 * @param sharecontent 评论内容
	 * @param userid 用户id
	 * @param sid sid
	 * @return 服务端返回的结果
	 */
	public String sendReply(String productid, String fathershareid,
			String sharecontent, String userid, String sid);
	
}
