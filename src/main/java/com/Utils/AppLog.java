/*
 * Logs msg at error level; a null msg is logged as "null".
 */
package com.Utils;

import android.util.Log;

/*!
 * 日志工具类
 */
public class AppLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
