/*
 * Hides the book-play fragment's top bar once an animation ends, after the base class has handled
 * the end, so the bar stops taking layout space only after it has animated out.
 */
package com.Mivozo.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.Mivozo.widget.AnimationImp;

class BookPlayAnimationListener extends AnimationImp {
    final BookPlayFragment fragment;

    BookPlayAnimationListener(BookPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        this.fragment.topBar.setVisibility(View.GONE);
    }
}
