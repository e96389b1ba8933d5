/*
 * Shows the outcome of a practice-list load. Every message first ends the loading state and stops
 * the spinner. Code 0 then fills the adapter from fragment.practices, and code 1 shows the empty
 * panel.
 */
package com.Mivozo.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.jg.weixue.R;

class CoursePracticeHandler extends Handler {

      final CoursePracticeFragment fragment;

        CoursePracticeHandler(CoursePracticeFragment fragment0)
        {
            fragment = fragment0;
        }

                    @Override
                    public void handleMessage(Message msg) {
                        // Runs before the switch, so any code, including unknown ones, ends the
                        // loading state.
                        fragment.finishLoading();
                        fragment.progressWheel.stopSpinning();
                        switch (msg.what) {
                            case 0:
                                fragment.loadingLayout.setVisibility(View.GONE);
                                fragment.adapter.setCoursePractices(fragment.practices);
                                // Load-more and footer dividers are enabled only for a full first
                                // page. For example, 12 practices enable them, while 8 leave them
                                // as they were.
                                if (fragment.practices.size() >= 10) {
                                    fragment.listView.setPullLoadEnable(true);
                                    fragment.listView.setFooterDividersEnabled(true);
                                }

                                break;
                            case 1:
                                // Code 1 means there are no practices, so paging is turned off and
                                // the failure panel shows a no-practices message.
                                fragment.listView.setPullLoadEnable(false);
                                fragment.listView.setFooterDividersEnabled(false);
                                fragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                                fragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
                                ((TextView) fragment.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText("暂无练习");

                                break;
                        }
                    }
          }
