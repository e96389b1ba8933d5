/*
 * On any tap, opens the cell's photo preview at position 0 of the stored list, passing the stored
 * url along.
 */
package com.Mivozo.MicroShare;

import android.view.View;

import java.util.List;

class MyShareCellDefaultClickListener implements View.OnClickListener {
    final MyShareCell cell;
    final List list;
    final String url;

    MyShareCellDefaultClickListener(MyShareCell cell, List list, String url) {
        this.cell = cell;
        this.list = list;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        cell.openPhotoPreview(0, list, url);
    }
}
