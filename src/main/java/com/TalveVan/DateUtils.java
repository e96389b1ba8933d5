/*
 * Converts date and time strings between fixed SimpleDateFormat patterns, formats epoch
 * milliseconds and the current time, compares dates, shifts dates by days, and classifies ages
 * from an 8-digit yyyyMMdd birth date. Most converters build a fresh formatter per call and return
 * a fallback, usually "", when parsing fails, so callers check the result rather than catch
 * exceptions. Several methods chain: getComfortTime goes through getLongTimeFromDate,
 * getDateFromLongTime and formatMinite. isChild, isBaby and isAdult cut the birth date out of an
 * 18-character string and hand it to judgePersonAdult and judgePersonBaby. Weekday names come from
 * the string resources the caller passes in.
 */
package com.TalveVan;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.jg.weixue.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期处理类
 * 
**/
@SuppressLint("SimpleDateFormat")
public class DateUtils {

	/**
	 * Patterns shared by the methods below; they are public and non-final, so reassigning one
	 * changes every later call that builds a formatter from it, while defaultDateFormatter keeps
	 * the pattern it was built with.
	 */
	public static String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";
	public static String DEFAULT_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static String DEFAULT_DATEMINITE_FORMAT = "yyyy-MM-dd HH:mm";
	public static String DEFAULT_DATE_WITHOUT_YEAR_FORMAT = "MM-dd";
	public static String SPECIAL_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
	public static String BIRTHDAY_FORMAT ="yyyyMMdd";
	public static String SIMPLE_DATE_FORMAT ="yyMMdd";
	public static String UTC_TIME_FORMAT ="HH:mm:ss";
	public static String TO_TIME_FORMAT ="HH:mm";
	public static String VALIDATE_FORMAT1 ="MMyy";
	public static String VALIDATE_FORMAT2 ="yyyyMM";
	
	/**
	 * Built once from DEFAULT_DATE_FORMAT and reused by stringDate(Date) and dateString; every
	 * other method creates its own formatter per call.
	 */
	private static final SimpleDateFormat defaultDateFormatter = new SimpleDateFormat(DEFAULT_DATE_FORMAT);

