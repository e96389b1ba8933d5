/*
 * Restarts the initial questionnaire load from the failure row: it shows the spinner again, hides
 * the failure row and calls loadData on the fragment.
 */
package com.Mivozo.fragment;

import android.view.View;

import com.jg.weixue.R;

class QuestionNaireRetryListener implements View.OnClickListener {
    final QuestionNaireFragment questionNaireFragment;

    QuestionNaireRetryListener(QuestionNaireFragment questionNaireFragment) {

        this.questionNaireFragment = questionNaireFragment;
    }

    @Override
    public void onClick(View v) {

        questionNaireFragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.VISIBLE);
        questionNaireFragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.GONE);
        // Called last, so the spinner is already visible when loadData starts.
        questionNaireFragment.loadData();
    }
}
