/*
 * Handles pull-to-refresh by starting a CommentFragmentRefreshThread, so the page-1 fetch runs off
 * the calling thread and reports back through the handler.
 */
package com.Mivozo.fragment;

import com.Mivozo.widget.xlistview.IXListViewRefreshListener;

class CommentFragmentRefreshListener implements
        IXListViewRefreshListener {

            final CommentFragment fragment;

      CommentFragmentRefreshListener(CommentFragment fragment0)
            {
                fragment = fragment0;
            }
            @Override
            public void onRefresh() {
                new CommentFragmentRefreshThread(this).start();
            }

}
