/*
 * A share row that starts loading its first page of replies on a background thread as soon as it
 * is built. The load finishes through a Handler bound to this cell, which runs handleMessage on
 * the thread that created the cell.
 */
package com.Mivozo.VocationalFragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.Mivozo.MicroShare.AddShareReplyCallBack;
import com.Mivozo.MicroShare.SimpleShareCell;
import com.jg.weixue.model.Share;

public class VocationalShareSimpleCell extends SimpleShareCell implements Handler.Callback {

	/**
	 * Handler(this) uses the constructing thread's looper.
	 */
	Handler replyHandler = new Handler(this);

	public VocationalShareSimpleCell(Context context, AttributeSet attrs, Share share,AddShareReplyCallBack replyCallBack) {
		super(context, attrs, share,replyCallBack);
		// Replies for page 1 are requested right away.
		this.getReplays(1);
	}

	@Override
	protected void getReplays(int pageIndex) {
		new Thread(new LoadProductReplysTask(this, pageIndex)).start();
	}

	@Override
	public boolean handleMessage(Message msg) {
		 // The reply count view is shown for every message, but only what 0 passes tempReplys to
		 // onLoadMoreReplyFinish.
		 answerNum.setVisibility(View.VISIBLE);
		switch (msg.what) {
		// 加载results
		case 0:
			onLoadMoreReplyFinish(tempReplys);
			break;
		}

		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
