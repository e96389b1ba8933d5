/*
 * Opens a news item from InfoMainFragment's list. The clicked position minus one indexes newsList
 * and is kept as loadCount. The item's browse count is sent through addBrowseNumber and also
 * raised locally, then WebInfoDetailActivity starts for a result with the item as newsinfo.
 */
package com.Login.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.Mivozo.information.activity.WebInfoDetailActivity;
import com.Mivozo.information.model.NewsInfo;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final InfoMainFragment infoFragment;
	ItemClickListener(InfoMainFragment infoCourse){
		infoFragment = infoCourse;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		infoFragment.currentNews = (NewsInfo) infoFragment.newsList.get(position - 1);
		
		// 添加资讯浏览量
		infoFragment.addBrowseNumber(String.valueOf(infoFragment.currentNews.getId()), position - 1);
		// Example: a count of "41" becomes "42"; a non-numeric count makes parseInt throw
		// NumberFormatException.
		infoFragment.currentNews.setBrowsenum(""+ (Integer.parseInt(infoFragment.currentNews.getBrowsenum()) + 1));
		
		infoFragment.loadCount = position-1; 
		Intent intent = new Intent(infoFragment.context, WebInfoDetailActivity.class);
		intent.putExtra("newsinfo", infoFragment.currentNews);
		infoFragment.startActivityForResult(intent, infoFragment.requestCode);
	}
}
