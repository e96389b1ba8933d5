/*
 * Adapts a list of Share replies to list rows, each showing "name:" followed by the content in two
 * text styles. The list given to the constructor is kept by reference, so updateList changes the
 * caller's list too.
 */
package com.Mivozo.MicroShare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Utils.ZZSpannableFactory;
import com.jg.weixue.R;
import com.jg.weixue.model.Share;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
	private List<Share> shares;
	private Context mContext;
	private ViewHolder holder;

	public CommentAdapter(Context mContext, List<Share> beans) {
		this.mContext = mContext;
		this.shares = beans;
	}

	static final class ViewHolder {
		private LinearLayout commentLayout;
	}

	@Override
	public int getCount() {
		return shares.size();
	}

	@Override
	public Object getItem(int position) {
		return shares.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a fresh row and a new holder, ignoring convertView, so each row
		// holds exactly one comment TextView instead of gaining another on reuse.
		holder = new ViewHolder();
		Share concernBean = shares.get(position);
		
		convertView = LayoutInflater.from(mContext).inflate(
				R.layout.micro_share_comment_item, null);
		holder.commentLayout = (LinearLayout) convertView
				.findViewById(R.id.commenttalk);

		convertView.setTag(holder);

		String[] str = new String[] {
				concernBean.getShareByUserName() + ":",
				concernBean.getShareContent() };
		TextView tvOneCommentView = new TextView(mContext, null);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height that fits
		// the text; margins are left 15, top 8, right 8 and bottom 0 pixels.
		LinearLayout.LayoutParams t1Params = new LinearLayout.LayoutParams(-1, -2);
		t1Params.setMargins(15, 8, 8, 0);
		tvOneCommentView.setLayoutParams(t1Params);
		tvOneCommentView.setText(ZZSpannableFactory
				.createSpannableStringFromFactory(mContext, str, new int[] {
						R.style.replyPersonNameStyle,
						R.style.replyContentStyle }));
		holder.commentLayout.addView(tvOneCommentView);
		convertView.setClickable(false);
		 convertView.setOnTouchListener(new CommentAdapterTouchListener(this));
		 convertView.setFocusableInTouchMode(false);
		 convertView.setFocusable(false);
		return convertView;
	}

	/**
	 * Replaces the contents in place when a list exists, or copies into a new ArrayList when none
	 * was given; it sends no notification, so the caller must call notifyDataSetChanged.
	 */
	public void updateList(List list) {
		if (shares == null) {
			this.shares = new ArrayList(list);
		} else {
			this.shares.clear();
			this.shares.addAll(list);
		}

	}

	public void updateReview(Share review) {
		shares.add(0, review);
		this.notifyDataSetChanged();
	}

}
