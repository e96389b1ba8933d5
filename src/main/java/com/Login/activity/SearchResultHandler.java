/*
 * Applies a search reply to the results screen on the main thread. Every message first stops the
 * list refresh and hides the loading views. Message 0 merges courseData into pendingCourses and
 * the adapter, then advances pageNum. Message 1 chooses between a network toast, an empty-result
 * panel, a no-more-data toast or the server's error text. pendingCourses is the list the item
 * click listener indexes into, so it is kept in step with the adapter here.
 */
package com.Login.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.TelroFen.entity.OSCourseListEntity;
import com.jg.weixue.R;

class SearchResultHandler extends Handler {
  final PPSearchResultActivity searchActivity;

  SearchResultHandler( PPSearchResultActivity searchActivity ) {
    this.searchActivity = searchActivity;
  }

  @Override
  public void handleMessage(Message msg) {
    searchActivity.stopListRefreshing();
    searchActivity.loadingLayout.setVisibility(View.GONE);
    searchActivity.progressWheel.stopSpinning();
    switch(msg.what) {
      case 0:
        // Page 0 replaces both lists and later pages append. For example, the first success at
        // pageNum 0 replaces and leaves pageNum at 1, so the next success appends.
        if(searchActivity.pageNum == 0) {
          searchActivity.pendingCourses.clear();
          searchActivity.pendingCourses.addAll(searchActivity.courseData);
          searchActivity.resultAdapter.setList(searchActivity.courseData);
        } else {
          searchActivity.pendingCourses.addAll(searchActivity.courseData);
          searchActivity.resultAdapter.appendList(searchActivity.courseData);
        }
        searchActivity.pageNum++;
        break;
      case 1:
        if(searchActivity.courseData == null) {
          Toast.makeText(searchActivity,
              searchActivity.getResources().getString(R.string.net_not_good),
              Toast.LENGTH_SHORT).show();
        } else if(searchActivity.courseData.size() == 0) {
          // If nothing is loaded yet, the whole screen shows the failure panel; otherwise the
          // results already shown stay and a toast says there is no more.
          if(searchActivity.pendingCourses.size() == 0) {
            searchActivity.loadingLayout.setVisibility(View.VISIBLE);
            searchActivity.loadingLayout.findViewById(R.id.progress_loading)
                .setVisibility(View.GONE);
            searchActivity.loadingLayout.findViewById(R.id.msg_get_fail_lin)
                .setVisibility(View.VISIBLE);
            ((TextView) searchActivity.loadingLayout.findViewById(
                R.id.msg_get_fail_reason)).setText("暂无相关信息");
          } else {
            Toast.makeText(searchActivity,
                searchActivity.getResources()
                    .getString(R.string.no_more_info),
                Toast.LENGTH_SHORT).show();
          }
          // Both empty cases turn off pull-to-load, so no further page is requested.
          searchActivity.resultListView.setPullLoadEnable(false);
          searchActivity.resultListView.setFooterDividersEnabled(false);
        } else if(searchActivity.courseData.size() != 0
            && !TextUtils.isEmpty(((OSCourseListEntity) searchActivity.courseData.get(0))
            .getError())) {
          Toast.makeText(
              searchActivity,
              ((OSCourseListEntity) searchActivity.courseData.get(0)).getError(),
              Toast.LENGTH_SHORT).show();
        }
        break;
    }

  }
}
