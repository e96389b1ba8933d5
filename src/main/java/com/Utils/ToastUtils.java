/*
 * Shows short toasts from a string resource or from literal text, and does nothing when the
 * context is null.
 */
package com.Utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/*!
 * Toast的工具类
 */

public class ToastUtils {

    /*!
     * 显示文字
     * @param context 
     * @param resId
     */
    public static void showRes(Context context, @StringRes int resId) {
        if (context != null) {
            // The resource id is resolved through getString first, so an id that does not exist
            // throws Resources.NotFoundException before any toast is made.
            Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
        }
    }

    /*!
     * 显示文字
     * @param context
     * @param msg
     */
    public static void showString(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
