/*
 * Stand-in for the MuPDF viewer's outline screen (outside code, not rebuilt): lists the titles in
 * OutlineActivityData; a tap returns the entry's page as the result code (RESULT_FIRST_USER + page).
 */
package com.Obvadex;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class OutlineActivity extends ListActivity {
	private OutlineItem[] items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		items = OutlineActivityData.get().items;
		String[] titles = new String[items == null ? 0 : items.length];
		for (int i = 0; i < titles.length; i++)
			titles[i] = items[i].title;
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		setResult(RESULT_FIRST_USER + items[position].page);
		finish();
	}
}
