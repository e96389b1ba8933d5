/*
 * Fetches comments for fragment.id at the current pageNum on a worker thread into newComments. It
 * then sends code 0, which appends them or shows the failure panel when nothing came back.
 */
package com.Mivozo.fragment;

import com.Mivozo.utils.GetUserInfo;

class CommentFragmentLoadThread extends Thread {

                final CommentFragment fragment;

          CommentFragmentLoadThread(CommentFragment fragment0)
        {
            fragment = fragment0;
        }
                @Override
                public void run() {
                    fragment.newComments = fragment.service.getCommentProduct(fragment.id, String.valueOf(fragment.pageNum), GetUserInfo.getInstance(fragment.getActivity()).getUId(), GetUserInfo.getInstance(fragment.getActivity()).getSId());
                    fragment.mHandler.sendEmptyMessage(0);
                }
       }
