/*
 * Updates the viewable-questionnaire list on the handler's thread, using results that the load
 * tasks leave on the fragment. Message 0 carries the first load, read from result. Message 1
 * carries either a pull-down refresh or a pull-up page, read from new_result, and isLoading tells
 * the two apart. The service reports an error as a non-empty getError on the first item, and that
 * error is shown as a toast instead of list data.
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

class QuestionNaireLookHandler extends Handler {
    final QuestionNaireLookFragment fragment;

    QuestionNaireLookHandler(QuestionNaireLookFragment questionNaireLookFragment) {
        this.fragment = questionNaireLookFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // A null or empty first load shows the failure row with a no-questionnaires
                // message and a retry button, and leaves the loading layout visible.
                if (this.fragment.result != null) {
                    if (this.fragment.result.size() <= 0) {
                        this.fragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                        this.fragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
                        ((TextView) this.fragment.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText("您目前没有可查看的问卷");
                        this.fragment.bindRetryButton();
                        return;
                    } else if (TextUtils.isEmpty(this.fragment.result.get(0).getError())) {
                        this.fragment.adapter.setBooks(this.fragment.result);
                        this.fragment.adapter.notifyDataSetChanged();
                        if (this.fragment.result.size() < 10) {
                        }
                    } else {
                        UIUtils.showToast(this.fragment.getActivity(), this.fragment.result.get(0).getError(), 1500);
                    }
                    // A successful load and a service error both hide the loading layout and stop
                    // the progress wheel.
                    this.fragment.loadingLayout.setVisibility(View.GONE);
                    this.fragment.progressWheel.stopSpinning();
                    return;
                }
                this.fragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                this.fragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
                ((TextView) this.fragment.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText("您目前没有可查看的问卷");
                this.fragment.bindRetryButton();
                return;
            case 1:
                // The pull-to-refresh view is released first, so its spinner stops whatever the
                // outcome below.
                this.fragment.scrollView.onRefreshComplete();
                if (this.fragment.new_result != null) {
                    if (this.fragment.isLoading) {
                        if (this.fragment.new_result.size() <= 0) {
                            UIUtils.showToast(this.fragment.getActivity(), "暂时没有相关数据", 1500);
                            return;
                        } else if (TextUtils.isEmpty(this.fragment.new_result.get(0).getError())) {
                            // A refresh replaces the list, clearing the existing one when there is
                            // one or creating it otherwise, before adding the new page.
                            if (this.fragment.result != null) {
                                this.fragment.result.clear();
                            } else {
                                this.fragment.result = new ArrayList<>();
                            }
                            if (this.fragment.new_result.size() < this.fragment.pageSize) {
                            }
                            this.fragment.result.addAll(this.fragment.new_result);
                            this.fragment.adapter.setBooks(this.fragment.result);
                            this.fragment.adapter.notifyDataSetChanged();
                        } else {
                            UIUtils.showToast(this.fragment.getActivity(), this.fragment.new_result.get(0).getError(), 1500);
                        }
                        // After a refresh reply with data or an error, the failure text is hidden.
                        this.fragment.loadingLayout.findViewById(R.id.msg_get_fail_reason).setVisibility(View.GONE);
                        return;
                    } else if (this.fragment.new_result.size() <= 0) {
                        UIUtils.showToast(this.fragment.getActivity(), "已经是最后一页了", 1500);
                        return;
                    } else if (TextUtils.isEmpty(this.fragment.new_result.get(0).getError())) {
                        // A page is appended to the list. A page shorter than pageSize, such as 4
                        // items with a pageSize of 10, is also announced as the last page.
                        this.fragment.result.addAll(this.fragment.new_result);
                        if (this.fragment.new_result.size() < this.fragment.pageSize) {
                            UIUtils.showToast(this.fragment.getActivity(), "已经是最后一页了", 1500);
                        }
                        this.fragment.adapter.setBooks(this.fragment.result);
                        this.fragment.adapter.notifyDataSetChanged();
                    } else {
                        UIUtils.showToast(this.fragment.getActivity(), this.fragment.new_result.get(0).getError(), 1500);
                    }
                    this.fragment.loadingLayout.findViewById(R.id.msg_get_fail_reason).setVisibility(View.GONE);
                    return;
                }
                // When a pull-up fetch returns null, pageIndex is stepped back so the next pull-up
                // asks for the same page again.
                if (!this.fragment.isLoading) {
                    this.fragment.pageIndex--;
                }
                UIUtils.showToast(this.fragment.getActivity(), "暂时没有相关数据", 1500);
                return;
            default:
                return;
        }
    }
}
