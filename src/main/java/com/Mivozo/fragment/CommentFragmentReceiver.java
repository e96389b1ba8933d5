/*
 * Listens for the comment broadcast action and calls getNewComment when it arrives, so the
 * fragment reloads its comments. Other actions are ignored.
 */
package com.Mivozo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CommentFragmentReceiver extends BroadcastReceiver {

          final CommentFragment fragment;

     CommentFragmentReceiver(CommentFragment fragment0)
        {
            fragment = fragment0;
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.jg.book_phone.commen".equals(intent.getAction())) {
                fragment.getNewComment();
            }
        }
    }
