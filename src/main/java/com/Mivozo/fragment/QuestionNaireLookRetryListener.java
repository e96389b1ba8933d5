/*
 * Retries the first load after a failure by showing the progress row, hiding the failure row and
 * calling the fragment's loadData again.
 */
package com.Mivozo.fragment;

import android.view.View;

import com.jg.weixue.R;

class QuestionNaireLookRetryListener implements View.OnClickListener {
    final QuestionNaireLookFragment fragment;

    QuestionNaireLookRetryListener(QuestionNaireLookFragment questionNaireLookFragment) {
        this.fragment = questionNaireLookFragment;
    }

    @Override
    public void onClick(View arg0) {
        this.fragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.VISIBLE);
        this.fragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.GONE);
        this.fragment.loadData();
    }
}