	/**
	 * @Description:转换为信用卡失效日期(MMyy --- yyyyMM)
	 * @param dateString
	 * @return  
	 * String 
	 */
	public static final String formatValidateDate(String dateString){
		// SimpleDateFormat resolves the two-digit "yy" year to within 80 years before and 20 years
		// after the formatter's creation; any parse failure prints the stack trace and returns "".
		String retStr="";
		SimpleDateFormat formatBase = new SimpleDateFormat(VALIDATE_FORMAT1);
		SimpleDateFormat formatNew  = new SimpleDateFormat(VALIDATE_FORMAT2);
		try {
			Date date = formatBase.parse(dateString);
			retStr = formatNew.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return retStr;
	}
	
	/**
	 * 转换UTC时间(例:14:00:00)--（14:00）
	 * @param dateStr
	 * @return
	 */
	public static String formatTime(String dateStr){
		// Parses HH:mm:ss and drops the seconds, e.g. "14:00:30" becomes "14:00"; a parse failure
		// prints the stack trace and returns "".
		String dateTime = "";
		SimpleDateFormat oldFormat = new SimpleDateFormat(UTC_TIME_FORMAT);
		SimpleDateFormat toFormat  = new SimpleDateFormat(TO_TIME_FORMAT);
		try {
			Date date = oldFormat.parse(dateStr);
			dateTime = toFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateTime;
	}
	
	/**
	 * 转换UTC时间(例:14:00:00)--（14:00）
	 * @param dateStr
	 * @return
	 */
	public static String formatTimeWithDefault(String dateStr){
		// Starts from the input itself, and every exception is caught, so any failure, including a
		// null argument, returns dateStr unchanged.
		String dateTime = dateStr;
		SimpleDateFormat oldFormat = new SimpleDateFormat(UTC_TIME_FORMAT);
		SimpleDateFormat toFormat  = new SimpleDateFormat(TO_TIME_FORMAT);
		try {
			Date date = oldFormat.parse(dateStr);
			dateTime = toFormat.format(date);
		} catch (Exception e) {
			;
		}
		return dateTime;
	}
	
	/**
	 * 转换UTC时间(例:14:00:00)--（14:00）
	 * @param dateStr
	 * @return
	 */
	public static String formatTimeWithDefault(String dateStr,String defaultStr){
		// Unlike the one-argument overload, only ParseException is caught, so a parse failure
		// returns defaultStr while other exceptions propagate.
		String dateTime = defaultStr;
		SimpleDateFormat oldFormat = new SimpleDateFormat(UTC_TIME_FORMAT);
		SimpleDateFormat toFormat  = new SimpleDateFormat(TO_TIME_FORMAT);
		try {
			Date date = oldFormat.parse(dateStr);
			dateTime = toFormat.format(date);
		} catch (ParseException e) {
			;
		}
		return dateTime;
	}
	
	/**
	 * 获取正常时间时间(例:16:45:00)--（16:45:00）
	 * @param dateStr
	 * @return
	 */
	public static String formatNomalTime(String dateStr){
		// Parsing and re-formatting with the same pattern normalises the text, e.g. "9:5:0"
		// becomes "09:05:00"; failures log the message and return "".
		String dateTime = "";
		SimpleDateFormat oldFormat = new SimpleDateFormat(UTC_TIME_FORMAT);
		try {
			Date date = oldFormat.parse(dateStr);
			dateTime = oldFormat.format(date);
		} catch (Exception e) {
			Log.i("", e.getMessage());
		}
		return dateTime;
	}

	/**
	 * 把日期转化为时间
	 * 
	 * @param date
	 * @return string
	 */
	public static String stringDate(Date date) {
		return date == null ? "" : defaultDateFormatter.format(date);
	}

	/**
	 * 把日期转化为时间
	 * 
	 * @param date
	 * @return string
	 */
	public static String stringDate(Date date, String dateFormatString) {
		if (date == null)
			return "";
		// A null date returns "" before the pattern is used; otherwise any pattern string the
		// caller gives is applied.
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormatString);
		return formatter.format(date);
	}

	/**
	 * 把时间转化为日期
	 * 
	 * @param s
	 * @return date
	 */
	public static Date dateString(String s) {
		// Returns null rather than throwing for unparseable or null input, so callers must
		// null-check the result.
		Date date = null;
		try {
			date = defaultDateFormatter.parse(s);
		} catch (Exception e) {
			date = null;
		}
		return date;
	}

	/****
	 * 根据format显示当前的时间 yyyyMMddHHmmss:显示 格式为 2007年01月18日 15:25:25
	 * yyyy-MM-dd HH:mm:ss:显示2007-01-18 15:28:06 yyyyMMdd:显示2007年01月18日...
	 * 
	 * 
	 * @param format
	 * @return
	 */
	public static String getNowTime(String format) {
		String NowTime = "null";
		// yyyy 会显示 2007 ；yyy 会显示007 ；yy 会显示 07
		SimpleDateFormat formatter = new SimpleDateFormat(format);

		// 获得现在时间
		Date currentTime = new Date(System.currentTimeMillis());

		// Formats the current clock time with the caller's pattern; the initial "null" text is
		// always overwritten.
		NowTime = formatter.format(currentTime);
		return NowTime;
	}
	
	
	/***
	 * 根据long时间获得日期（yyyy-MM-dd HH:mm:ss）
	 * 
	 * @param time
	 */
	public static String getDateFromLongTime(long time) {
		// yyyy 会显示 2007 ；yyy 会显示007 ；yy 会显示 07
		SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_DATETIME_FORMAT);

		// Treats time as epoch milliseconds and renders it in the default time zone with seconds.
		Date currentTime = new Date(time);
		return formatter.format(currentTime);
	}
	
