/*
 * Stand-in for the Getui push SDK in this build: the broadcast the stand-in push channel sends to
 * the app's receiver, and the codes it puts under "action" in the extras.
 */
package com.igexin.sdk;

public class PushConsts {
	/** Action of the broadcast that carries every message of the push channel to the app. */
	public static final String ACTION_PUSH_MESSAGE = "com.igexin.sdk.action.PUSH_MESSAGE";
	public static final String CMD_ACTION = "action";
	/** A pass-through message: extras "payload" (bytes), "taskid", "messageid". */
	public static final int GET_MSG_DATA = 10001;
}
