/*
 * Picks the action for a click on a chapter row from the chapter's status. Status 3 plays, 0
 * starts a download, 2 cancels it, and -1 decides by network type. Any other status does nothing.
 */
package com.TelroFen.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.TelroFen.adapter.OSCourseDetailListExpandableListAdapter.ChildViewHolder;
import com.Utils.NetWorkUtils;
import com.jg.weixue.R;
import com.jg.weixue.model.Chapter;

class ChapterStatusClickListener implements OnClickListener{
	final OSCourseDetailListExpandableListAdapter adapter;
	final Chapter chapter;
	final ChildViewHolder holder;

	ChapterStatusClickListener(
			OSCourseDetailListExpandableListAdapter adapter,
			Chapter chapter, ChildViewHolder holder) {
		this.adapter = adapter;
		this.chapter = chapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (3 == chapter.getStatus()){
    		adapter.playChapter(chapter);
    	}else if (chapter.getStatus() == 0){
     		adapter.downLoadBook(chapter, holder); 
     	}else if (2 == chapter.getStatus()){
     		adapter.cancelDownload(chapter, holder);
     	}else if (-1 == chapter.getStatus()){
     		 // Type 1 downloads at once, 2 and 3 go through the Wi-Fi alert dialog first, and -1
     		 // shows the no-signal toast. Other values are ignored.
     		 int apntype=NetWorkUtils.getAPNType(adapter.context); 
	 		 switch (apntype) { 
		 		case 1: 
		 			adapter.downLoadBook(chapter, holder); 
		 			break;
		 		case 2: 
		        case 3: 
		        	adapter.showWifiAlertDialog(chapter, holder);
		        	break;
		        case -1:
		        	Toast.makeText(adapter.context, R.string.no_network_signal, Toast.LENGTH_SHORT).show();
		        	break; 
		       default: 
		        	break; 
         	}
     	}
	}
}
