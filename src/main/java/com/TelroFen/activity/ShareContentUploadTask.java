/*
 * Publishes a share from the share comment screen. It builds a picture list from the static
 * imagePaths, attaches it to the ShareContent and calls sendShare. The returned status is stored
 * on the activity, then mHandler gets 0 for "success" and 1 for anything else, which
 * ShareCommentHandler turns into the on-screen result.
 */
package com.TelroFen.activity;

import android.text.TextUtils;

import com.Utils.ImageUtils;
import com.Mivozo.service.ShelfCityService;
import com.jg.weixue.model.ShareContent;
import com.jg.weixue.model.UpLoadPicture;

import java.util.ArrayList;
import java.util.List;

class ShareContentUploadTask implements Runnable {
    final OSShareCommentActivity commentActivity;
    final ShareContent shareContent;

    ShareContentUploadTask(OSShareCommentActivity activity, ShareContent content) {
        commentActivity = activity;
        shareContent = content;
    }

    @Override
    public void run() {
        // The service is created on first use if the activity does not already have one.
        if (commentActivity.service == null) {
            commentActivity.service = new ShelfCityService();
        }

        //上传图片
        List<UpLoadPicture> pictures = new ArrayList<UpLoadPicture>();
        // The last entry of imagePaths is the grid's add slot and is not uploaded, e.g. three
        // entries upload the first two.
        int picSize = OSShareCommentActivity.imagePaths.size() - 1;
        if (OSShareCommentActivity.imagePaths.size() > 0) {
            for (int i = 0; i < picSize; i++) {
                String path = OSShareCommentActivity.imagePaths.get(i);
                // Empty paths are skipped, so the picture list can be shorter than picSize.
                if (!TextUtils.isEmpty(path)) {
                    UpLoadPicture pic = new UpLoadPicture();
                    // The picture name is the text after the last "/"; a path with no slash keeps
                    // its whole string because lastIndexOf returns -1.
                    pic.setPicturename(path.substring(path.lastIndexOf("/") + 1));
                    pic.setPicture(ImageUtils.compressImg(path, 55));
                    pictures.add(pic);
                }
            }
        }
        shareContent.setPictures(pictures);

        // status is written before the message is sent so the handler can show it on failure.
        commentActivity.status = commentActivity.service.sendShare(shareContent);
        if ("success".equals(commentActivity.status)) {
            commentActivity.mHandler.sendEmptyMessage(0);
        } else {
            commentActivity.mHandler.sendEmptyMessage(1);
        }
    }
}
