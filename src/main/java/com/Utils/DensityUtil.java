/*
 * Reads the screen width and converts dp to px from the display metrics.
 */
package com.Utils;

import android.content.Context;

/*!
 * 屏幕尺寸与单位换算
 */
public class DensityUtil {

    public static float getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5 = 5px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
