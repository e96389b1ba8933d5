/*
 * Serializable record of whether a share has been upvoted, with a click counter and an
 * @Id-annotated id for XUtils database storage. The constructor sets only the flag, so id and
 * clickNum start at 0.
 */
package com.Mivozo.MicroShare;

import com.XUtils.db.annotation.Id;

import java.io.Serializable;

/**
 * 分享点赞的标示实体
 */
public class ShareUpVoteEntity implements Serializable
{
	// 表的主键，在XUtils中必须显示声明
	@Id
	private int id;

	/** 是否已点赞 */
	private boolean isUpVote;
	public static final String in = "0";
	public static final String out = "-1";

	private int clickNum;

	public ShareUpVoteEntity(boolean isUpVote)
	{
		this.isUpVote = isUpVote;

	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public boolean isUpVote()
	{
		return isUpVote;
	}

	public void setUpVote(boolean isUpVote)
	{
		this.isUpVote = isUpVote;
	}

	public int getClickNum()
	{
		return clickNum;
	}

	public void setClickNum(int clickNum)
	{
		this.clickNum = clickNum;
	}
}
