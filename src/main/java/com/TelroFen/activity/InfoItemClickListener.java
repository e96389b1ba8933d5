/*
 * Handles a tap on a news row. The tapped item is kept in selectedNews, its browse count is sent
 * to the server and raised locally, and the web detail screen is started for a result with
 * commentRequestCode. The row index is shifted down by one, so list position 1 reads index 0.
 */
package com.TelroFen.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.Mivozo.information.activity.WebInfoDetailActivity;
import com.Mivozo.information.model.NewsInfo;

class InfoItemClickListener implements AdapterView.OnItemClickListener {
    final OSInfoActivity activity;

    InfoItemClickListener(OSInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedNews = (NewsInfo) activity.newsList.get(position - 1);

        // update browse number
        activity.addBrowseNumber(String.valueOf(activity.selectedNews.getId()), position - 1);
        // The count rises before the server answers. A failure comes back from InfoBrowseCallback
        // as message 5 with the same index.
        activity.selectedNews.setBrowsenum((Integer.parseInt(activity.selectedNews.getBrowsenum()) + 1) + "");

        // The stored index matches the one passed to addBrowseNumber.
        activity.savedPosition = position - 1;
        Intent intent = new Intent(activity.context, WebInfoDetailActivity.class);
        intent.putExtra("newsinfo", activity.selectedNews);
        activity.startActivityForResult(intent, activity.commentRequestCode);
    }
}
