/*
 * Runs after ProductDetailLoader finishes and reads the book it stored on the activity; only
 * message 0 is handled. A non-null book hides the loading layout and stops the spinner, then shows
 * either its error text as a toast or the detail pages. A null book keeps the layout, swaps its
 * spinner for the failure text and binds the retry button.
 */
package com.Mivozo.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Utils.UIUtils;
import com.jg.weixue.R;

class ProductDetailHandler extends Handler {

	ProductDetailHandler(ProductDetailActivity activity){
		detailActivity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 0:
			if(detailActivity.book != null){
				if(!TextUtils.isEmpty(detailActivity.book.getError())){
					UIUtils.showToast(detailActivity, detailActivity.book.getError(), 1500);
				}else{
					detailActivity.showDetail();
				}
				detailActivity.loadingLayout.setVisibility(View.GONE);
				detailActivity.progressWheel.stopSpinning();
			}else{
				detailActivity.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
				detailActivity.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
				((TextView)detailActivity.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText("相关详情暂时无法获得");
				detailActivity.bindRetryListener();
			}
			break;
		}
	}
	
	final ProductDetailActivity detailActivity;
}
