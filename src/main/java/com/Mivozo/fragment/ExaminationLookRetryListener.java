/*
 * Restarts the initial load from the failure row: it shows the spinner again, hides the failure
 * row and calls loadData on the look fragment.
 */
package com.Mivozo.fragment;

import android.view.View;

import com.jg.weixue.R;

class ExaminationLookRetryListener implements View.OnClickListener {
    final ExaminationLookFragment examinationLookFragment;

    ExaminationLookRetryListener(ExaminationLookFragment examinationLookFragment) {

        this.examinationLookFragment = examinationLookFragment;
    }

    @Override
    public void onClick(View v) {

        // The spinner is shown before loadData, so the wait is visible from the start.
        examinationLookFragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.VISIBLE);
        examinationLookFragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.GONE);
        examinationLookFragment.loadData();
    }
}