	/***
	 * 根据long时间按指定格式获得日期
	 * @param time
	 * @param format
	 * @return
	 */
	public static String getDateFromLongTime(long time, String format) {
		String NowTime = "null";
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		Date currentTime = new Date(time);
		NowTime = formatter.format(currentTime);
		return NowTime;
	}
	
	/***
	 * 根据格式化的数据获取时间(例：20130101 191100 -》2013.01.01 19:11)
	 * @param oldDateStr
	 * @param fomatterStr
	 * @param newFormatterStr
	 */
	public static String getDateFromDateStr(String oldDateStr,String fomatterStr,String newFormatterStr) {
		// Parses with the first pattern and formats with the second; returns "" when the input
		// doesn't match fomatterStr.
		SimpleDateFormat oldFormatter = new SimpleDateFormat(fomatterStr);
		
		String ctime = "";
		try {
			Date dt = oldFormatter.parse(oldDateStr);
			SimpleDateFormat newFormatter = new SimpleDateFormat(newFormatterStr);
			ctime = newFormatter.format(dt);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ctime;
	}
	
	
	/***
	 * 获得当天星期几
	 * @param pTime
	 * @return
	 */
	public static String getWhatDayWeek(Date pTime, Resources res) {
		String weekStr = "";
		Calendar c1 = Calendar.getInstance();
		c1.setTime(pTime);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value is looked up in the
		// caller's string resources.
		int weekindex = c1.get(Calendar.DAY_OF_WEEK);
		switch (weekindex) {
		case 1:
			weekStr = res.getString(R.string.w_sunday);
			break;
		case 2:
			weekStr = res.getString(R.string.w_monday);
			break;
		case 3:
			weekStr = res.getString(R.string.w_tuesday);
			break;
		case 4:
			weekStr = res.getString(R.string.w_wednesday);
			break;
		case 5:
			weekStr = res.getString(R.string.w_thursday);
			break;
		case 6:
			weekStr = res.getString(R.string.w_friday);
			break;
		case 7:
			weekStr = res.getString(R.string.w_saturday);
			break;
		}
		return weekStr;
	}

	/***
	 * 获得当天星期几
	 * @param day
	 * @return
	 */
	public static String getWhatDayWeek(String day,Resources res)
	{
		SimpleDateFormat fmt = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
		Date pTime = null;
		try
		{
			// Only yyyy-MM-dd input is accepted; any parse failure returns "" before the weekday
			// lookup.
			pTime = fmt.parse(day);
		} catch (Exception e)
		{
			return "";
		}
		return getWhatDayWeek(pTime,res);
	}
	
	/***
	 * 获得当天星期几
	 * @param c1
	 * @return
	 */
	public static String getWhatDayWeek(Calendar c1,Resources res)
	{
		String weekStr = "";
		// Same mapping as the Date overload, but reads the weekday from the calendar as given
		// without setting its time.
		int weekindex = c1.get(Calendar.DAY_OF_WEEK);
		switch (weekindex) {
		case 1:
			weekStr = res.getString(R.string.w_sunday);
			break;
		case 2:
			weekStr = res.getString(R.string.w_monday);
			break;
		case 3:
			weekStr = res.getString(R.string.w_tuesday);
			break;
		case 4:
			weekStr = res.getString(R.string.w_wednesday);
			break;
		case 5:
			weekStr = res.getString(R.string.w_thursday);
			break;
		case 6:
			weekStr = res.getString(R.string.w_friday);
			break;
		case 7:
			weekStr = res.getString(R.string.w_saturday);
			break;
		}
		return weekStr;
	}
	
	
	/***
	 * 获得当天星期几
	 * 
	 */
	public static String getTodayWeek(Resources res) {
		Date pTime = new Date(System.currentTimeMillis());
		return getWhatDayWeek(pTime,res);
	}

	/******
	 * 获得没有年份的时间（mm-dd格式）
	 * @return
	 */
	public static String getTodayWithoutYear() {
		SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_DATE_WITHOUT_YEAR_FORMAT);
		Date currentTime = new Date(System.currentTimeMillis());
		String nowtime = formatter.format(currentTime);
		return nowtime;
	}
	
