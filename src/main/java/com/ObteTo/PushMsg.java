/*
 * Data holder for one push message. It carries a database id, the business payload as a JSON
 * string, a display title and text, and the command and type strings. The strings are stored
 * exactly as received. The two enums list the known commands and message types, but nothing in
 * this class converts between the strings and the enums.
 */
package com.ObteTo;

public class PushMsg {

	/** 数据库操作的Id */
	private int Id;

	/** 推送消息的业务内容 */
	private String detailJsonContent;

	/** 推送消息的显示标题 */
	private String msgTitle;

	/** 推送消息的显示内容 */
	private String showContent;

	/** 推送命令Command : 添加/删除/注销 */
	private String command;

	/** 推送消息的业务类型： 课程/新闻资讯/测试 */
	private String msgType;

	/**
	 * 推送的命令
	 * 
	 */
	public enum PushCommand {
		/**
		 * The order of constants matters only if ordinal() is used; nothing here maps the command
		 * string onto these values.
		 */
		CommandAdd, CommandDelete, CommandLogout, CommandOther
	}

	/**
	 * 推送消息的类型
	 * 
	 */
	public enum PushMsgType {
		MsgTypeCourse, MsgTypeNewsInfo, MsgTypeTest, MsgTypeQuestionnaire, MsgTypeUser, MsgTypeOther
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getDetailJsonContent() {
		return detailJsonContent;
	}

	public void setDetailJsonContent(String detailJsonContent) {
		this.detailJsonContent = detailJsonContent;
	}

	public String getMsgTitle() {
		return msgTitle;
	}

	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}

	public String getShowContent() {
		return showContent;
	}

	public void setShowContent(String showContent) {
		this.showContent = showContent;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

}
