/*
 * Reports the total and free bytes of external storage and formats byte counts with binary units.
 */
package com.Utils;

import android.os.Environment;
import android.os.StatFs;

import java.text.DecimalFormat;

/*!
 * 外部存储容量
 */
public class GetSystemInfo {

    public static long getSDTotalExternalMemorySize() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Reports 0 when external storage is not mounted.
            return 0;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Casting before the multiply keeps the product in long, since block size times block
        // count can exceed the int range.
        return (long) stat.getBlockSize() * stat.getBlockCount();
    }

    public static long getSDAvailableExternalMemorySize() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return (long) stat.getBlockSize() * stat.getAvailableBlocks();
    }

    /*!
     * @param isShort true时不带小数
     */
    public static String formatFileSize(long size, boolean isShort) {
        DecimalFormat format = new DecimalFormat(isShort ? "0" : "0.00");
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB: 1536 bytes gives
        // "1.50KB", or "2KB" with isShort, and 0 gives "0.00B".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return format.format(value) + units[unit];
    }
}
