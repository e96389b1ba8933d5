/*
 * Builds Universal Image Loader display options; each call returns a new options object that
 * caches images in memory and on disk.
 */
package com.Utils;

import com.jg.weixue.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/*!
 * ImageLoader的显示配置
 */
public class ImageLoderUtil {

    public static DisplayImageOptions getImageOptions() {
        // default_image stands in while loading, when the URI is empty and when loading fails.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_image)
                .showImageForEmptyUri(R.drawable.default_image)
                .showImageOnFail(R.drawable.default_image)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
    }

    /*!
     * 圆角头像
     */
    public static DisplayImageOptions getRoundedImageOptions2() {
        // Same as getImageOptions but with the avatar placeholder, and the bitmap is drawn by
        // RoundedBitmapDisplayer with a corner radius of 90.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_avatar)
                .showImageForEmptyUri(R.drawable.default_avatar)
                .showImageOnFail(R.drawable.default_avatar)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(90))
                .build();
    }
}
