/*
 * Handles message 0 after a shelf load. If a book arrived, it toasts the book's error or shows the
 * details, then hides the loading layer. If no book arrived, it shows a failure panel with a retry
 * listener.
 */
package com.Mivozo.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Utils.UIUtils;
import com.jg.weixue.R;

class BookShelfContentHandler extends Handler {

	BookShelfContentHandler(BookShelfContentActivity activity){
		shelfActivity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 0:
			if(shelfActivity.book != null){
				// A loaded book that carries error text is toasted for 1500 ms instead of having
				// its details shown.
				if(!TextUtils.isEmpty(shelfActivity.book.getError())){
					
					UIUtils.showToast(shelfActivity, shelfActivity.book.getError(), 1500);
					
				}else{
					shelfActivity.showDetail();
				}
				shelfActivity.loadingLayout.setVisibility(View.GONE);
				//hide progressbar
				shelfActivity.progressWheel.stopSpinning();
			}else{
				// A null book keeps loadingLayout visible but swaps the spinner for the failure
				// message.
				shelfActivity.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
				shelfActivity.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
				((TextView)shelfActivity.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText("相关详情暂时无法获得");
				shelfActivity.bindRetryListener();
			}
			break;
		}
	}
	
	final BookShelfContentActivity shelfActivity;
}
