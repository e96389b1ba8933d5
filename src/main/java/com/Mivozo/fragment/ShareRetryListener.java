/*
 * Retries loading shares after a failure by showing the loading row, hiding the failure row and
 * then calling the fragment's loadShares.
 */
package com.Mivozo.fragment;

import android.view.View;

import com.jg.weixue.R;

class ShareRetryListener implements View.OnClickListener {
    final ShareFragment fragment;

    ShareRetryListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.progressView.findViewById(R.id.msg_loding_lin).setVisibility(View.VISIBLE);
        this.fragment.progressView.findViewById(R.id.msg_get_fail_lin).setVisibility(View.GONE);
        this.fragment.loadShares();
    }
}
