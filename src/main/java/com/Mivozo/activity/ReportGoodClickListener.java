/*
 * Opens the good-report screen. It passes a fixed title as the "name" extra and the marker value
 * "good" under the "good" key.
 */
package com.Mivozo.activity;

import android.content.Intent;
import android.view.View;

class ReportGoodClickListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportGoodClickListener(ReportActivity reportactivity) {
        activity = reportactivity;
    }

    public void onClick(View view) {
        activity.startActivity((new Intent(activity, com.Mivozo.activity.ReportGoodActivity.class)).putExtra("name", "\u6700\u4F73\u8BC4\u4EF7\u8BFE\u7A0B\u7EDF\u8BA1\u62A5\u8868").putExtra("good", "good"));
    }
}
