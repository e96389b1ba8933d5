/*
 * Opens the cell's photo preview at the index fixed when the listener was built, so each thumbnail
 * needs its own instance to open its own photo.
 */
package com.Mivozo.MicroShare;

import android.view.View;

import java.util.List;

class MyShareCellIndexClickListener implements View.OnClickListener {
    final MyShareCell cell;
    final int index;
    final List list;
    final String url;

    MyShareCellIndexClickListener(MyShareCell cell, int index, List list, String url) {
        this.cell = cell;
        this.index = index;
        this.list = list;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        cell.openPhotoPreview(index, list, url);
    }
}
