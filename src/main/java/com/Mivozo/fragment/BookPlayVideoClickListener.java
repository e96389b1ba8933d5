/*
 * Opens the video player screen for one saved item when a view is tapped, passing the item and the
 * fragment's base path as intent extras.
 */
package com.Mivozo.fragment;

import android.content.Intent;
import android.view.View;

import com.Mivozo.activity.VideoViewPlayActivity;
import com.jg.weixue.model.SaveItemList;

class BookPlayVideoClickListener implements View.OnClickListener {
    final BookPlayFragment fragment;
    final SaveItemList saveItem;

    BookPlayVideoClickListener(BookPlayFragment fragment, SaveItemList saveItem) {
        this.fragment = fragment;
        this.saveItem = saveItem;
    }

    @Override
    public void onClick(View v) {
        // The item is fixed when the listener is built, so each clickable view needs its own
        // listener instance.
        Intent intent = new Intent(this.fragment.getActivity(), VideoViewPlayActivity.class);
        intent.putExtra("saveItem", this.saveItem);
        intent.putExtra("basePath", this.fragment.basePath);
        this.fragment.getActivity().startActivity(intent);
    }
}
