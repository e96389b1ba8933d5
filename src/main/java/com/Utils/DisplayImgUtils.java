/*
 * Loads an image URI into a view through one of three loaders: XUtils BitmapUtils, Universal Image
 * Loader or Fresco. Each method first checks that its loader and view are non-null and does
 * nothing otherwise. For load type 0, and also 3 in Fresco, it swaps an empty or null URI for a
 * fixed built-in placeholder before displaying. Other load types pass the URI through unchanged,
 * empty or not.
 */
package com.Utils;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.XUtils.BitmapUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 加载资源图片的工具类
 */
public class DisplayImgUtils {

    /**
     * @param bu       XUtils加载本地的工具类
     * @param iv       显示的ImageView
     * @param uriStr   Uri值
     * @param loadType 每条条目的加载类型 0代表默认本地加载
     */
    public static void displayXUtils(BitmapUtils bu, ImageView iv, String uriStr, int loadType) {
        if (bu != null && iv != null) {
            switch (loadType) {
                case 0:
                    // With loadType 0 an empty string shows the placeholder, while loadType 1 with
                    // an empty string passes it on to the loader as is.
                    uriStr = TextUtils.isEmpty(uriStr) ? "drawable://2130837879" : uriStr;
                    break;
            }
            bu.display(iv, uriStr);
        }

    }

    /**
     * @param iv       显示的ImageView
     * @param uriStr   Uri值
     * @param loadType 每条条目的加载类型 0代表默认本地加载
     */
    public static void displayImageLoader(ImageLoader bu, ImageView iv, String uriStr, int loadType) {
        if (bu != null && iv != null) {
            switch (loadType) {
                case 0:
                    uriStr = TextUtils.isEmpty(uriStr) ? "drawable://2130837879" : uriStr;
                    break;
            }
            bu.displayImage(uriStr, iv);
        }

    }
    /**
     * @param iv       显示的ImageView
     * @param uriStr   Uri值
     * @param loadType 每条条目的加载类型 0代表默认本地加载
     */
    public static void displayImageLoaderRound(ImageLoader bu, ImageView iv, String uriStr,DisplayImageOptions options, int loadType) {
        // Options is also required here; null options skip display entirely, and this method
        // leaves the image view untouched.
        if (bu != null && iv != null && options != null) {
            switch (loadType) {
                case 0:
                    uriStr = TextUtils.isEmpty(uriStr) ? "drawable://2130837905" : uriStr;
                    break;
            }
            bu.displayImage(uriStr, iv,options);
        }

    }

    /**
     * @param sdv      显示的Facebook的View
     * @param uriStr   显示位置
     * @param loadType 显示类型
     */
    public static void displayFresco(SimpleDraweeView sdv, String uriStr, int loadType) {
        if (sdv != null) {
            switch (loadType) {
                case 0:
                    uriStr = TextUtils.isEmpty(uriStr) ? "res:///2130837879" : uriStr;
                    break;
                case 3:
                    uriStr = TextUtils.isEmpty(uriStr) ? "res:///2130838051" : uriStr;
                    break;
            }
            sdv.setImageURI(Uri.parse(uriStr));
        }
    }
}
