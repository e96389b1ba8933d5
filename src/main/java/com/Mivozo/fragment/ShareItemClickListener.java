/*
 * Opens the detail screen for a tapped share and remembers the tapped row and its index, so the
 * comment receiver can update that row later.
 */
package com.Mivozo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.Mivozo.activity.SharedDetailActivity;

import java.io.Serializable;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareFragment fragment;

    ShareItemClickListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long arg3) {
        // Positions 0 and size + 1 are the list's header and footer
        if (index != 0 && index != this.fragment.shares.size() + 1) {
            this.fragment.footerView = view;
            // List positions are one ahead of shares because of the header, so position 1 opens
            // shares[0].
            this.fragment.currentIndex = index - 1;
            Intent intent = new Intent(this.fragment, SharedDetailActivity.class);
            intent.putExtra("share", (Serializable) this.fragment.shares.get(index - 1));
            this.fragment.startActivity(intent);
        }
    }
}
