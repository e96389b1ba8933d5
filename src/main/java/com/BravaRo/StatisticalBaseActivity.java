/*
 * Reports analytics page start and end for every activity that extends this class, keyed by the
 * activityName a subclass assigns. While activityName is null at resume or pause, no analytics
 * calls are made for that activity.
 */
package com.BravaRo;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

public abstract class StatisticalBaseActivity extends Activity {
	/** 页面名字 */
	protected String activityName; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置手动采集
		MobclickAgent.openActivityDurationTrack(false); 
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(activityName!=null){
			//ACTIVITY
			MobclickAgent.onPageStart(activityName);  
			MobclickAgent.onResume(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(activityName!=null){
			//ACTIVITY
			MobclickAgent.onPageEnd(activityName);  
			MobclickAgent.onPause(this);
		}
	}
}
