/*
 * Handles a tap on a news row in two steps. First it clears that item's pending push, if one is
 * recorded. Then it opens the item in WebInfoDetailActivity for a result. The push state is a list
 * of JPushLocalizeManager entries read from fragment.pushManager and written back both to its
 * runtime copy and to SQLite. After that change a JPUSH_ACTION broadcast with MsgTag 6 is sent.
 */
package com.Mivozo.information.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.Mivozo.JpushMsg.JPushLocalizeManager;

import java.util.LinkedList;
import java.util.List;

class NewsItemClickListener implements AdapterView.OnItemClickListener
{
	final InformationFragment fragment;

	NewsItemClickListener(InformationFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The list position is shifted down by one before indexing loadedNews, so position 1 reads
		// index 0. The same offset is saved in itemCount below.
		fragment.selectedNews = fragment.loadedNews.get(position - 1);

		List<JPushLocalizeManager> jpushLocalizeList = fragment.pushManager.getAppRuntimeJPushLocalizeManager();
		// More than three entries are needed because indexes 0 to 3 are read. Index 1 is the entry
		// whose id list is checked against the tapped news id.
		if (jpushLocalizeList != null && jpushLocalizeList.size()>3)
		{
			JPushLocalizeManager newsMsgManager = jpushLocalizeList.get(1);
			List<String> newsMsgIdList = newsMsgManager.getProductIds();

			// Ids are held as strings, so the int id is turned into text with +"" both here and
			// for the removal.
			if(newsMsgIdList != null && newsMsgIdList.contains(fragment.selectedNews.getId()+""))
			{
				/*点击时清除一条推送*/
				newsMsgIdList.remove(fragment.selectedNews.getId()+"");
				// The push count is reset to the ids left over, e.g. three pending ids minus the
				// tapped one gives 2.
				newsMsgManager.setPushNumber(newsMsgIdList.size());
				newsMsgManager.setProductIds(newsMsgIdList);

				JPushLocalizeManager taskMsgManager = jpushLocalizeList.get(0);
				JPushLocalizeManager noticeMsgManager = jpushLocalizeList.get(2);
				JPushLocalizeManager otherMsgManager = jpushLocalizeList.get(3);
				// The four entries are put back in their original order 0 to 3, with index 1 being
				// the changed entry. This list replaces the runtime copy and is saved.
				List<JPushLocalizeManager> resultList = new LinkedList<JPushLocalizeManager>();
				resultList.add(taskMsgManager);
				resultList.add(newsMsgManager);
				resultList.add(noticeMsgManager);
				resultList.add(otherMsgManager);

				fragment.pushManager.setAppRuntimeJPushLocalizeManager(resultList);
				//放入到本地sqlite中
				fragment.pushManager.saveJPushLocalizeManagerToSqlite(resultList);

				Intent intent = new Intent("JPUSH_ACTION");
				intent.putExtra("MsgTag", 6);
				fragment.getActivity().sendBroadcast(intent);
			}
		}
		// The list is redrawn whether or not a push was cleared.
		fragment.newsAdapter.notifyDataSetChanged();
		Intent intent = new Intent(fragment.context, WebInfoDetailActivity.class);
		fragment.itemCount = position - 1;
		// 数据返回原页面设置requestCode
		intent.putExtra("newsinfo", fragment.selectedNews);
		fragment.startActivityForResult(intent, fragment.detailRequestCode);
	}
}
