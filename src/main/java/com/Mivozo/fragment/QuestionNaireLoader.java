/*
 * Fetches the first page of questionnaires for the current user with the fragment's pageIndex and
 * pageSize. It stores the list in result and posts message 0, so the questionnaire handler renders
 * it or shows the failure row.
 */
package com.Mivozo.fragment;

import com.AlroRio.GetUserInfoForNew;

class QuestionNaireLoader implements Runnable {
    final QuestionNaireFragment questionNaireFragment;

    QuestionNaireLoader(QuestionNaireFragment questionNaireFragment) {

        this.questionNaireFragment = questionNaireFragment;
    }

    @Override
    public void run() {
        questionNaireFragment.result = questionNaireFragment.bookCityService.getQuestionNaire(GetUserInfoForNew
                        .getUserId(),
                GetUserInfoForNew.getSId(), "", String.valueOf(questionNaireFragment.pageIndex),
                String.valueOf(questionNaireFragment.pageSize));
        questionNaireFragment.mHandler.sendEmptyMessage(0);
    }
}