	/******
	 * 获得特定时间没有年份的时间（mm-dd格式）
	 * @return
	 */
	public static String getSpecialDayWithoutYear(String day){
		String NowTime = "";
		SimpleDateFormat oldFormat = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
		SimpleDateFormat newFormat = new SimpleDateFormat(DEFAULT_DATE_WITHOUT_YEAR_FORMAT);
		try {
			// Reformats yyyy-MM-dd as MM-dd, e.g. "…-03-12" becomes "03-12"; on failure it logs
			// and returns "".
			Date currentTime = oldFormat.parse(day);
			NowTime = newFormat.format(currentTime);
		} catch (ParseException e) {
			Log.i("", e.getMessage());
		}
		return NowTime;
	}

	/***
	 * 
	 * 根据当前获得特定日期的后一天
	 * @return
	 */
	public static String getSpecifiedDayAfter(String specifiedDay){
		Calendar c = Calendar.getInstance();
		Date date=null;
		try {
			date = new SimpleDateFormat("yyyy-MM-dd").parse(specifiedDay);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		c.setTime(date);
		int day=c.get(Calendar.DATE);
		// Setting DATE past the month's end relies on the lenient Calendar to roll over, so day 31
		// plus one becomes the 1st of the next month.
		c.set(Calendar.DATE,day+1);
		String dayAfter=new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		return dayAfter;
	}
	
	/***
	 * 根据传的时间获取后一天
	 * @param date
	 * @return
	 */
    public static String getSpecifiedDayAfter(Date date){  
        Calendar c = Calendar.getInstance();  
        c.setTime(date);  
        int day=c.get(Calendar.DATE);
        c.set(Calendar.DATE,day+1);
        String dayAfter=new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayAfter;
    }
	
	/***
	 * 根据当前获得特定日期的前一天
	 * @param specifiedDay
	 * @return
	 */
	public static String getSpecifiedDayBefore(String specifiedDay) {
		Calendar c = Calendar.getInstance();
		Date date = null;
		try {
			date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		c.setTime(date);
		int day = c.get(Calendar.DATE);
		// Day 1 minus one becomes day 0, which the lenient Calendar resolves to the last day of
		// the previous month.
		c.set(Calendar.DATE, day - 1);

		String dayBefore = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		return dayBefore;
	}

	/***
        * 根据传的时间获取前一天
        * @param specifiedDay
        * @return
        */
    public static String getSpecifiedDayBefore(Date specifiedDay){
    	
        Calendar c = Calendar.getInstance();  
        c.setTime(specifiedDay);  
        int day=c.get(Calendar.DATE);
        // Same lenient rollover as the String overload, working from the Date directly without
        // parsing.
        c.set(Calendar.DATE,day-1);
        String dayBefore=new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());  
        return dayBefore;
    }

	/****
	 * 比较时间与现在时间的差别
	 * @param startDateStr
	 * @return
	 */
	public static String getDiffDate(String startDateStr,Resources res)
	{
		SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_DATETIME_FORMAT);
		Date startDate;
		String content = "";
		try
		{
			Date endDate = new Date();
			startDate = formatter.parse(startDateStr);
			// Positive when startDateStr lies in the future; day, hour and minute are peeled off
			// by integer division, e.g. 5,400,000 ms gives day 0, hour 1, min 30.
			long time = startDate.getTime() - endDate.getTime();

			long day = time / (24 * 60 * 60 * 1000);
			long hour = (time / (60 * 60 * 1000) - day * 24);
			long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
			// Shows whole days only when at least one full day remains, otherwise hours and
			// minutes; for a past start, division truncates toward zero, so -5,400,000 ms gives
			// hour -1 and min -30.
			if (day > 0)
			{
				content = day + res.getString(R.string.tip_day);
			} else
			{
				content = hour + res.getString(R.string.tip_hour) + min + res.getString(R.string.tip_minitue) ;
			}
		} catch (ParseException e)
		{
			Log.i("Da", e.getMessage());
		}
		return content;
	}

