/*
 * Contract between the push module and app code: subclasses get a Context, choose where lists of
 * JPushLocalizeManager are kept (a persisted list and a runtime list, each with a save and a get),
 * and implement handling of an incoming PushMsg. The abstract class stores nothing but the
 * context.
 */
package com.Mivozo.JpushMsg;

import android.content.Context;

import com.ObteTo.PushMsg;

import java.util.List;

public abstract class AbsPushMsgManager {
	/**
	 * Set once by the constructor and left for subclasses to use.
	 */
	protected Context context;

	public AbsPushMsgManager(Context context) {
		this.context = context;
	}
	/**
	 * 
	 * @function 保存极光推送Manager列表，
	 * @Note 调用方只管储存和获取信息，具体实现方自己定义保存在哪儿。
	 */
	public abstract void saveJPushLocalizeManagerToSqlite(
			List<JPushLocalizeManager> JPushLocalizeManagers);

	/**
	 * 
	 * @function 从Sqlite或其它地方返回JPushLocalizeManagers列表给极光模块，
	 * @Note 调用方只管储存和获取信息，具体实现方自己定义保存在哪儿。
	 */
	public abstract List<JPushLocalizeManager> getJPushLocalizeManagerFromSqlite();

	/**
	 * 
	 * @function 返回APP运行时的JPushLocalizeManagers列表给极光模块，
	 * @Note 调用方只管储存和获取信息，具体实现方自己定义保存在哪儿。
	 */
	public abstract List<JPushLocalizeManager> getAppRuntimeJPushLocalizeManager();
	
	/**
	 * 
	 * @function 保存极光推送Manager列表(App运行时)， 在继承的类里面实现
	 * @Note 根据需要实现储存
	 */
	public abstract void setAppRuntimeJPushLocalizeManager(List<JPushLocalizeManager> jpushLocalizeManager);
	/**
	 * 
	 * @function 极光推送消息处理函数， 在继承的类里面实现
	 * @Note 各个继承类应该在这里实现各自对极光消息的处理，
	 */
	public abstract void dealPushMsgCommand(PushMsg pushMsg);

}
