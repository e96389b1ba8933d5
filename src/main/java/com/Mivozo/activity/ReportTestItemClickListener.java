/*
 * Opens the study report screen for the tapped test report row. It passes that row's report id and
 * title, type "0", and "test" under the "test" key. The row position indexes the activity's result
 * list directly, so the list must follow the adapter's order.
 */
package com.Mivozo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ReportTestItemClickListener implements AdapterView.OnItemClickListener {
    final ReportTestActivity activity;

    ReportTestItemClickListener(ReportTestActivity reporttestactivity) {
        activity = reporttestactivity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        activity.startActivity((new Intent(activity, com.Mivozo.activity.ReportStudyActivity.class)).putExtra("ReportId", activity.result.get(i).getReportId()).putExtra("type", "0").putExtra("name", activity.result.get(i).getTitle()).putExtra("test", "test"));
    }
}
