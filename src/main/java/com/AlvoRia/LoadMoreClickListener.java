/*
 * Click handler that tells its list view to start loading more items.
 */
package com.AlvoRia;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

    final XListView listView;

    LoadMoreClickListener(final XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
    	listView.startLoadMore();
    }
}
