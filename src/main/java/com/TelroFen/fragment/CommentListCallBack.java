/*
 * Receives the HTTP reply of a comment-list request for the comment fragment. On success the body
 * is Base64-decoded to UTF-8 text and parsed into shareBuffer. The fragment's handler then gets
 * code 0 or 1, so all list and UI changes happen in CommentHandler. On failure this class clears
 * the loading state itself and shows a network message.
 */
package com.TelroFen.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.ParseUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

import java.io.UnsupportedEncodingException;

class CommentListCallBack extends RequestCallBack<Object> {
	final OSCourseDetailCommentFragment commentFragment;

	CommentListCallBack(final OSCourseDetailCommentFragment commentFragment) {
		this.commentFragment = commentFragment;
	}

	@Override
	public void onSuccess(ResponseInfo<Object> arg0) {
		try {
			byte[] bytes = Base64.decode(arg0.result.toString());
			String str = new String(bytes, "utf-8");
			AppLog.e("onSuccess", str);
			commentFragment.shareBuffer = ParseUtils
					.getCourseCommentListEntity(str);
			// Code 0 needs a non-null, non-empty list whose first item has no error text. A null
			// list, an empty list or an error carried in the first item all send 1.
			if ((commentFragment.shareBuffer != null)
					&& (commentFragment.shareBuffer.size() != 0)
					&& TextUtils.isEmpty(commentFragment.shareBuffer.get(0)
							.getError())) {
				commentFragment.handler.sendEmptyMessage(0);
			} else {
				commentFragment.handler.sendEmptyMessage(1);
			}
		} catch (UnsupportedEncodingException e) {
			// An encoding exception sends no message, so the handler is not told about this reply.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		commentFragment.loadingLayout.setVisibility(View.GONE);
		commentFragment.progressWheel.stopSpinning();
		commentFragment.onLoadFinished();
		// isAdded guards getActivity and getResources, which need the fragment attached when the
		// request finishes after the screen has gone.
		if (commentFragment.isAdded()) {
			Toast.makeText(
					commentFragment.getActivity(),
					commentFragment.getResources().getString(
							R.string.net_not_good), Toast.LENGTH_SHORT).show();
		}
	}
}
