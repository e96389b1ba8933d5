/*
 * Applies the outcome of exam-list fetches to the fragment's views on the handler's thread,
 * reading the lists that the fetch code left in the fragment's fields. Message 0 renders result
 * from the initial load. Message 1 merges new_result after a pull-down refresh or a pull-up page
 * load, and isLoading tells the two apart. Message 3 removes the row at currentPage. When the
 * first element carries a non-empty error string, it is shown as a toast instead of data, and an
 * empty or null list switches the loading layout to its failure row with a no-exams message.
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

class ExaminationHandler extends Handler {
    final ExaminationFragment examinationFragment;

    ExaminationHandler(ExaminationFragment examinationFragment) {

        this.examinationFragment = examinationFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Initial load: a non-empty list hides the whole loading layout and stops the wheel,
            // even when only an error toast was shown.
            case 0:
                if (examinationFragment.result != null) {
                    if (examinationFragment.result.size() > 0) {
                        if (!TextUtils.isEmpty(examinationFragment.result.get(0).getError())) {
                            UIUtils.showToast(examinationFragment.getActivity(), examinationFragment.result.get(0)
                                    .getError(), 1500);
                        } else {
                            examinationFragment.adapter.setBooks(examinationFragment.result);
                            examinationFragment.adapter.notifyDataSetChanged();
                            if (examinationFragment.result.size() < 10) {
                            }
                        }
                        examinationFragment.loadingLayout.setVisibility(View.GONE);
                        examinationFragment.progressWheel.stopSpinning();
                    } else {
                        // An empty list keeps the loading layout visible but swaps its spinner for
                        // the failure row.
                        examinationFragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View
                                .GONE);
                        examinationFragment.loadingLayout.findViewById(R.id.msg_get_fail_lin)
                                .setVisibility(View.VISIBLE);
                        ((TextView) examinationFragment.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText
                                ("您目前没有可参加的考试");
                    }
                } else {
                    // A null result gets the same failure display as an empty list.
                    examinationFragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                    examinationFragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View
                            .VISIBLE);
                    ((TextView) examinationFragment.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText
                            ("您目前没有可参加的考试");
                }
                break;
            case 1:
                // Called before any branch, so every message 1 ends the pull indicator whatever
                // the outcome.
                examinationFragment.scrollView.onRefreshComplete();
                if (examinationFragment.new_result != null) {

                    // isLoading true means a pull-down refresh, so the fetched page replaces
                    // result rather than extending it.
                    if (examinationFragment.isLoading) {

                        if (examinationFragment.new_result.size() > 0) {

                            if (!TextUtils.isEmpty(examinationFragment.new_result.get(0).getError())) {
                                UIUtils.showToast(examinationFragment.getActivity(), examinationFragment
                                        .new_result.get(0).getError(), 1500);
                            } else {
                                // Clears in place, or creates a list when none exists yet, so the
                                // refreshed page replaces every earlier row.
                                if (examinationFragment.result != null) {

                                    examinationFragment.result.clear();
                                } else {
                                    examinationFragment.result = new ArrayList<>();
                                }

                                if (examinationFragment.new_result.size() < examinationFragment.pageSize) {
                                }

                                examinationFragment.result.addAll(examinationFragment.new_result);
                                examinationFragment.adapter.setBooks(examinationFragment.result);
                                examinationFragment.adapter.notifyDataSetChanged();

                            }
                            examinationFragment.loadingLayout.findViewById(R.id.msg_get_fail_reason).setVisibility(
                                    View.GONE);
                        } else {
                            UIUtils.showToast(examinationFragment.getActivity(), "暂时没有相关数据",
                                    1500);
                        }
                    } else {
                        // Pull-up page load: rows are appended to result, which must already
                        // exist. With pageSize 10, a page of 4 rows is appended and also triggers
                        // the last-page toast; an empty page only shows that toast.
                        if (examinationFragment.new_result.size() > 0) {
                            if (!TextUtils.isEmpty(examinationFragment.new_result.get(0).getError())) {
                                UIUtils.showToast(examinationFragment.getActivity(), examinationFragment
                                        .new_result.get(0).getError(), 1500);
                            } else {
                                examinationFragment.result.addAll(examinationFragment.new_result);
                                if (examinationFragment.new_result.size() < examinationFragment.pageSize) {
                                    UIUtils.showToast(examinationFragment.getActivity(), "已经是最后一页了",
                                            1500);
                                }
                                examinationFragment.adapter.setBooks(examinationFragment.result);
                                examinationFragment.adapter.notifyDataSetChanged();

                            }
                            examinationFragment.loadingLayout.findViewById(R.id.msg_get_fail_reason).setVisibility(
                                    View.GONE);
                        } else {
                            UIUtils.showToast(examinationFragment.getActivity(), "已经是最后一页了", 1500);
                        }
                    }

                } else {
                    // A null page after a pull-up undoes the increment made before the request,
                    // e.g. pageIndex 3 goes back to 2, so the next pull-up asks for the same page
                    // again.
                    if (!examinationFragment.isLoading) {
                        examinationFragment.pageIndex--;
                    }
                    UIUtils.showToast(examinationFragment.getActivity(), "暂时没有相关数据",
                            1500);
                }
                break;

            case 3:
                // Removes the row at currentPage, which the item click listener sets to the tapped
                // position, but only when key is null. If that empties the list, the loading
                // layout comes back with the no-exams message.
                if (examinationFragment.key == null) {
                    examinationFragment.result.remove(examinationFragment.currentPage);
                    if (examinationFragment.result.size() <= 0) {
                        examinationFragment.loadingLayout.setVisibility(View.VISIBLE);
                        examinationFragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View
                                .GONE);
                        examinationFragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View
                                .VISIBLE);
                        ((TextView) examinationFragment.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText
                                ("您目前没有可参加的考试");
                    }
                    examinationFragment.adapter.notifyDataSetChanged();

                }

                break;

            default:
                break;
        }
    }
}
