/*
 * Main-thread receiver for the load results posted by InteractionLoadTask: what 1 means a page
 * arrived, and what 2 means the fetch failed.
 */
package com.Mivozo.Interaction;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class InteractionHandler extends Handler {

    final InteractionActivity activity;

    InteractionHandler(InteractionActivity act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        // These steps run for every message, so the spinner and the list indicators stop on
        // failure as well as on success.
        activity.finishLoading();
        activity.loadingLayout.setVisibility(View.GONE);
        activity.progressWheel.stopSpinning();
        switch (msg.what) {
            case 1:
                if (!activity.firstLoad && activity.refreshing) {
                    // A refresh starts over: the list shows and allItems holds only the new page.
                    activity.adapter = new InteractionAdapter(activity, new ArrayList<InteractionModel>());
                    activity.listView.setAdapter(activity.adapter);
                    activity.allItems.clear();
                    activity.allItems.addAll(activity.pageItems);
                    activity.listView.setPullLoadEnable(true);
                }
                activity.firstLoad = false;
                // A page shorter than 6 items turns load-more off, and a refresh turns it back
                // on before this check.
                if (activity.pageItems.size() < 6) {
                    activity.listView.setPullLoadEnable(false);
                }
                // Reads the page from activity.pageItems, which the load task set before posting.
                activity.adapter.updateList(activity.pageItems);
                activity.adapter.notifyDataSetChanged();
                break;
            case 2:
                // Shows a short toast saying that the data could not be loaded.
                Toast.makeText(activity, "对不起，无法加载数据",
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
