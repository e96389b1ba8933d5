/*
 * Renders rows the same way as CommentAdapter, with one "name:" plus content TextView per Share,
 * but rows use CommentNameTouchListener and updateList appends instead of replacing.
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

public class CommentAdaptername extends BaseAdapter {
	private List<Share> shares;
	private Context mContext;
	private ViewHolder holder;

	public CommentAdaptername(Context mContext, List<Share> beans) {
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
		// A fresh row is inflated on every call, so commentLayout never holds more than one
		// TextView.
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
		LinearLayout.LayoutParams t1Params = new LinearLayout.LayoutParams(-1, -2);
		t1Params.setMargins(15, 8, 8, 0);
		tvOneCommentView.setLayoutParams(t1Params);
		tvOneCommentView.setText(ZZSpannableFactory
				.createSpannableStringFromFactory(mContext, str, new int[] {
						R.style.replyPersonNameStyle,
						R.style.replyContentStyle }));
		holder.commentLayout.addView(tvOneCommentView);
		convertView.setClickable(false);
		 // Rows are made non-clickable and non-focusable, and their touches go to
		 // CommentNameTouchListener.
		 convertView.setOnTouchListener(new CommentNameTouchListener(this));
		 convertView.setFocusableInTouchMode(false);
		 convertView.setFocusable(false);
		return convertView;
	}

	/**
	 * Appends to an existing list: two calls with 10 items each add 20 rows to whatever the
	 * constructor supplied. A null list is replaced by a copy, and no notification is sent here.
	 */
	public void updateList(List list) {
		if (shares == null) {
			this.shares = new ArrayList(list);
		} else {
			this.shares.addAll(list);
		}

	}

	/**
	 * Inserts at index 0 so the newest reply shows first, then refreshes the view.
	 */
	public void updateReview(Share review) {
		shares.add(0, review);
		this.notifyDataSetChanged();
	}

}
