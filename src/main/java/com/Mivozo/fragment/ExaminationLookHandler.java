/*
 * Applies fetched lists of viewable papers to the look fragment's views on the handler's thread.
 * Message 0 renders result from the initial load, and message 1 merges new_result after a
 * pull-down refresh or a pull-up page load, chosen by isLoading. When the first element has a
 * non-empty error string, it is shown as a toast instead of data. Empty or null initial results
 * show the failure row with a no-papers message and call bindRetryButton.
 */
package com.Mivozo.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Utils.UIUtils;
import com.jg.weixue.R;

import java.util.ArrayList;

class ExaminationLookHandler extends Handler {
    final ExaminationLookFragment examinationLookFragment;

    ExaminationLookHandler(ExaminationLookFragment examinationLookFragment) {

        this.examinationLookFragment = examinationLookFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Initial load: a non-empty list hides the loading layout and stops the wheel, even
            // when only an error toast was shown.
            case 0:
                if (examinationLookFragment.result != null) {
                    if (examinationLookFragment.result.size() > 0) {
                        if (!TextUtils.isEmpty(examinationLookFragment.result.get(0).getError())) {
                            UIUtils.showToast(examinationLookFragment.getActivity(), examinationLookFragment
                                    .result.get(0).getError(), 1500);
                        } else {
                            examinationLookFragment.adapter.setBooks(examinationLookFragment.result);
                            examinationLookFragment.adapter.notifyDataSetChanged();
                            if (examinationLookFragment.result.size() < 10) {
                            }
                        }
                        examinationLookFragment.loadingLayout.setVisibility(View.GONE);
                        examinationLookFragment.progressWheel.stopSpinning();
                    } else {
                        // Empty list: the spinner gives way to the failure row, while the layout
                        // itself stays visible.
                        examinationLookFragment.loadingLayout.findViewById(R.id
                                .progress_loading).setVisibility(View.GONE);
                        examinationLookFragment.loadingLayout.findViewById(R.id.msg_get_fail_lin)
                                .setVisibility
                                        (View.VISIBLE);
                        ((TextView) examinationLookFragment.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText
                                ("您目前没有可查看的试卷");

                        // Called in both failure branches, for an empty result and a null one
                        // alike.
                        examinationLookFragment.bindRetryButton();
                    }
                } else {
                    examinationLookFragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                    examinationLookFragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View
                            .VISIBLE);
                    ((TextView) examinationLookFragment.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText
                            ("您目前没有可查看的试卷");
                    examinationLookFragment.bindRetryButton();
                }

                break;
            case 1:
                // Ends the pull indicator before any branch, so each message 1 stops it regardless
                // of outcome.
                examinationLookFragment.scrollView.onRefreshComplete();
                if (examinationLookFragment.new_result != null) {
                    // Pull-down refresh: a non-empty, error-free page replaces all rows of result
                    // in place.
                    if (examinationLookFragment.isLoading) {
                        if (examinationLookFragment.new_result.size() > 0) {
                            if (!TextUtils.isEmpty(examinationLookFragment.new_result.get(0).getError())) {
                                UIUtils.showToast(examinationLookFragment.getActivity(), examinationLookFragment
                                        .new_result.get(0).getError(), 1500);
                            } else {
                                // result is created here if the initial load produced none, so the
                                // refresh can still fill it.
                                if (examinationLookFragment.result != null) {

                                    examinationLookFragment.result.clear();
                                } else {
                                    examinationLookFragment.result = new ArrayList<>();
                                }

                                if (examinationLookFragment.new_result.size() < examinationLookFragment.pageSize) {
                                }

                                examinationLookFragment.result.addAll(examinationLookFragment.new_result);
                                examinationLookFragment.adapter.setBooks(examinationLookFragment.result);
                                examinationLookFragment.adapter.notifyDataSetChanged();

                            }
                            // Hides the failure reason text in both the data case and the error
                            // case.
                            examinationLookFragment.loadingLayout.findViewById(R.id.msg_get_fail_reason).setVisibility
                                    (View.GONE);
                        } else {
                            UIUtils.showToast(examinationLookFragment.getActivity(), "暂时没有相关数据",
                                    1500);
                        }
                    } else {

                        // Pull-up: rows are appended to the existing result. With pageSize 10, a
                        // page of 7 rows is appended and shows the last-page toast; an empty page
                        // shows only the toast.
                        if (examinationLookFragment.new_result.size() > 0) {
                            if (!TextUtils.isEmpty(examinationLookFragment.new_result.get(0).getError())) {
                                UIUtils.showToast(examinationLookFragment.getActivity(), examinationLookFragment
                                        .new_result.get(0).getError(), 1500);
                            } else {
                                examinationLookFragment.result.addAll(examinationLookFragment.new_result);
                                if (examinationLookFragment.new_result.size() < examinationLookFragment.pageSize) {
                                    UIUtils.showToast(examinationLookFragment.getActivity(), "已经是最后一页了",
                                            1500);
                                }
                                examinationLookFragment.adapter.setBooks(examinationLookFragment.result);
                                examinationLookFragment.adapter.notifyDataSetChanged();

                            }
                            examinationLookFragment.loadingLayout.findViewById(R.id.msg_get_fail_reason).setVisibility
                                    (View.GONE);
                        } else {
                            UIUtils.showToast(examinationLookFragment.getActivity(), "已经是最后一页了", 1500);
                        }
                    }

                } else {
                    // A null page after a pull-up rolls back the increment, e.g. pageIndex 4
                    // returns to 3, so the next pull-up refetches that page; a null pull-down
                    // leaves pageIndex at 0.
                    if (!examinationLookFragment.isLoading) {
                        examinationLookFragment.pageIndex--;
                    }
                    // Unlike the initial load, a null page here only shows a toast and keeps the
                    // current rows.
                    UIUtils.showToast(examinationLookFragment.getActivity(), "已显示全部数据",
                            1500);
                }
                break;
            default:
                break;
        }
    }
}
