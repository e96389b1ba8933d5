/*
 * Re-runs a search from a tapped history row: the row position indexes the activity's historyList,
 * and that History entry's text is passed to startSearch.
 */
package com.Login.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jg.weixue.model.History;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final PPSearchMainActivity activity;

    HistoryItemClickListener(PPSearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        activity.startSearch(((History) activity.historyList.get(position)).getText());
    }
}
