/*
 * Fetches one page of viewable papers for the current pageIndex into new_result and posts message
 * 1 for the handler to merge.
 */
package com.Mivozo.fragment;

import com.AlroRio.GetUserInfoForNew;

class ExaminationLookRefreshTask implements Runnable {
    final ExaminationLookFragment examinationLookFragment;

    ExaminationLookRefreshTask(ExaminationLookFragment examinationLookFragment) {

        this.examinationLookFragment = examinationLookFragment;
    }

    @Override
    public void run() {
        long beginrefreshTime = System.currentTimeMillis();
        examinationLookFragment.new_result = examinationLookFragment.bookCityService.getLookExamnation
                (GetUserInfoForNew.getUserId(),
                        GetUserInfoForNew.getSId(), "", String.valueOf(examinationLookFragment
                        .pageIndex), String.valueOf(examinationLookFragment.pageSize));
        // 下拉刷新时若请求不足 2 秒，则延迟 2 秒再通知
        if (examinationLookFragment.isLoading) {
            // Only a pull-down refresh is delayed, and the delay is a full 2000 ms counted from
            // now. A request that took 500 ms reaches the handler after about 2500 ms, while one
            // that took 2300 ms is posted at once.
            long imaxint = System.currentTimeMillis() - beginrefreshTime;
            if (imaxint >= 2000) {
                examinationLookFragment.mHandler.sendEmptyMessage(1);
            } else
                examinationLookFragment.mHandler.sendEmptyMessageDelayed(1, 2000);
        } else
            examinationLookFragment.mHandler.sendEmptyMessage(1);
    }
}
