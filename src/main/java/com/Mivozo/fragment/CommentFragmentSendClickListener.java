/*
 * Opens the comment-writing screen for fragment.book, passed as a Serializable "book" extra. The
 * screen is started for a result under fragment.requestCode, so its result comes back to this
 * fragment tagged with that code.
 */
package com.Mivozo.fragment;

import android.content.Intent;
import android.view.View;

import com.Mivozo.activity.BookCommentSendActivity;

import java.io.Serializable;

class CommentFragmentSendClickListener implements View.OnClickListener {

           final CommentFragment fragment;

      CommentFragmentSendClickListener(CommentFragment fragment0)
            {
                fragment = fragment0;
            }
            @Override
            public void onClick(View v) {
                fragment.startActivityForResult(new Intent(fragment.getActivity(), BookCommentSendActivity.class).putExtra("book", (Serializable) fragment.book), fragment.requestCode);
            }
        }
