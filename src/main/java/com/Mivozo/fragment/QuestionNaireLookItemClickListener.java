/*
 * Opens the detail screen in viewing mode for the tapped questionnaire, passing its report id,
 * result id and title from the fragment's result list at the same position.
 */
package com.Mivozo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.Mivozo.activity.NewOnlineTestDetailActivity;

class QuestionNaireLookItemClickListener implements AdapterView.OnItemClickListener {
    final QuestionNaireLookFragment fragment;

    QuestionNaireLookItemClickListener(QuestionNaireLookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Any exception while reading the row or starting the screen is caught and reported with a
        // toast asking the user to check the network.
        try {
            Intent intent = new Intent(this.fragment.getActivity(), NewOnlineTestDetailActivity.class);
            intent.putExtra("ReportId", this.fragment.result.get(position).getReportId());
            intent.putExtra("ResultId", this.fragment.result.get(position).getResultId());
            intent.putExtra("name", this.fragment.result.get(position).getTitle());
            intent.putExtra("urlLastParam", "1");
            // The exam extra is look here. The answering listener passes exam instead and starts
            // its screen for a result.
            intent.putExtra("exam", "look");
            this.fragment.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.fragment.getActivity(), "请检查网络状态", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
