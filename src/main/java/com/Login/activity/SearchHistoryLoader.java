/*
 * Background task started by loadSearchHistory that loads course-mode history. It fetches the
 * activity's DbUtils if still null, reads every History row of type "SearchFragment" in ascending
 * id order, appends them to historyList, rebinds the adapter and hides the no-history text. With
 * no rows it hides the result scroll view instead. A DbException is only printed.
 */
package com.Login.activity;

import android.view.View;

import com.Login.MyApplication;
import com.XUtils.db.sqlite.Selector;
import com.XUtils.exception.DbException;
import com.jg.weixue.model.History;

import java.util.List;

class SearchHistoryLoader implements Runnable {

    final PPSearchMainActivity activity;

    SearchHistoryLoader(PPSearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.dbUtils == null)
            activity.dbUtils = MyApplication.getInstance().getDbUtils();
        try {
            List<History> list = activity.dbUtils.findAll(Selector.from(History.class)
                    .where("type", "=", "SearchFragment").orderBy("id"));
            if (list != null && list.size() > 0) {
                activity.historyList.addAll(list);
                activity.historyAdapter.setData(activity.historyList);
                activity.historyAdapter.notifyDataSetChanged();
                activity.noHistoryText.setVisibility(View.GONE);
            } else {
                // 如果没有记录
                activity.resultScrollView.setVisibility(View.GONE);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
