/*
 * Consumes move touches on a view: action 2 is MotionEvent.ACTION_MOVE and returns true, while
 * every other action returns false and passes on as usual.
 */
package com.Mivozo.adapter;

import android.view.MotionEvent;
import android.view.View;

class MoveTouchListener
    implements android.view.View.OnTouchListener {

    final BookPlayFragmentAdapter adapter;

    public boolean onTouch(View view, MotionEvent motionevent) {
        if (motionevent.getAction() == 2)
            return true;
        else
            return false;
    }

    MoveTouchListener(BookPlayFragmentAdapter bookplayfragmentadapter) {
        super();
        adapter = bookplayfragmentadapter;
    }
}
