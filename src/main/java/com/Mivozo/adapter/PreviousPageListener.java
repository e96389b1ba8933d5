/*
 * Steps a carousel back by one and refreshes it; a click at index zero does nothing, so the index
 * never goes below zero.
 */
package com.Mivozo.adapter;

import android.view.View;

class PreviousPageListener
    implements android.view.View.OnClickListener {

    final BookPlayFragmentAdapter.Carousel navigator;

    public void onClick(View view) {
        if (navigator.index > 0) {
            navigator.index--;
            navigator.refresh();
        }
    }

    PreviousPageListener(BookPlayFragmentAdapter.Carousel carousel) {
        super();
        navigator = carousel;
    }
}
