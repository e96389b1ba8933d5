/*
 * The FragmentActivity twin of StatisticalBaseActivity: reports analytics page start and end for
 * the activityName a subclass assigns; a null name skips the calls.
 */
package com.BravaRo;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

public abstract class StatisticalBaseFragmentActivity extends FragmentActivity {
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
			MobclickAgent.onPageStart(activityName);
			MobclickAgent.onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(activityName!=null){
			MobclickAgent.onPageEnd(activityName);
			MobclickAgent.onPause(this);
		}
	}
}