	/***
	 * 根据超时时间，计算具体的比当前超时的时间（例： 超过两天1小时30分...）
	 * @param time
	 * @return
	 */
	public static String getDiffDate(long time,Resources res)
	{
		// Same decomposition as the String overload, e.g. 90,000,000 ms gives day 1, hour 1, min
		// 0, so only "1" plus tip_day is returned.
		long day = time / (24 * 60 * 60 * 1000);
		long hour = (time / (60 * 60 * 1000) - day * 24);
		long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
		long ms = time - (day * 24 * 60 * 60 + hour * 60 * 60 + min * 60) * 1000;
		if (day > 0)
		{
			return day + res.getString(R.string.tip_day);
		} else
		{
			return hour + res.getString(R.string.tip_hour) + min + res.getString(R.string.tip_minitue);
		}
	}

	/***
	 * 比较两个日期的大小
	 * @param DATE1
	 * @param DATE2
	 * @return
	 */
	public static int compare_date(String DATE1, String DATE2)
	{
		int m = 0;
		SimpleDateFormat df = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
		try
		{
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			// Returns 1 or -1, and 0 when equal; a ParseException also leaves 0, so equal and
			// unparseable inputs look the same.
			if (dt1.getTime() > dt2.getTime())
			{
				m = 1;
			} else if (dt1.getTime() < dt2.getTime())
			{
				m = -1;
			}
		} catch (ParseException exception)
		{
			Log.i("DateUtils", exception.getMessage());
		}
		return m;
	}
	/***
	 * 比较两个时间的大小(1,2相等，1比2大，1比2小) 
	 * @param time
	 * @param time1
	 * @param formatterStr
	 * @return
	 */
	public static int compareTime(String time,String time1 ,String formatterStr)
	{
		int m = 0;
		SimpleDateFormat df = new SimpleDateFormat(formatterStr);
		try
		{
			Date dt1 = df.parse(time);
			Date dt2 = df.parse(time1);
			// Same three-way result as compare_date, but both strings are parsed with the caller's
			// pattern.
			if (dt1.getTime() > dt2.getTime())
			{
				m = 1;
			} else if (dt1.getTime() < dt2.getTime())
			{
				m = -1;
			}else{
				m = 0;
			}
		} catch (ParseException exception)
		{
			Log.e("DateUtils", exception.getMessage());
		}
		return m;
	}
	
	/****
	 * 比较时分秒(time>time1 ,返回 1 否则 -1)
	 * @param time
	 * @param time1
	 * @return
	 */
	public static int compareTime(String time,String time1)
	{
		int m = 0;
		SimpleDateFormat df = new SimpleDateFormat(UTC_TIME_FORMAT);
		try
		{
			// HH:mm:ss values parse onto the same base day, so only the time of day is compared;
			// equal or unparseable gives 0.
			Date dt1 = df.parse(time);
			Date dt2 = df.parse(time1);
			if (dt1.getTime() > dt2.getTime())
			{
				m = 1;
			} else if (dt1.getTime() < dt2.getTime())
			{
				m = -1;
			}
		} catch (ParseException exception)
		{
			Log.i("DateUtils", exception.getMessage());
		}
		return m;
	}
	
