/*
 * Reformats timestamp strings by fixed character positions rather than parsing them.
 * getFormatTimeHour produces "yyyy-MM-dd HH:mm" and turns AM/PM hours into 24-hour form,
 * getFormatTimeDay keeps only the date, and getFormatTimeDayNew keeps the first 16 characters.
 * Null or empty input returns an empty string, and input shorter than the positions read throws
 * StringIndexOutOfBoundsException.
 */
package com.Utils;

import android.text.TextUtils;

/**
 * @Description 时间格式化的Utils工具类
 */

public class TimeFormatUtils {


    /**
     * Reads the date from characters 0-9 and hh:mm:ss from 11-18. The original separators are
     * replaced with '-' and the seconds are dropped, so the input needs at least 19 characters.
     */
    public static String getFormatTimeHour(String time){

        String currentTime = "";
        if(!TextUtils.isEmpty(time)){

            // The whole upper-cased string is searched, so "pm" anywhere in it, not only at the
            // end, selects this branch.
            if(time.toUpperCase().contains("PM")){
                String year = time.substring(0, 10).substring(0, 4);
                String month = time.substring(0, 10).substring(5, 7);
                String day = time.substring(0, 10).substring(8, 10);
                String second = time.substring(11, 19);
                // 12 PM stays 12, other PM hours add 12
                String hour = String.valueOf(Integer.parseInt(second.substring(0, 2)) % 12 + 12);
                // The minutes are characters 3-4 of the hh:mm:ss slice; for example, a 03 PM hour
                // with minutes 45 becomes "15:45".
                String minute = second.substring(3, 5);
                currentTime = year+"-"+month+"-"+day+" "+hour+":"+minute;

            }else{
                String year = time.substring(0, 10).substring(0, 4);
                String month = time.substring(0, 10).substring(5, 7);
                String day = time.substring(0, 10).substring(8, 10);
                String second = time.substring(11, 19);
                // Without PM the hour is kept as written, except that an AM marker with hour 12
                // becomes "00": 12 AM gives 00 and 09 AM stays 09.
                String hour = time.toUpperCase().contains("AM") && second.startsWith("12") ? "00" : second.substring(0, 2);
                String minute = second.substring(3, 5);
                currentTime = year+"-"+month+"-"+day+" "+hour+":"+minute;

            }

        }

        return  currentTime;
    }

    public static String getFormatTimeDay(String time){

        String currentTime = "";
        if(!TextUtils.isEmpty(time)){
            // Rebuilds the date from positions 0-3, 5-6 and 8-9 joined by '-', whatever the
            // original separators were; fewer than 10 characters throws.
            String year = time.substring(0, 10).substring(0, 4);
            String month = time.substring(0, 10).substring(5, 7);
            String day = time.substring(0, 10).substring(8, 10);
            currentTime =  year+"-"+month+"-"+day;

        }

        return  currentTime;
    }

    public static String getFormatTimeDayNew(String time){

        String currentTime = "";
        if(!TextUtils.isEmpty(time)){
            // Keeps characters 0-15, so a "yyyy-MM-dd HH:mm:ss" value loses its seconds; a shorter
            // string throws.
            currentTime = time.substring(0, 16);

        }
        return  currentTime;
    }
}
