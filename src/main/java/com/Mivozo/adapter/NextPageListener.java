/*
 * Steps a carousel forward by one and refreshes it; a click at the last index, max minus one, does
 * nothing, so index stays below max.
 */
package com.Mivozo.adapter;

import android.view.View;

class NextPageListener
    implements android.view.View.OnClickListener {

    final BookPlayFragmentAdapter.Carousel navigator;

    public void onClick(View view) {
        if (navigator.index < navigator.max - 1) {
            navigator.index++;
            navigator.refresh();
        }
    }

    NextPageListener(BookPlayFragmentAdapter.Carousel carousel) {
        super();
        navigator = carousel;
    }
}
