/*
 * Runs the first load of viewable questionnaires, writing the reply straight into the fragment's
 * result list and then sending message 0 to the handler with no delay.
 */
package com.Mivozo.fragment;

import com.AlroRio.GetUserInfoForNew;

class QuestionNaireLookLoadTask implements Runnable {
    final QuestionNaireLookFragment fragment;

    QuestionNaireLookLoadTask(QuestionNaireLookFragment questionNaireLookFragment) {
        this.fragment = questionNaireLookFragment;
    }

    @Override
    public void run() {
        this.fragment.result = this.fragment.bookCityService.getLookQuestionNaire(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(), "", String.valueOf(this.fragment.pageIndex), String.valueOf(this.fragment.pageSize));
        this.fragment.mHandler.sendEmptyMessage(0);
    }
}
