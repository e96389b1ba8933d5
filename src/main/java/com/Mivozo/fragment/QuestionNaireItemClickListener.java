/*
 * Handles a tap on a questionnaire row by removing that row's report id from the fourth push
 * entry's product ids. It then stores the updated entries in memory, saves them to SQLite and
 * opens the detail screen. When the last id is removed, it sends a JPUSH_ACTION broadcast with
 * MsgTag 7. The fragment's result list supplies the row data by position.
 */
package com.Mivozo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.Mivozo.JpushMsg.JPushLocalizeManager;
import com.Mivozo.activity.NewOnlineTestDetailActivity;

import java.util.LinkedList;
import java.util.List;

class QuestionNaireItemClickListener implements AdapterView.OnItemClickListener {
    final QuestionNaireFragment fragment;

    QuestionNaireItemClickListener(QuestionNaireFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The fourth entry (index 3) is touched only when the list holds at least four entries.
        // Ids are matched as strings, so a null report id is looked up as the text null.
        String reportId = this.fragment.result.get(position).getReportId();
        List<JPushLocalizeManager> jPushLocalizeManagers = this.fragment.pushManager.getAppRuntimeJPushLocalizeManager();
        if (jPushLocalizeManagers != null && jPushLocalizeManagers.size() > 3) {
            JPushLocalizeManager jPushLocalizeManager = jPushLocalizeManagers.get(3);
            List<String> productIds = jPushLocalizeManager.getProductIds();
            if (productIds != null && productIds.contains(new StringBuilder(String.valueOf(reportId)).append("").toString())) {
                productIds.remove(new StringBuilder(String.valueOf(reportId)).append("").toString());
                jPushLocalizeManager.setPushNumber(productIds.size());
                jPushLocalizeManager.setProductIds(productIds);
                JPushLocalizeManager m1 = jPushLocalizeManagers.get(0);
                JPushLocalizeManager m2 = jPushLocalizeManagers.get(1);
                JPushLocalizeManager m3 = jPushLocalizeManagers.get(2);
                // The list to store is rebuilt from entries 0 to 3 only, with the updated fourth
                // entry in its slot. That list is then set in memory and saved to SQLite.
                List<JPushLocalizeManager> list = new LinkedList<>();
                list.add(m1);
                list.add(m2);
                list.add(m3);
                list.add(jPushLocalizeManager);
                this.fragment.pushManager.setAppRuntimeJPushLocalizeManager(list);
                this.fragment.pushManager.saveJPushLocalizeManagerToSqlite(list);
                if (productIds.size() <= 0) {
                    Intent intent2 = new Intent("JPUSH_ACTION");
                    intent2.putExtra("MsgTag", 7);
                    this.fragment.getActivity().sendBroadcast(intent2);
                }
            }
        }
        // currentPage records the tapped row, and request code 1 lets the fragment recognise this
        // screen's result when it returns.
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.currentPage = position;
        Intent intent = new Intent(this.fragment.getActivity(), NewOnlineTestDetailActivity.class);
        intent.putExtra("ReportId", reportId);
        intent.putExtra("ResultId", this.fragment.result.get(position).getResultId());
        intent.putExtra("name", this.fragment.result.get(position).getTitle());
        intent.putExtra("urlLastParam", "1");
        intent.putExtra("exam", "exam");
        this.fragment.startActivityForResult(intent, 1);
    }
}
