/*
 * On click, opens the image detail activity for the stored path and passes the clicked view's
 * position on screen and its size as extras.
 */
package com.Mivozo.adapter;

import android.content.Intent;
import android.view.View;

import com.Mivozo.activity.SpaceImageDetailActivity;

class OpenImageDetailListener
    implements android.view.View.OnClickListener {

    final String path;
    final BookPlayFragmentAdapter adapter;

    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, SpaceImageDetailActivity.class);
        int ai[] = new int[2];
        // Fills x then y into the two-element array, in screen coordinates rather than relative to
        // the parent.
        view.getLocationOnScreen(ai);
        intent.putExtra("path", path);
        intent.putExtra("locationX", ai[0]);
        intent.putExtra("locationY", ai[1]);
        intent.putExtra("width", view.getWidth());
        intent.putExtra("height", view.getHeight());
        adapter.activity.startActivity(intent);
        // Passing zero for both animations turns off the default activity transition.
        adapter.activity.overridePendingTransition(0, 0);
    }

    OpenImageDetailListener(BookPlayFragmentAdapter bookplayfragmentadapter, String s) {
        super();
        adapter = bookplayfragmentadapter;
        path = s;
    }
}
