/*
 * Stores the header content's laid-out height in the list view once, after the first layout pass,
 * then unregisters itself.
 */
package com.AlvoRia;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * Class used to capture the header's height;
 */
class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final XListView listView;

    HeaderHeightListener(final XListView listView) {
        this.listView = listView;
    }

	@Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onGlobalLayout() {
        // Read here rather than in the constructor because a view reports zero height until it has
        // been laid out.
        listView.mHeaderViewHeight = listView.mHeaderViewContent.getHeight();

        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
