/*
 * Opens the share comment screen when clicked, passing the fragment's current shareId as the
 * "productId" extra so that screen works on the same item.
 */
package com.Mivozo.fragment;

import android.content.Intent;
import android.view.View;

import com.TelroFen.activity.OSShareCommentActivity;

class BookShareCommentClickListener implements View.OnClickListener {

         final BookShareFragment fragment;

 BookShareCommentClickListener(BookShareFragment fragment0)
        {
            fragment = fragment0;
        }
        @Override
        public void onClick(View v) {
            fragment.startActivity(new Intent(fragment.getActivity(), OSShareCommentActivity.class).putExtra("productId",fragment.shareId));
        }
    }
