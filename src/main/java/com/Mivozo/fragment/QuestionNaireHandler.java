/*
 * Applies fetched questionnaire lists to the questionnaire fragment's views on the handler's
 * thread. Message 0 renders result from the initial load. Message 1 merges new_result after a
 * pull-down refresh or a pull-up page load, as chosen by isLoading. Message 3 removes the row at
 * currentPage when key is null. Only message 0 checks the first element for an error string;
 * message 1 merges whatever arrives, and empty or null initial results show the failure row with a
 * no-questionnaires message and call bindRetryButton.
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

class QuestionNaireHandler extends Handler {
    final QuestionNaireFragment questionNaireFragment;

    QuestionNaireHandler(QuestionNaireFragment questionNaireFragment) {

        this.questionNaireFragment = questionNaireFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Initial load: a non-empty list hides the loading layout and stops the wheel,
                // even when the first element only carried an error toast.
                if (questionNaireFragment.result != null) {
                    if (questionNaireFragment.result.size() > 0) {
                        if (!TextUtils.isEmpty(questionNaireFragment.result.get(0).getError())) {
                            UIUtils.showToast(questionNaireFragment.getActivity(), questionNaireFragment
                                    .result.get(0).getError(), 1500);
                        } else {
                            questionNaireFragment.adapter.setBooks(questionNaireFragment.result);
                            questionNaireFragment.adapter.notifyDataSetChanged();
                            if (questionNaireFragment.result.size() < 10) {
                            }
                        }
                        questionNaireFragment.loadingLayout.setVisibility(View.GONE);
                        questionNaireFragment.progressWheel.stopSpinning();
                    } else {
                        // Empty list: the spinner gives way to the failure row, while the layout
                        // itself stays visible.
                        questionNaireFragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View
                                .GONE);
                        questionNaireFragment.loadingLayout.findViewById(R.id.msg_get_fail_lin)
                                .setVisibility
                                        (View.VISIBLE);
                        ((TextView) questionNaireFragment.loadingLayout.findViewById(R.id.msg_get_fail_reason))
                                .setText
                                        ("您目前没有需要参加的问卷");
                        questionNaireFragment.bindRetryButton();
                    }
                } else {
                    // A null result is handled like an empty one, including the retry binding.
                    questionNaireFragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility
                            (View.GONE);
                    questionNaireFragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View
                            .VISIBLE);
                    ((TextView) questionNaireFragment.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText
                            ("您目前没有需要参加的问卷");
                    questionNaireFragment.bindRetryButton();
                }
                break;

            case 1:
                // Ends the pull indicator first, so every message 1 stops it whatever follows.
                questionNaireFragment.scrollView.onRefreshComplete();
                if (questionNaireFragment.new_result != null) {

                    if (questionNaireFragment.isLoading) {

                        if (questionNaireFragment.new_result.size() > 0) {

                            // Pull-down refresh with rows: result is cleared in place, or created
                            // when the first load left none, before the new page is added.
                            if (questionNaireFragment.result != null) {

                                questionNaireFragment.result.clear();
                            } else {
                                questionNaireFragment.result = new ArrayList<>();
                            }

                            if (questionNaireFragment.new_result.size() < questionNaireFragment.pageSize) {
                            }

                            questionNaireFragment.result.addAll(questionNaireFragment.new_result);
                            questionNaireFragment.loadingLayout.findViewById(R.id.msg_get_fail_reason).setVisibility
                                    (View.GONE);
                        } else {
                            UIUtils.showToast(questionNaireFragment.getActivity(), "暂时没有相关数据",
                                    1500);
                        }
                    } else {

                        // Pull-up: appends to result, which must already exist. With pageSize 10,
                        // a page of 3 rows is added and shows the last-page toast; an empty page
                        // only shows the toast.
                        if (questionNaireFragment.new_result.size() > 0) {
                            questionNaireFragment.result.addAll(questionNaireFragment.new_result);
                            if (questionNaireFragment.new_result.size() < questionNaireFragment.pageSize) {
                                UIUtils.showToast(questionNaireFragment.getActivity(), "已经是最后一页了",
                                        1500);
                            }
                            questionNaireFragment.loadingLayout.findViewById(R.id.msg_get_fail_reason).setVisibility
                                    (View.GONE);
                        } else {
                            UIUtils.showToast(questionNaireFragment.getActivity(), "已经是最后一页了", 1500);
                        }
                    }
                    // The adapter is refreshed on every non-null page, including when nothing was
                    // added.
                    questionNaireFragment.adapter.setBooks(questionNaireFragment.result);
                    questionNaireFragment.adapter.notifyDataSetChanged();
                } else {
                    // A null page after a pull-up rolls back the earlier increment, e.g. pageIndex
                    // 2 returns to 1, so the next pull-up asks for that page again.
                    if (!questionNaireFragment.isLoading) {
                        questionNaireFragment.pageIndex--;
                    }
                    UIUtils.showToast(questionNaireFragment.getActivity(), "暂时没有相关数据",
                            1500);
                }
                break;

            case 3:
                // Unlike the exam handler, an emptied list is left as it is and the loading layout
                // is not brought back.
                if (questionNaireFragment.key == null) {
                    questionNaireFragment.result.remove(questionNaireFragment.currentPage);
                    questionNaireFragment.adapter.notifyDataSetChanged();

                }

                break;
            default:
                break;
        }
    }
}
