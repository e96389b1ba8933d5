/*
 * Turns pull-to-refresh gestures on the questionnaire list into fetches. Pulling down restarts at
 * page zero with isLoading set, so the result replaces the list. Pulling up moves to the next page
 * with isLoading cleared.
 */
package com.Mivozo.fragment;

import android.text.format.DateUtils;

import com.Utils.pulltofresh.PullToRefreshBase;

class QuestionNaireRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final QuestionNaireFragment fragment;

    QuestionNaireRefreshListener(QuestionNaireFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.pageIndex = 0;
        this.fragment.isLoading = true;
        // The label is stamped with the current time, using the fixed DateUtils flag value passed
        // here.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(this.fragment.getActivity(), System.currentTimeMillis(), 524305));
        this.fragment.getExamination();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        this.fragment.pageIndex++;
        this.fragment.isLoading = false;
        this.fragment.getExamination();
    }
}
