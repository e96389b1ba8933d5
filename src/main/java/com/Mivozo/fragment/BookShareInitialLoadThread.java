/*
 * Fetches the share page for fragment.pageNum on a worker thread, using the uid and sid from
 * GetUserInfo. It stores the page in newShares and sends code 0 so the handler shows the first
 * page.
 */
package com.Mivozo.fragment;

import com.Mivozo.utils.GetUserInfo;

class BookShareInitialLoadThread extends Thread {

        final BookShareFragment fragment;

        BookShareInitialLoadThread(BookShareFragment fragment0)
        {
            fragment = fragment0;
        }
            @Override
            public void run() {
                fragment.newShares = fragment.service.getProductShare(GetUserInfo.getInstance(fragment.getActivity()).getUId(), GetUserInfo.getInstance(fragment.getActivity()).getSId(), String.valueOf(fragment.pageNum), fragment.shareId);
                fragment.mHandler.sendEmptyMessage(0);
            }
}
