/*
 * Handles the category-list request for the course sort screen. A successful reply is
 * Base64-decoded, parsed into categories stored on the activity, and then checked. A null or empty
 * list, or a first entry carrying an error, posts message 1. Otherwise message 0 is posted, and
 * the handler updates the list. A network failure is handled here: the progress view is hidden,
 * the wheel stopped, the refresh time updated and a poor-network toast shown.
 */
package com.TelroFen.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.ParseUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;
import com.jg.weixue.model.Category;

import java.io.UnsupportedEncodingException;

class CourseSortCallback extends RequestCallBack {
    final OSCourseSortActivity activity;

    CourseSortCallback(OSCourseSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo info) {
        try {
            byte[] decode = Base64.decode(info.result.toString());
            String result = new String(decode, "utf-8");
            AppLog.e("onSuccess", result);
            // The parsed page is kept on the activity because the handler and the item click
            // listener both read loadedCategories afterwards.
            activity.loadedCategories = ParseUtils.parseCategoryList(result);

            // 判断数据是否有效
            if (activity.loadedCategories == null || activity.loadedCategories.size() == 0
                    || !TextUtils.isEmpty(((Category) activity.loadedCategories.get(0)).getError())) {
                // The server reports errors in the error field of the first entry, so only index 0
                // is inspected.
                activity.handler.sendEmptyMessage(1);
            } else {
                activity.handler.sendEmptyMessage(0);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // No message is posted on failure, so the progress UI is cleared here rather than in the
        // handler.
        activity.progressLayout.setVisibility(View.GONE);
        activity.progressWheel.stopSpinning();
        activity.updateRefreshTime();
        Toast.makeText(activity, activity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
    }
}
