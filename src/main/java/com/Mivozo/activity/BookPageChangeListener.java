/*
 * Reacts to a page change in the book pager: it updates the page counter, stops the music service,
 * and starts the sound of the newly selected page.
 */
package com.Mivozo.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.Mivozo.fragment.BookPlayFragment;
import com.Mivozo.utils.MusicService;

class BookPageChangeListener implements ViewPager.OnPageChangeListener {
    final BookPlayActivity activity;

    BookPageChangeListener(BookPlayActivity bk) {
        activity = bk;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // Positions are zero-based, so position 0 of 12 visible pages shows as "1/12". The total
        // counts visible pages only.
        activity.pageIndexView.setText((position + 1) + "/" + activity.visiblePageInfos.size());
        Intent songService = new Intent(activity, MusicService.class);
        activity.stopService(songService);
        // The adapter returns the fragment for this position, and its sound is started with the
        // media directory plus a trailing slash.
        BookPlayFragment engine = ((BookPlayFragment) activity.pagerAdapter.instantiateItem(activity.viewPager, position));
        engine.startSound(activity.mediaPath + "/");
    }
}
