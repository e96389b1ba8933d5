/*
 * Starts one background fetch of the next comment page when the list asks for more, and skips it
 * while isLoading is set.
 */
package com.Mivozo.fragment;

import com.Mivozo.widget.xlistview.IXListViewLoadMore;

class CommentFragmentLoadMoreListener implements IXListViewLoadMore {

    final CommentFragment fragment;

    CommentFragmentLoadMoreListener(CommentFragment fragment0)
    {
        fragment = fragment0;
    }
    @Override
    public void onLoadMore() {
        if (!fragment.isLoading) {
            new CommentFragmentLoadMoreThread(this).start();
        }
    }

}
