/*
 * Static helpers that end an XListView's refresh and load-more states, and that switch a progress
 * layout to a failure message.
 */
package com.AlvoRia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Utils.AppLog;
import com.jg.weixue.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能：列表视图的静态工具类
 * 
 * 
 * 
 */
public class Utils {
	/**
	 * Stops refresh and load-more together, so it serves as the finish step after either kind of
	 * request; the refresh label gets the current local time as year-month-day and 24-hour time.
	 */
	public static void onLoadFinish(XListView listView){
		if(listView != null && listView instanceof XListView){
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		}else{
			// A null list is only logged; nothing is thrown and no state changes.
			AppLog.e("XListView", "XListView is null");
		}
		
	}

	/**
	 * Description: 数据获取失败时显示提示信息
	 * 
	 * @param progress_layout
	 * @param msg
	 */
	public  static  void  DataIsNull(LinearLayout progress_layout, String msg){
		// Shows the layout, hides the spinner, shows the failure row with msg as its reason, and
		// hides the reload button, so no retry is offered here.
		if (progress_layout != null) {
			progress_layout.setVisibility(View.VISIBLE);
			progress_layout.findViewById(R.id.progress_loading).setVisibility(
					View.GONE);
			progress_layout.findViewById(R.id.msg_get_fail_lin).setVisibility(
					View.VISIBLE);
			((TextView) progress_layout.findViewById(R.id.msg_get_fail_reason))
					.setText(msg);
			progress_layout.findViewById(R.id.msg_get_fail_afresh_load)
					.setVisibility(View.GONE);
		} else {
			AppLog.e("ProgressLayout", "progress_layout is null");
		}
	}
}
