/*
 * Reloads comments from page 1 on a worker thread into newComments. It then sends code 1, so the
 * handler rebuilds the list and stops the refresh header.
 */
package com.Mivozo.fragment;

import com.Mivozo.utils.GetUserInfo;

class CommentFragmentRefreshThread extends Thread {

                    final CommentFragmentRefreshListener listener;

           CommentFragmentRefreshThread(CommentFragmentRefreshListener listener0)
            {
                listener = listener0;
            }
                    @Override
                    public void run() {
                        // Reset first, so this fetch asks for page 1 and the next load-more asks
                        // for page 2.
                        listener.fragment.pageNum = 1;
                        long t = System.currentTimeMillis();
                        listener.fragment.newComments = listener.fragment.service.getCommentProduct(listener.fragment.id, String.valueOf(listener.fragment.pageNum), GetUserInfo.getInstance(listener.fragment.getActivity()).getUId(), GetUserInfo.getInstance(listener.fragment.getActivity()).getSId());
                        // keep the refresh indicator visible for at least two seconds
                        if (System.currentTimeMillis() - t >= 2000) {
                            listener.fragment.mHandler.sendEmptyMessage(1);
                        } else {
                            // The delay is a flat 2000 ms after the fetch. A 500 ms fetch
                            // therefore reaches the handler about 2500 ms after the start.
                            listener.fragment.mHandler.sendEmptyMessageDelayed(1, 2000);
                        }
                    }
              }
