/*
 * Opens the test report list screen without any extras.
 */
package com.Mivozo.activity;

import android.content.Intent;
import android.view.View;

class ReportTestClickListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportTestClickListener(ReportActivity reportactivity) {
        activity = reportactivity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity, com.Mivozo.activity.ReportTestActivity.class));
    }
}
