/*
 * Forwards an item click to the share adapter's showPhotos, passing the clicked position together
 * with the list captured when the listener was built.
 */
package com.Mivozo.adapter;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class ShareItemClickListener implements AdapterView.OnItemClickListener{
	final ShareAdapter adapter;
	final List list;
	   
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       adapter.showPhotos(position, list);
   }

ShareItemClickListener(ShareAdapter shareAdapter, List list){
   super();
  adapter = shareAdapter;
  this.list=list;
}
}
