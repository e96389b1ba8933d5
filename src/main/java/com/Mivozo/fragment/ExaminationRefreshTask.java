/*
 * Fetches the exam page at the current pageIndex into new_result and posts message 1 for the
 * fragment's handler to merge.
 */
package com.Mivozo.fragment;

import com.AlroRio.GetUserInfoForNew;

class ExaminationRefreshTask implements Runnable {
    final ExaminationFragment examinationFragment;

    ExaminationRefreshTask(ExaminationFragment examinationFragment) {

        this.examinationFragment = examinationFragment;
    }

    @Override
    public void run() {
        long beginrefreshTime = System.currentTimeMillis();
        examinationFragment.new_result = examinationFragment.bookCityService.getExamnation(GetUserInfoForNew.getUserId(),
                GetUserInfoForNew.getSId(),
                "", String.valueOf(examinationFragment.pageIndex), String.valueOf(examinationFragment.pageSize));
        // 下拉刷新时若请求不足 2 秒，则延迟 2 秒再通知
        if (examinationFragment.isLoading) {
            // Only pull-down refreshes wait, and the delay is 2000 ms counted from now. A 300 ms
            // request reaches the handler after about 2300 ms, while one of 2500 ms is posted at
            // once.
            long imaxint = System.currentTimeMillis() - beginrefreshTime;
            if (imaxint >= 2000) {
                examinationFragment.mHandler.sendEmptyMessage(1);
            } else
                examinationFragment.mHandler.sendEmptyMessageDelayed(1, 2000);
        } else
            examinationFragment.mHandler.sendEmptyMessage(1);
    }
}
