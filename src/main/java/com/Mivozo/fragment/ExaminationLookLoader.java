/*
 * Fetches the first page of viewable papers for the current user using the fragment's pageIndex
 * and pageSize. It stores the list in result and posts message 0, so the look handler renders it
 * or shows the failure row.
 */
package com.Mivozo.fragment;

import com.AlroRio.GetUserInfoForNew;

class ExaminationLookLoader implements Runnable {
    final ExaminationLookFragment examinationLookFragment;

    ExaminationLookLoader(ExaminationLookFragment examinationLookFragment) {

        this.examinationLookFragment = examinationLookFragment;
    }

    @Override
    public void run() {
        examinationLookFragment.result = examinationLookFragment.bookCityService.getLookExamnation(GetUserInfoForNew
                        .getUserId(),
                GetUserInfoForNew.getSId(),
                "", String.valueOf(examinationLookFragment.pageIndex), String.valueOf(examinationLookFragment
                        .pageSize));
        examinationLookFragment.mHandler.sendEmptyMessage(0);
    }
}
