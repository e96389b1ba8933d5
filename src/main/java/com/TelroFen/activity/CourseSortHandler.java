/*
 * Updates the category list of the course sort screen from messages posted by CourseSortCallback.
 * Every message first updates the refresh time and hides the progress view. Message 0 merges
 * loadedCategories into the displayed categories and sets whether more can be pulled. Message 1
 * reports an empty or error reply.
 */
package com.TelroFen.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jg.weixue.R;
import com.jg.weixue.model.Category;

class CourseSortHandler extends Handler {
    final OSCourseSortActivity activity;

    CourseSortHandler(OSCourseSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.updateRefreshTime();
        activity.progressLayout.setVisibility(View.GONE);
        activity.progressWheel.stopSpinning();
        switch (msg.what) {
            case 0: // load data successfully
                // Pull-to-load-more stays on only when a page holds at least 10 categories. A
                // shorter page, e.g. 7 entries, is treated as the last one and also turns off the
                // footer divider.
                if (activity.loadedCategories.size() >= 10) {
                    activity.listView.setPullLoadEnable(true);
                    activity.listView.setFooterDividersEnabled(true);
                } else {
                    activity.listView.setPullLoadEnable(false);
                    activity.listView.setFooterDividersEnabled(false);
                }
                // Page 1 replaces the shown categories and other pages are appended. page itself
                // is not changed here.
                if (activity.page == 1) {
                    activity.categories.clear();
                }
                activity.categories.addAll(activity.loadedCategories);
                // The adapter reads the categories list, so it must be told the list changed after
                // the merge.
                activity.adapter.notifyDataSetChanged();
                break;

            case 1: // load data failure
                if (activity.loadedCategories != null) {
                    // An empty reply means there is nothing more to load, so pull-to-load is
                    // switched off along with the toast.
                    if (activity.loadedCategories.size() == 0) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_more_info), Toast.LENGTH_SHORT).show();
                        activity.listView.setPullLoadEnable(false);
                        activity.listView.setFooterDividersEnabled(false);
                    } else {
                        if (activity.loadedCategories.size() != 0) {
                            if (!TextUtils.isEmpty(((Category) activity.loadedCategories.get(0)).getError())) {
                                Toast.makeText(activity, ((Category) activity.loadedCategories.get(0)).getError(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    // A null list is reported with the poor-network text.
                    Toast.makeText(activity, activity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
