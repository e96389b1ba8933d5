/*
 * Starts one background page fetch when the list asks for more. The fetch is skipped while
 * isLoading is set, which the load-more thread uses to mark that the last page was reached.
 */
package com.Mivozo.fragment;

import android.view.View;

import com.Mivozo.widget.xlistview.IXListViewLoadMore;

class BookShareLoadMoreListener implements IXListViewLoadMore {

      final BookShareFragment fragment;

        BookShareLoadMoreListener(BookShareFragment fragment0)
            {
                fragment = fragment0;
            }
            @Override
            public void onLoadMore() {
                // Hides any leftover initial-load spinner first.
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.progressWheel.stopSpinning();
                if (!fragment.isLoading) {
                    new BookShareLoadMoreThread(this).start();
                }
            }

        }