	/****
	 * 比较时分秒  type=true(time>time1 ,返回 -1 否则 1)  type=false(time>time1 ,返回 1 否则 -1)，相等或解析失败返回 0
	 * @param time
	 * @param time1
	 * @return
	 */
	public static int compareTime(String time,String time1 ,boolean type)
	{
		int m = 0;
		SimpleDateFormat df = new SimpleDateFormat(UTC_TIME_FORMAT);
		try
		{
			Date dt1 = df.parse(time);
			Date dt2 = df.parse(time1);
			// type flips the sign: with type true a later time returns -1, with false it returns
			// 1.
			if (dt1.getTime() > dt2.getTime()){
				if(type){
					m = -1;
				}else{
					m = 1;
				}
			} else if (dt1.getTime() < dt2.getTime())
			{
				if(type){
					m = 1;
				}else{
					m = -1;
				}
			}
		} catch (ParseException exception)
		{
			Log.e("DateUtils", exception.getMessage());
		}
		return m;
	}
	
	/***
	 * 根据日期的时间获得long型的时间
	 * @param time
	 * @return
	 */
	public static long getLongTimeFromDate(String time){
		long times = 0;
		SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_DATEMINITE_FORMAT);
		try {
			// Input must be yyyy-MM-dd HH:mm; any failure prints the message and returns 0.
			Date date = (Date)formatter.parse(time);
			times = date.getTime();
		} catch (Exception e) {
			System.out.println(e.getMessage());
		} 
		return times;
	}
	
	/***
	 * 根据格式化分钟数据获取时间
	 * @param dateString
	 * @return
	 */
	public static String formatMinite(String dateString){
		String result = "";
		SimpleDateFormat oldFormat1 = new SimpleDateFormat(DEFAULT_DATETIME_FORMAT);
		SimpleDateFormat toFormat  = new SimpleDateFormat(TO_TIME_FORMAT);
		try {
			// Expects seconds in the input, unlike formatMiniteNew, which expects yyyy-MM-dd
			// HH:mm; both output HH:mm.
			Date date = oldFormat1.parse(dateString);
			result = toFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/***
	 * 格式化日期转化为时间
	 * @param dateString
	 * @return
	 */
	public static String formatMiniteNew(String dateString){
		String result = "";
		SimpleDateFormat oldFormat1 = new SimpleDateFormat(DEFAULT_DATEMINITE_FORMAT);
		SimpleDateFormat toFormat  = new SimpleDateFormat(TO_TIME_FORMAT);
		try {
			Date date = oldFormat1.parse(dateString);
			result = toFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/***
	 * 获取简单的日期格式(yyyy-MM-dd ---yyMMdd) 例:120312
	 * @param dateString
	 * @return
	 */
	public static String simleDateFormatTrans(String dateString){
		String result = "";
		SimpleDateFormat oldFormat = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
		SimpleDateFormat newFormat  = new SimpleDateFormat(SIMPLE_DATE_FORMAT);
		try {
			Date date = oldFormat.parse(dateString);
			result = newFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/***
	 * 获取简单的日期格式(yyMMdd---yyyy-MM-dd) 例:2012-03-12
	 * @param dateString
	 * @return
	 */
	public static String simleDateFormat(String dateString){
		String result = "";
		// The two-digit "yy" year is resolved within the window of 80 years before and 20 years
		// after the formatter's creation.
		SimpleDateFormat oldFormat = new SimpleDateFormat(SIMPLE_DATE_FORMAT);
		SimpleDateFormat newFormat  = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
		try {
			Date date = oldFormat.parse(dateString);
			result = newFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/***
	 * 获取日期格式(yyyy-MM-dd HH:mm --- yyyy-MM-dd) 
	 * @param dateString
	 * @return
	 */
	public static String dateFormatNoTime(String dateString){
		String result = "";
		SimpleDateFormat oldFormat = new SimpleDateFormat(DEFAULT_DATEMINITE_FORMAT);
		SimpleDateFormat newFormat  = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
		try {
			Date date = oldFormat.parse(dateString);
			result = newFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/****
	 * 根据开始时间，结束时间，获取中间的舒适时间点
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public static ArrayList<String> getComfortTime(String startTime,String endTime){
		ArrayList<String> listTimes = new ArrayList<String>();
		long sTime = getLongTimeFromDate(startTime);
		long eTime  = getLongTimeFromDate(endTime);
		// Splits the span into four equal steps and emits five points including both ends, e.g.
		// 08:00 to 12:00 on one day gives 08:00, 09:00, 10:00, 11:00, 12:00; an unparseable input
		// counts as 0 ms.
		long time = (eTime-sTime)/4;
		for(int i=0;i<5;i++){
			// Each point is formatted with seconds, then re-parsed by formatMinite to keep only
			// HH:mm.
			String time1 = getDateFromLongTime(sTime+i*time);
			System.out.println("time"+time1);
			String timeNew = formatMinite(time1);
			System.out.println("timeNew"+timeNew);
			listTimes.add(timeNew);
		}
		return listTimes;
	}
	
	/***
	 * 根据证件号码判断是否是儿童（既不是成人也不是婴儿）
	 * @param cardNum
	 * @return
	 */
	public static boolean isChild(String cardNum){
		boolean isChild = false;
		// 15-character values never count as children, and neither do lengths other than 15 and
		// 18; for 18 characters, indexes 6 to 13 are read as a yyyyMMdd birth date.
		if(cardNum.length() == 15){
			isChild = false;
		}else if(cardNum.length() == 18){
			boolean isAdult = judgePersonAdult(cardNum.substring(6, 14));
			boolean isBaby = judgePersonBaby(cardNum.substring(6, 14));
			// 排除成人和婴儿
			if(!isAdult && !isBaby){
				isChild = true;
			}
		}
		return isChild;
	}
	
	/**
	 * 判断是否是婴儿
	 * 
	 * @param cardNum
	 * @return
	 */
	public static boolean isBaby(String cardNum){
		boolean isBaby = false;
		if(cardNum.length() == 15){
			isBaby = false;
		}else if(cardNum.length() == 18){
			isBaby = judgePersonBaby(cardNum.substring(6, 14));;
		}
		return isBaby;
	}
	/***
	 * 判断是否是成人
	 *
	 * @param cardNum
	 * @return
	 */
	public static boolean isAdult(String cardNum){
		// 15-character values always count as adult; lengths other than 15 and 18 return false.
		if(cardNum.length() == 15){
			// 15位属于成人
			return true;
		}else if(cardNum.length() == 18){
			String birthStr = cardNum.substring(6, 14);
			return judgePersonAdult(birthStr);
		}else{
			// 非法之身份证号码
			return false;
		}
	}
	
	/**
	 * 根据年月日来判断是否是成人
	 * 
	 * @param dateStr
	 */
	public static boolean judgePersonAdult(String dateStr) {
        boolean valid = true;
        // 首先取出月和时间
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        // Reads fixed positions, so dateStr must begin with 8 digits in yyyyMMdd order, or
        // parseInt and substring throw.
        int personYear = Integer.parseInt(dateStr.substring(0, 4));
        int personMonth = Integer.parseInt(dateStr.substring(4, 6));
        int personDay = Integer.parseInt(dateStr.substring(6, 8));
        // 如果年龄小于12岁则说明属于儿童
        if((yearNow - personYear) <= 12){
        	if((yearNow - personYear) == 12){
        			if((monthNow - personMonth) <= 0){
        				if((monthNow - personMonth) == 0){
        					if((dayOfMonthNow - personDay) < 0){
                				valid = false;
                			}
                		}else{
                			valid = false;
                		}
        			}
        	}else{
        		valid = false;
        	}
        }
        return valid;
	}
	
	/**
	 * 根据年月日来判断是否是婴儿
	 * 
	 * @param dateStr
	 */
	public static boolean judgePersonBaby(String dateStr) {
        boolean valid = true;
        // 首先取出月和时间
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        int personYear = Integer.parseInt(dateStr.substring(0, 4));
        int personMonth = Integer.parseInt(dateStr.substring(4, 6));
        int personDay = Integer.parseInt(dateStr.substring(6, 8));
        // 如果年龄小于2岁则说明属于婴儿
        if ((yearNow - personYear) >= 2) {
            if ((yearNow - personYear) == 2) {
                if ((monthNow - personMonth) >= 0) {
                    if ((monthNow - personMonth) == 0) {
                        if ((dayOfMonthNow - personDay) > 0) {
                            valid = false;
                        }
                    } else {
                        valid = false;
                    }
                }
            }else{
            	valid = false;
            }
        }
        return valid;

	}

	/**
	 * 获取前两天，后两天，当天的日期(五天)
	 * @return
	 */
	public static List<String> getSpecifiedDayAfterAndBefore5Day(){
		List<String> rString = new ArrayList<String>();
		Calendar c = Calendar.getInstance();  
	    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");  
	    Date toDate = new Date();
	    c.setTime(toDate);
	    // Walks one Calendar: +1 for tomorrow, +1 for the day after, -3 for yesterday, -1 for the
	    // day before that; the list is then filled oldest to newest with today in the middle.
	    c.add(Calendar.DATE, + 1);
	    String tomorrow = formatter.format(c.getTime());
	    c.add(Calendar.DATE, + 1);
	    String tomorrowafter = formatter.format(c.getTime());
	    c.add(Calendar.DATE, - 3);
	    String yestoday = formatter.format(c.getTime());
	    c.add(Calendar.DATE, - 1);
	    rString.add(formatter.format(c.getTime()));
	    rString.add(yestoday);
	    rString.add(formatter.format(toDate));
	    rString.add(tomorrow);
	    rString.add(tomorrowafter);
	    return rString;
	}
	
	/**
	 * 获取当前日期之后指定天数的日期
	 * @param day
	 * @return
	 */
	public static String getDayAfterXXDays(String day){
		Calendar c = Calendar.getInstance();  
	    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");  
	    Date toDate = new Date();
	    c.setTime(toDate);
	    // day must be a decimal integer string, and a negative value moves backwards; non-numeric
	    // input throws NumberFormatException.
	    c.add(Calendar.DATE, Integer.parseInt(day));
	    String _day = formatter.format(c.getTime());
	    return _day;
	}
	
	/**
	 * 判断时间是不是指定格式yyyyMMdd或yyyy-MM-dd
	 * 
	 * @param dateStr
	 * @return
	 */
	public static boolean isDate(String dateStr) {
		boolean valid = false;
		if (TextUtils.isEmpty(dateStr) == false) {
			String formatStr = null;
			if (dateStr.length() == 8) {
				formatStr = "yyyyMMdd";
			} else if (dateStr.length() == 10) {
				formatStr = "yyyy-MM-dd";
			} else {
				return valid;
			}

			SimpleDateFormat dtFormat = new SimpleDateFormat(formatStr, Locale.getDefault());
			try {
				Date date = dtFormat.parse(dateStr);
				// Re-formatting and comparing rejects values the lenient parser rolled over, e.g.
				// month 13 parses into the next year but formats differently, so the result is
				// false.
				valid = dtFormat.format(date).equals(dateStr) ;
			} catch (Exception e) {
				valid = false;
			}
		}
		return valid;
	}
	
	/**
	 * @param years 年数
	 * @return 若干年前的1月1日 (yyyy-01-01)
	 */
	public static String getDateXXYearsAgo(int years){
		// The year is the first four characters of today's yyyy-MM-dd text, e.g. years 3 subtracts
		// 3 from it and appends "-01-01".
		int y = Integer.parseInt(getNowTime(DEFAULT_DATE_FORMAT).substring(0, 4));
		return (y-years)+"-01-01";
	}
	

}
