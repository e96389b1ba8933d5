/*
 * Handles the reload button on the failure panel. It shows the progress view again, hides the
 * failure panel and calls loadShares to fetch again.
 */
package com.Mivozo.fragment;

import android.view.View;

import com.jg.weixue.R;

class BookShareRetryClickListener implements View.OnClickListener {

                final BookShareFragment fragment;

     BookShareRetryClickListener(BookShareFragment fragment0)
    {
        fragment = fragment0;
    }
            @Override
            public void onClick(View v) {
                fragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.VISIBLE);
                fragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.GONE);
                fragment.loadShares();
            }
}
