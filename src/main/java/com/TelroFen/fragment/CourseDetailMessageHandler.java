/*
 * Applies network results to the course list on the handler's thread. The callbacks in this
 * package post codes here. 0 and 1 come after each section's chapters, 2 after the default
 * chapters, 3 after a head request with no usable chapters, and 4 after a title request with no
 * usable titles. Codes 0, 1, 2 and 5 push the fragment's titles and chapterMap into the adapter.
 * The loading view is hidden only once currentPosition passes lastPosition, meaning the last
 * section has arrived, or by the callbacks' failure paths.
 */
package com.TelroFen.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jg.weixue.R;

/**
 * 消息处理
 */
class CourseDetailMessageHandler extends Handler {
    final OSCourseDetailListFragment fragment;

    CourseDetailMessageHandler(OSCourseDetailListFragment paramOSCourseDetailListFragment) {
        this.fragment = paramOSCourseDetailListFragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Codes 0 and 1 run the same steps; they differ only in whether the posting
                // callback found a usable list.
                fragment.adapter.updateBookChapterDownloadStatus(fragment.titles, fragment.chapterMap);
                // The first group is expanded again after each refresh so it stays open while
                // later sections arrive.
                fragment.expandableListView.expandGroup(0);
                // While sections remain to load, the loading view stays up.
                if (fragment.currentPosition <= fragment.lastPosition)
                    return;
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.progressWheel.stopSpinning();
                return;
            case 1:
                fragment.adapter.updateBookChapterDownloadStatus(fragment.titles, fragment.chapterMap);
                fragment.expandableListView.expandGroup(0);
                if (fragment.currentPosition <= fragment.lastPosition)
                    return;
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.progressWheel.stopSpinning();
                return;
            case 2:
                // Code 2 never hides the loading view, because section loading always follows the
                // default chapters.
                fragment.adapter.updateBookChapterDownloadStatus(fragment.titles, fragment.chapterMap);
                fragment.expandableListView.expandGroup(0);
                return;
            case 3:
                // A null list gives a toast. A non-empty list whose first item has an error gives
                // a toast. An empty list shows nothing.
                if (fragment.chapters == null) {
                    Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                } else if (fragment.chapters.size() != 0) {
                    if ((fragment.chapters.size() == 0 || TextUtils.isEmpty(fragment.chapters.get(0).getError())))
                        return;
                    Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case 4:
                // Code 4 hides the loading view only if the section chain has already finished.
                if (fragment.currentPosition > fragment.lastPosition) {
                    fragment.loadingLayout.setVisibility(View.GONE);
                    fragment.progressWheel.stopSpinning();
                }
                // A null title list gives a toast. An empty title list with an empty chapter list
                // shows the no-more-info failure. An empty title list with null chapters shows
                // nothing. A non-empty list whose first title has an error gives a toast.
                if (fragment.titleEntities == null) {
                    Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                } else if (fragment.titleEntities.size() == 0) {
                    if (fragment.chapters == null) {
                        break;
                    }
                    if (fragment.chapters.size() == 0) {
                        fragment.showLoadFailure(fragment.getResources().getString(R.string.no_more_info));
                    }
                } else {
                    if (fragment.titleEntities.size() != 0) {
                        if (TextUtils.isEmpty(fragment.titleEntities.get(0).getError()))
                            return;
                        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 5:
                fragment.adapter.updateBookChapterDownloadStatus(fragment.titles, fragment.chapterMap);
                // Unlike 0–2, code 5 also calls notifyDataSetChanged so visible rows redraw, and
                // it does not expand a group.
                fragment.adapter.notifyDataSetChanged();
                return;
        }
    }
}
