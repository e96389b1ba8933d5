/*
 * Opens the hot-report screen. It passes a fixed title as the "name" extra and the marker value
 * "hot" under the "hot" key.
 */
package com.Mivozo.activity;

import android.content.Intent;
import android.view.View;

class ReportHotClickListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportHotClickListener(ReportActivity reportactivity) {
        activity = reportactivity;
    }

    public void onClick(View view) {
        activity.startActivity((new Intent(activity, com.Mivozo.activity.ReportHotActivity.class)).putExtra("name", "\u6700\u591A\u8BC4\u8BBA\u8BFE\u7A0B\u7EDF\u8BA1\u62A5\u8868").putExtra("hot", "hot"));
    }
}
