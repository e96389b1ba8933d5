/*
 * Compresses the first count paths of OSCourseSendCommentActivity.imagePaths into UpLoadPicture
 * entries on a worker thread, then posts message 2 to the activity's handler.
 */
package com.TelroFen.activity;

import android.text.TextUtils;

import com.Utils.ImageUtils;
import com.jg.weixue.model.UpLoadPicture;

class PictureCompressTask implements Runnable {
	final OSCourseSendCommentActivity activity;
	final int count;
	
	PictureCompressTask(OSCourseSendCommentActivity activity, int count) {
		this.activity = activity;
		this.count = count;
	}
	
	@Override
	public void run() {
		if (OSCourseSendCommentActivity.imagePaths.size() > 0) {
			for (int i = 0; i < count; i++) {
				// count must not exceed the list size. Empty entries are skipped, and each name is
				// the text after the last slash, so /x/y/a.jpg gives a.jpg.
				String path = OSCourseSendCommentActivity.imagePaths.get(i);
				if (TextUtils.isEmpty(path)) continue;
				UpLoadPicture upPicture = new UpLoadPicture();
				upPicture.setPicturename(path.substring(path.lastIndexOf("/") + 1));
				upPicture.setPicture(ImageUtils.compressImg(path, 55.0f));
				activity.uploadPictures.add(upPicture);
			}
		}
		// Message 2 is sent even when no picture was added.
		activity.mHandler.sendEmptyMessage(2);
	}
	
}
