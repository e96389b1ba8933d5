/*
 * Stand-in for the Getui push SDK in this build. There is no push server: pushMessage is the
 * channel's delivery end, handing a pass-through message to the app's receiver as a broadcast (see
 * PushConsts). A feedback receipt succeeds only for a message this channel delivered and not yet
 * acknowledged.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class PushManager {
	private static final PushManager INSTANCE = new PushManager();

	private final Set<String> delivered = new HashSet<String>();

	public static PushManager getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
	}

	/** Delivers a pass-through message to the app. */
	public synchronized void pushMessage(Context context, String taskId, String messageId, byte[] payload) {
		delivered.add(taskId + "/" + messageId);
		Bundle extras = new Bundle();
		extras.putInt(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA);
		extras.putString("taskid", taskId);
		extras.putString("messageid", messageId);
		extras.putByteArray("payload", payload);
		send(context, extras);
	}

	public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
		return delivered.remove(taskId + "/" + messageId);
	}

	private static void send(Context context, Bundle extras) {
		Intent intent = new Intent(PushConsts.ACTION_PUSH_MESSAGE);
		intent.setPackage(context.getPackageName());
		intent.putExtras(extras);
		context.sendBroadcast(intent);
	}
}
