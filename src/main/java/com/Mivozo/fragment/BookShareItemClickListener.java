/*
 * Opens the detail screen for a tapped share and remembers which row was tapped.
 * BookShareQuestionReceiver later uses that row to update its comment count.
 */
package com.Mivozo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.Mivozo.activity.SharedDetailActivity;

import java.io.Serializable;

class BookShareItemClickListener implements AdapterView.OnItemClickListener {

         final BookShareFragment fragment;

        BookShareItemClickListener(BookShareFragment fragment0)
        {
            fragment = fragment0;
        }
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header
                if (position != 0) {
                    // Kept so the question receiver can rewrite this row's comment label after a
                    // broadcast.
                    fragment.headerView = view;
                    // Positions are shifted by one for the header, so position 3 maps to shares
                    // index 2.
                    fragment.currentIndex = position - 1;
                    Intent intent = new Intent(fragment.getActivity(), SharedDetailActivity.class);
                    intent.putExtra("share", (Serializable) fragment.shares.get(position - 1));
                    intent.putExtra("current", "0");
                    fragment.startActivity(intent);
                }
            }
        }
