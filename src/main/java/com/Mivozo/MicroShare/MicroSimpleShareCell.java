/*
 * List cell that loads a share's replies on a background thread and applies them on the thread
 * that created it.
 */
package com.Mivozo.MicroShare;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.jg.weixue.model.Share;

public class MicroSimpleShareCell extends SimpleShareCell implements Handler.Callback{
	Handler handler;
	public MicroSimpleShareCell(Context context, AttributeSet attrs,
			Share share, AddShareReplyCallBack addShareReplyCallBack) {
		super(context, attrs, share, addShareReplyCallBack);
		// The handler is created before getReplays(1), so it exists when the first load starts; it
		// runs on the constructing thread's looper.
		handler = new Handler(this);
		getReplays(1);
	}
	/**
	 * 
	 * @category 获取微讨论的回复，子类必须重写这个方法，且在有必要的时候调用。
	 */
	@Override
	protected void getReplays(int page){
		new Thread(new ShareRepliesLoadTask(this,page)).start();
	}

	@Override
	public boolean handleMessage(Message msg) {
		answerNum.setVisibility(View.VISIBLE);
		switch (msg.what) {
		case 0:
			onLoadMoreReplyFinish(tempReplys);
			break;
		default:
			break;
		}
		return false;
	}
	
	
	
}
