/*
 * Builds the top-level comment rows of a course detail page from a list of strings, one row per
 * string, with the position used as the item id. Each inflated row caches its content, date,
 * person name and reply-count views in a CommentHolder set as the row's tag, so reused rows skip
 * the view lookups. On every bind, the string at the position becomes the comment content.
 */
package com.TelroFen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jg.weixue.R;

import java.util.List;

public class OSCourseDetailCommentListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<String> comments;
	
	public OSCourseDetailCommentListAdapter(Context context, List<String> comments) {
		this.context = context;
		this.comments = comments;
		
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list is the caller's own object, not a copy, so adding or removing items changes the
		// row count the list view sees.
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
		CommentHolder holder;
		// Only a freshly inflated row gets a new holder; a reused row already carries one in its
		// tag from an earlier call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_our_school_course_detail_comment_list_item, parent, false);
			holder = new CommentHolder();
			holder.contentTxt = (TextView) convertView.findViewById(R.id.course_detail_comment_content_txt);
			holder.dateTxt = (TextView) convertView.findViewById(R.id.course_detail_comment_date_txt);
			holder.personNameTxt = (TextView) convertView.findViewById(R.id.course_detail_comment_person_name_txt);
			
			// The reply-count layout and text are cached together so a bind can reach both without
			// another findViewById.
			holder.replyCountLayout = (LinearLayout) convertView.findViewById(R.id.course_detail_comment_reply_count_layout);
			holder.replyCountTxt = (TextView) convertView.findViewById(R.id.course_detail_comment_reply_count_txt);
			
			convertView.setTag(holder);
		}else {
			holder = (CommentHolder) convertView.getTag();
		}
		
		// Reused rows still hold the text of their old position, so the content is set on every
		// call.
		holder.contentTxt.setText(comments.get(position));
		return convertView;
	}
	
	class CommentHolder {
		TextView contentTxt;
		TextView dateTxt;
		TextView personNameTxt;
		
		TextView replyCountTxt;
		
		LinearLayout replyCountLayout;
	}
}
