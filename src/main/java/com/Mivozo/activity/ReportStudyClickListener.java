/*
 * Opens the study report screen with a fixed title as "name" and "study" under the "test" key. The
 * value "study" separates this entry from the test-report rows, which send "test".
 */
package com.Mivozo.activity;

import android.content.Intent;
import android.view.View;

class ReportStudyClickListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportStudyClickListener(ReportActivity reportactivity) {
        activity = reportactivity;
    }

    public void onClick(View view) {
        activity.startActivity((new Intent(activity, com.Mivozo.activity.ReportStudyActivity.class)).putExtra("name", "\u70ED\u95E8\u8BFE\u7A0B\u7EDF\u8BA1\u62A5\u8868").putExtra("test", "study"));
    }
}
