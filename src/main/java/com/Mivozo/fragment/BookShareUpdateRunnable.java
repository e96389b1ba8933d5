/*
 * Calls listView.update() when run, so the fragment can schedule that list update as a posted
 * task.
 */
package com.Mivozo.fragment;

class BookShareUpdateRunnable implements Runnable {

        final BookShareFragment fragment;

       BookShareUpdateRunnable(BookShareFragment fragment0)
        {
            fragment = fragment0;
        }
        @Override
        public void run() {
            fragment.listView.update();
        }
    }
