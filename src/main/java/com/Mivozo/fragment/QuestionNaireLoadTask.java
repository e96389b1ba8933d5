/*
 * Fetches one page of questionnaires for the current user into new_result, then sends message 1 to
 * the fragment's handler, with a delay when the fetch is a refresh.
 */
package com.Mivozo.fragment;

import com.AlroRio.GetUserInfoForNew;

class QuestionNaireLoadTask implements Runnable {
    final QuestionNaireFragment fragment;

    QuestionNaireLoadTask(QuestionNaireFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        long starTime = System.currentTimeMillis();
        this.fragment.new_result = this.fragment.bookCityService.getQuestionNaire(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(), "", String.valueOf(this.fragment.pageIndex), String.valueOf(this.fragment.pageSize));
        // A pull-down refresh reports back no sooner than two seconds after it started
        if (this.fragment.isLoading) {
            if (System.currentTimeMillis() - starTime >= 2000) {
                this.fragment.mHandler.sendEmptyMessage(1);
            } else {
                // The delay counts from now, so a fetch that took 500 ms reaches the handler about
                // 2500 ms after it started.
                this.fragment.mHandler.sendEmptyMessageDelayed(1, 2000);
            }
        } else {
            // A pull-up page is reported at once, with no minimum wait.
            this.fragment.mHandler.sendEmptyMessage(1);
        }
    }
}
