/*
 * Fetches the first exam page for the current user with the fragment's pageIndex and pageSize,
 * stores it in result, and posts message 0 so the handler renders it.
 */
package com.Mivozo.fragment;

import com.AlroRio.GetUserInfoForNew;

class ExaminationLoader implements Runnable {
    final ExaminationFragment examinationFragment;

    ExaminationLoader(ExaminationFragment examinationFragment) {

        this.examinationFragment = examinationFragment;
    }

    @Override
    public void run() {
        examinationFragment.result = examinationFragment.bookCityService.getExamnation(GetUserInfoForNew.getUserId(),
                GetUserInfoForNew.getSId(), "", String.valueOf(examinationFragment.pageIndex),
                String.valueOf(examinationFragment.pageSize));
        examinationFragment.mHandler.sendEmptyMessage(0);
    }
}
