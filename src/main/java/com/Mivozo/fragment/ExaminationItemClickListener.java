/*
 * Handles a tap on an exam row: it clears that exam's id from the pending push ids, then opens the
 * exam detail screen or reports that the exam has not started. The id is cleared only when the
 * push manager list has more than three entries and the entry at index 2 lists the tapped report
 * id. In that case the id is removed, the count is updated, and a rebuilt four-entry list is
 * stored both in memory and through saveJPushLocalizeManagerToSqlite. Once no ids remain, a
 * JPUSH_ACTION broadcast with MsgTag 8 is sent. The tapped position is kept in currentPage, which
 * the handler's message 3 uses to remove that row.
 */
package com.Mivozo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.Mivozo.JpushMsg.JPushLocalizeManager;
import com.Mivozo.activity.OnlineTestDetailActivity;
import com.jg.weixue.model.Examination;

import java.util.LinkedList;
import java.util.List;

class ExaminationItemClickListener implements AdapterView.OnItemClickListener {
    final ExaminationFragment examinationFragment;

    ExaminationItemClickListener(ExaminationFragment examinationFragment) {

        this.examinationFragment = examinationFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Examination ex = examinationFragment.result.get(position);
        String reportId = ex.getReportId();
        List<JPushLocalizeManager> appRuntimeJPushLocalizeManager = examinationFragment.pushManager
                .getAppRuntimeJPushLocalizeManager();
        // Requires at least four entries because index 3 is read below; with exactly three entries
        // nothing is cleared.
        if (appRuntimeJPushLocalizeManager != null && appRuntimeJPushLocalizeManager.size() > 3) {
            JPushLocalizeManager jplManager = appRuntimeJPushLocalizeManager.get(2);
            List<String> productIds = jplManager.getProductIds();
            if (productIds != null && productIds.contains("" + reportId)) {
                productIds.remove("" + reportId);
                jplManager.setPushNumber(productIds.size());
                jplManager.setProductIds(productIds);
                // 按原顺序重建列表，索引 2 处放入更新后的 manager
                JPushLocalizeManager jpushManagerV1 = appRuntimeJPushLocalizeManager
                        .get(0);
                JPushLocalizeManager jpushManagerV3 = appRuntimeJPushLocalizeManager
                        .get(1);
                JPushLocalizeManager jpushManagerV5 = appRuntimeJPushLocalizeManager
                        .get(3);
                // Only indices 0 to 3 are copied, so any entry past index 3 is not carried into
                // the stored list.
                List<JPushLocalizeManager> jPushLocalizeManagerList = new
                        LinkedList<>();
                jPushLocalizeManagerList.add(jpushManagerV1);
                jPushLocalizeManagerList.add(jpushManagerV3);
                jPushLocalizeManagerList.add(jplManager);
                jPushLocalizeManagerList.add(jpushManagerV5);
                examinationFragment.pushManager.setAppRuntimeJPushLocalizeManager(jPushLocalizeManagerList);
                // 存储当前的 manager
                examinationFragment.pushManager.saveJPushLocalizeManagerToSqlite(jPushLocalizeManagerList);
                // Sent only when this tap removed the last pending id, e.g. one id left before the
                // tap and zero after it.
                if (productIds.size() <= 0) {
                    Intent intent_wn_prompt = new Intent("JPUSH_ACTION");
                    intent_wn_prompt.putExtra("MsgTag", 8);
                    examinationFragment.getActivity().sendBroadcast(intent_wn_prompt);
                }
            }
        }
        examinationFragment.adapter.notifyDataSetChanged();
        examinationFragment.currentPage = position;
        // Only exams whose getBegining is true are opened; request code 1 is what the fragment
        // gets back with the activity result when the detail screen closes.
        if (ex.getBegining()) {
            examinationFragment.intent = new Intent(examinationFragment.getActivity(), OnlineTestDetailActivity.class);
            examinationFragment.intent.putExtra("ReportId",
                    reportId);
            examinationFragment.intent.putExtra("ResultId",
                    ex.getResultId());
            examinationFragment.intent.putExtra("name", ex.getTitle());
            examinationFragment.intent.putExtra("urlLastParam", "0");
            examinationFragment.intent.putExtra("exam", "exam");

            examinationFragment.startActivityForResult(
                    examinationFragment.intent, 1);
        } else {
            Toast.makeText(examinationFragment.getActivity(), "该考试还未开始", Toast.LENGTH_SHORT)
                    .show();
        }

    }
}
