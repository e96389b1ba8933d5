/*
 * Feeds a list of comment rows from a list of strings, one row per string, with the position used
 * as the item id. Rows are recycled: a row is inflated only when no convertView is passed in, its
 * child views are looked up once and kept in a holder stored as the row's tag, and each bind
 * writes the string at that position into the content text.
 */
package com.TelroFen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jg.weixue.R;

import java.util.List;

public class OSCourseDetailCommentDetailListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<String> comments;
	
	public OSCourseDetailCommentDetailListAdapter(Context context, List<String> comments) {
		this.context = context;
		this.comments = comments;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list passed to the constructor is kept by reference, so changes to it show up here
		// the next time the list view asks for the count.
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentDetailHolder holder;
		// A null convertView means there is no row to reuse; a non-null one was built by this
		// method earlier, so its tag is always a CommentDetailHolder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_course_detail_comment_detail_list_item, parent, false);
			holder = new CommentDetailHolder();
			holder.headImg = (ImageView) convertView.findViewById(R.id.comment_detail_comment_head_img);
			holder.nameTxt = (TextView) convertView.findViewById(R.id.comment_detail_comment_name_txt);
			holder.contentTxt = (TextView) convertView.findViewById(R.id.comment_detail_comment_content_txt);
			holder.timeTxt = (TextView) convertView.findViewById(R.id.comment_detail_comment_time_txt);
			
			convertView.setTag(holder);
		}else {
			holder = (CommentDetailHolder) convertView.getTag();
		}
		
		// This runs on every bind, including reused rows, so the text from the row's previous
		// position is always overwritten.
		holder.contentTxt.setText(comments.get(position));
		
		return convertView;
	}
	
	class CommentDetailHolder {
		ImageView headImg;
		TextView nameTxt;
		TextView contentTxt;
		TextView timeTxt;
	}
}
