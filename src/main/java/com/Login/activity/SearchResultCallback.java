/*
 * Receives one page of search results. The Base64 body is decoded to UTF-8 and parsed into course
 * entities stored on the activity. The activity's handler then gets message 0 for a usable page or
 * message 1 for anything else. A transport failure skips the handler: it hides the loading views
 * directly and shows a network toast.
 */
package com.Login.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.TelroFen.entity.OSCourseListEntity;
import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.ParseUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

class SearchResultCallback extends RequestCallBack {
  final PPSearchResultActivity searchActivity;

  SearchResultCallback( PPSearchResultActivity searchActivity ) {
    this.searchActivity = searchActivity;
  }

  @Override
  public void onSuccess(ResponseInfo responseInfo) {
    try {
      byte[] decode = Base64.decode(responseInfo.result.toString());
      String decodeData = new String(decode, "utf-8");
      AppLog.e("onSuccess", decodeData);
      searchActivity.courseData = ParseUtils.getCourseListEntity(decodeData);
      // Message 1 covers a null parse, an empty parse, and a first entity that carries error text;
      // the handler tells these cases apart by inspecting courseData again.
      if(searchActivity.courseData == null || searchActivity.courseData.size() == 0 || !TextUtils.isEmpty(
          ((OSCourseListEntity) searchActivity.courseData.get(0)).getError() )) {
        searchActivity.mHandler.sendEmptyMessage(1);
      } else {
        searchActivity.mHandler.sendEmptyMessage(0);
      }
    } catch(Exception e) {
      e.printStackTrace();
      searchActivity.mHandler.sendEmptyMessage(1);
    }
  }

  @Override
  public void onFailure(HttpException error, String msg) {
    searchActivity.loadingLayout.setVisibility(View.GONE);
    searchActivity.progressWheel.stopSpinning();
    searchActivity.stopListRefreshing();
    Toast.makeText(searchActivity,
        searchActivity.getResources().getString(R.string.net_not_good),
        Toast.LENGTH_SHORT).show();
  }
}
