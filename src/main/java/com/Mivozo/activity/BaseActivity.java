/*
 * Shared base activity: it builds a GetUserInfo for the activity on creation and formats the
 * current time through a per-thread SimpleDateFormat held in a static ThreadLocal.
 */
package com.Mivozo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import com.Mivozo.utils.GetUserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class BaseActivity extends Activity {
	protected final Activity context = this;
	protected GetUserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built after super.onCreate, so subclasses can use userInfo once their own onCreate has
		// called super.
		userInfo = new GetUserInfo(context);
	}
	@Override
    protected void onStart() {
    	super.onStart();
    }
	@Override
    protected void onStop() {
    	super.onStop();
    }
	
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance through the
     * ThreadLocal instead of sharing one.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormat = new DateFormatHolder();
	/**
	 * 获取当前系统时间
	 */
	public String getCurrentTime() {
		Date d = new Date();
		String time = dateFormat.get().format(d);
		return time;
	}

}
