/*
 * Marks a fragment as an analytics page between onResume and onPause, named by fragmentName; a
 * null name skips both calls, and unlike the activity base no session onResume/onPause calls are
 * made here.
 */
package com.BravaRo;

import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

/**
 * 统计fragment界面
 * 
 */
public abstract class StatisticalBaseFragment extends Fragment {
	
	/** 页面名字 */
	protected String fragmentName; 
	@Override
	public void onResume() {
		super.onResume();
		if(fragmentName!=null){
			//FRAGMENT
			MobclickAgent.onPageStart(fragmentName);  
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if(fragmentName!=null){
			//FRAGMENT
			MobclickAgent.onPageEnd(fragmentName);  
		}
	}
	
}
