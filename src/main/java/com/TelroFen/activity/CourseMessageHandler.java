/*
 * Applies background load results to OSCourseActivity on the main thread. Every message first
 * clears the loading state: refresh is finished, the progress views are hidden and isRequesting is
 * reset. The handler then acts on what: 0 merges activity.loadedItems into the tab that arg1
 * picks, 1 reports an empty or failed load, 2 redraws the list, and 3 lowers one item's browse
 * count. Each tab has its own backing list and page counter, and loadedItems must be filled before
 * 0 or 1 is sent.
 */
package com.TelroFen.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.TelroFen.entity.OSCourseListEntity;
import com.jg.weixue.R;

class CourseMessageHandler extends Handler {
	final OSCourseActivity activity;
	
	CourseMessageHandler(OSCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.finishLoading();
		activity.progressLayout.setVisibility(View.GONE);
		activity.progressWheel.stopSpinning();
		activity.isRequesting = false;
		activity.mainNetErrorLayout.setVisibility(View.GONE);
			switch (msg.what) {
			case 0:
				// In arg1, 1, 2 and 3 pick the new, comment and evaluation lists. Page 1 replaces
				// both the list and the adapter contents, and later pages append. The counter then
				// advances, so after the first load the page is 2 and the next load appends.
				switch (msg.arg1) {
				case 1:
					if (activity.newPage==1) {
						activity.newCourses.clear();
						activity.newCourses.addAll(activity.loadedItems);
						activity.adapter.setList(activity.loadedItems);
					} else {
						activity.newCourses.addAll(activity.loadedItems);
						activity.adapter.appendList(activity.loadedItems);
					}
					activity.newPage++;
					break;

				case 2:
					if (activity.commentPage==1) {
						activity.commentCourses.clear();
						activity.commentCourses.addAll(activity.loadedItems);
						activity.adapter.setList(activity.loadedItems);
					} else {
						activity.commentCourses.addAll(activity.loadedItems);
						activity.adapter.appendList(activity.loadedItems);
					}
					activity.commentPage++;
					break;

				case 3:
					if (activity.evaluationPage==1) {
						activity.evaluationCourses.clear();
						activity.evaluationCourses.addAll(activity.loadedItems);
						activity.adapter.setList(activity.loadedItems);
					} else {
						activity.evaluationCourses.addAll(activity.loadedItems);
						activity.adapter.appendList(activity.loadedItems);
					}
					activity.evaluationPage++;
					break;
				}
				break;

			case 1:
				// A null loadedItems means the request failed, and an empty list means there is no
				// more data. Otherwise a toast appears only if the first item carries a non-empty
				// error.
				if (activity.loadedItems!=null) {
					if (activity.loadedItems.size()==0) {
						Toast.makeText(activity.context, activity.getResources().getString(R.string.no_more_info), Toast.LENGTH_SHORT).show();
					} else if(activity.loadedItems.size()!=0 && !TextUtils.isEmpty(activity.loadedItems.get(0).getError())){
						Toast.makeText(activity.context, activity.loadedItems.get(0).getError(), Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(activity.context, activity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
				}
				break;
			case 2:
				activity.adapter.notifyDataSetChanged();
				break;
			case 3:
				int position = msg.arg1;
				OSCourseListEntity entity = activity.adapter.getList().get(position);
				// The count is kept as a string, so "5" becomes "4". A non-numeric value makes
				// parseInt throw, and arg1 must be a valid adapter position.
				int browseCount = Integer.parseInt(entity.getBrowsenum())-1;
				entity.setBrowsenum(browseCount + "");
				activity.adapter.notifyDataSetChanged();
				break;
			}
	}
}
