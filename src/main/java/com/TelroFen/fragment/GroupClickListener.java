/*
 * Returns false for every group tap, so the ExpandableListView performs its default expand or
 * collapse; the stored fragment is never consulted.
 */
package com.TelroFen.fragment;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 点击展开
 */
class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final OSCourseDetailListFragment fragment;

    GroupClickListener(OSCourseDetailListFragment paramOSCourseDetailListFragment) {
        fragment = paramOSCourseDetailListFragment;
    }

    public boolean onGroupClick(ExpandableListView paramExpandableListView, View paramView,  int paramInt, long paramLong) {
        return false;
    }
}
