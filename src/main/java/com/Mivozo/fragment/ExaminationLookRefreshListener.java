/*
 * Turns pull gestures on the look list into fetches through getExamination. Pulling down restarts
 * at page 0 with isLoading set, and pulling up advances pageIndex with isLoading cleared.
 */
package com.Mivozo.fragment;

import android.text.format.DateUtils;

import com.Utils.pulltofresh.PullToRefreshBase;

class ExaminationLookRefreshListener implements PullToRefreshBase.OnRefreshListener2 {


    final ExaminationLookFragment examinationLookFragment;

    ExaminationLookRefreshListener(ExaminationLookFragment examinationLookFragment) {

        this.examinationLookFragment = examinationLookFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // isLoading true tells the handler to replace the rows rather than append to them.
        examinationLookFragment.pageIndex = 0;
        examinationLookFragment.isLoading = true;

        String label = DateUtils.formatDateTime(examinationLookFragment.getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // 下拉刷新
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        examinationLookFragment.getExamination();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Incremented before the fetch; the handler steps it back if the page comes back null,
        // e.g. 2 becomes 3 and then returns to 2.
        examinationLookFragment.pageIndex++;
        examinationLookFragment.isLoading = false;
        examinationLookFragment.getExamination();

    }
}
