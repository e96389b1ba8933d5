/*
 * Shows a comment's detail screen, with header text views above an XListView whose load-more
 * footer is turned off. In onCreate the list is filled through
 * OSCourseDetailCommentDetailListAdapter with strings built there. The activity registers itself
 * as the list's refresh and load-more listener.
 */
package com.TelroFen.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.TelroFen.adapter.OSCourseDetailCommentDetailListAdapter;
import com.AlvoRia.XListView;
import com.jg.weixue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 课程评论详情页
 */
public class OSCourseDetailCommentDetailActivity extends Activity implements XListView.IXListViewListener {

	/**详情页内容*/
	private TextView contentTxt;
	/**用户名称*/
	private TextView personNameTxt;
	/**评论日期*/
	private TextView commentDateTxt;
	/**回复数量*/
	private TextView replyCountTxt;
	
	private List<String> commentList;
	private OSCourseDetailCommentDetailListAdapter adapter;
	private XListView listView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//初始化View
		setContentView(R.layout.activity_course_detail_comment_detail);

		/**详情页内容*/
		contentTxt = (TextView) findViewById(R.id.course_detail_comment_detail_content_txt);
		/**用户名称*/
		personNameTxt = (TextView) findViewById(R.id.course_detail_comment_detail_person_name_txt);
		/**评论日期*/
		commentDateTxt= (TextView) findViewById(R.id.course_detail_comment_detail_comment_date_txt);
		/**回复数量*/
		replyCountTxt = (TextView) findViewById(R.id.course_detail_comment_detail_comment_reply_count_txt);
		/**列表view*/
		listView = (XListView)findViewById(R.id.activity_course_detail_comment_detail_listView);
		/**透明选中背景*/
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		/**是否加载更多*/
		listView.setPullLoadEnable(false);
		//为ListView设置监听器
		listView.setXListViewListener(this);
		
		//适配器
		commentList = new ArrayList<String>();
		// Builds twenty entries in order, "Android 0" through "Android 19".
		for (int i = 0; i < 20; i++) {
			commentList.add("Android " + i);
		}
		adapter = new OSCourseDetailCommentDetailListAdapter(this, commentList);
		
		// The adapter is attached after the selector, the pull-load flag and the listener are
		// already set.
		listView.setAdapter(adapter);
	}
	
	/**
	 * Both listener callbacks return without doing anything, so pulling the list reloads nothing.
	 */
	@Override
	public void onRefresh() {
		
	}
	
	@Override
	public void onLoadMore() {
		
	}
	
	/**
	 * @Title: BackImgOnClick
	 * @Description: 返回按钮点击响应函数
	 * @param v
	 */
	public void BackImgOnClick(View v) {
		// The back image behaves the same as the system back key.
		onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
