/*
 * Reports the active connection from ConnectivityManager as an int code.
 */
package com.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/*!
 * 网络类型：-1 无网络，1 WIFI，2 移动网络（wap），3 移动网络（net）
 */
public class NetWorkUtils {

    public static int getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Returns -1 when there is no active network or it is not connected.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            String extra = info.getExtraInfo();
            // Mobile networks are split by the extra info: ending in "wap" (case ignored) gives 2,
            // and anything else, or no extra info, gives 3.
            return extra != null && extra.toLowerCase().endsWith("wap") ? 2 : 3;
        }
        // Any other connected type, not only Wi-Fi, gives 1.
        return 1;
    }
}
