/*
 * Maps pull gestures on the exam list to getExamination calls. Pulling down restarts at page 0
 * with isLoading set, so the handler replaces the rows. Pulling up moves to the next page with
 * isLoading cleared, so the rows are appended.
 */
package com.Mivozo.fragment;

import android.text.format.DateUtils;

import com.Utils.pulltofresh.PullToRefreshBase;

class ExaminationRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    final ExaminationFragment examinationFragment;

    ExaminationRefreshListener(ExaminationFragment examinationFragment) {

        this.examinationFragment = examinationFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        examinationFragment.pageIndex = 0;
        examinationFragment.isLoading = true;

        String label = DateUtils.formatDateTime(examinationFragment.getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils
                .FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // 下拉刷新
        examinationFragment.scrollView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        examinationFragment.getExamination();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Incremented before the fetch; a null page makes the handler decrement it again, e.g. 1
        // becomes 2 and then returns to 1.
        examinationFragment.pageIndex++;
        examinationFragment.isLoading = false;
        examinationFragment.getExamination();

    }


}
