/*
 * Opens the detail screen in look mode for a tapped paper. It passes the paper's report id, result
 * id and title, with urlLastParam 0 and exam set to look.
 */
package com.Mivozo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.Mivozo.activity.OnlineTestDetailActivity;

class ExaminationLookItemClickListener implements AdapterView.OnItemClickListener {
    final ExaminationLookFragment examinationLookFragment;

    ExaminationLookItemClickListener(ExaminationLookFragment examinationLookFragment) {

        this.examinationLookFragment = examinationLookFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Any exception while reading the row or starting the screen is caught and reported with a
        // check-network toast plus a stack trace. This covers, for example, a position past the
        // end of result or a null result.
        try {

            examinationLookFragment.startActivity(new Intent(examinationLookFragment.getActivity(),
                    OnlineTestDetailActivity.class)
                    .putExtra("ReportId",
                            examinationLookFragment.result.get(position).getReportId())
                    .putExtra("ResultId",
                            examinationLookFragment.result.get(position).getResultId())
                    .putExtra("name", examinationLookFragment.result.get(position).getTitle())
                    .putExtra("urlLastParam", "0")
                    .putExtra("exam", "look"));
        } catch (Exception e) {
            Toast.makeText(examinationLookFragment.getActivity(), "请检查网络状态", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
