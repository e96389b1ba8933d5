/*
 * Restarts the list load after an error. It hides the error layout and brings back the loading
 * layout with its progress view shown and its failure message hidden. It then spins the wheel and
 * calls onRefresh.
 */
package com.Quaviren.activity;

import android.view.View;

import com.jg.weixue.R;

class RetryClickListener implements View.OnClickListener {
	
	final QuavirenActivity activity;
	RetryClickListener(QuavirenActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.netErrorLayout.setVisibility(View.GONE);// 隐藏错误布局
		activity.loadingLayout.setVisibility(View.VISIBLE);// 显示刷新布局
		activity.loadingLayout.findViewById(R.id.progress_loading).setVisibility(
				View.VISIBLE);
		activity.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(
				View.GONE);
	
		activity.progressWheel.spin(); // 旋转
		activity.onRefresh();
	}
}
