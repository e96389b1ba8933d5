/*
 * Fetches comments for fragment.id at the current pageNum on a worker thread into
 * tempNewCommentProducts. It then sends code 3, so the handler replaces the list's contents rather
 * than appending.
 */
package com.Mivozo.fragment;

import com.Mivozo.utils.GetUserInfo;

class CommentFragmentInitialLoadThread extends Thread {

            final CommentFragment fragment;

      CommentFragmentInitialLoadThread(CommentFragment fragment0)
        {
            fragment = fragment0;
        }
           @Override
            public void run()
            {
                fragment.tempNewCommentProducts = fragment.service.getCommentProduct(fragment.id, String.valueOf(fragment.pageNum), GetUserInfo.getInstance(fragment.getActivity()).getUId(), GetUserInfo.getInstance(fragment.getActivity()).getSId());
                fragment.mHandler.sendEmptyMessage(3);
            }
      }
