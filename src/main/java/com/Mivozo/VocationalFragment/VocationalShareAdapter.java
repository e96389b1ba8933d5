/*
 * Lists shares as VocationalShareSimpleCell rows, each built fresh with the shared reply callback.
 * The adapter owns its list and copies incoming batches into it rather than keeping the caller's
 * list.
 */
package com.Mivozo.VocationalFragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.Mivozo.MicroShare.AddShareReplyCallBack;
import com.jg.weixue.model.Share;

import java.util.ArrayList;
import java.util.List;

public class VocationalShareAdapter extends BaseAdapter {

	private List<Share> shares;
	private Context mContext;
	private AddShareReplyCallBack replyCallBack;

	public VocationalShareAdapter(Context context,AddShareReplyCallBack replyCallBack) {
		this.mContext = context;
		this.replyCallBack=replyCallBack;
	}

	public void setmShares(List<Share> shares) {
		// After the first call the owned list is cleared and refilled, so the same list object
		// stays in use.
		if(this.shares!=null){
			this.shares.clear();
			this.shares.addAll(shares);
		}else {
			this.shares = new ArrayList<Share>(shares);
		}

		notifyDataSetChanged();
	}

	/**
	 * Appends after the existing rows, so 10 rows plus a batch of 5 gives a count of 15.
	 */
	public void addShares(List<Share> shares) {
		if (this.shares == null) {
			this.shares = new ArrayList<Share>(shares);
		} else {
			this.shares.addAll(shares);
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return this.shares == null ? 0 : this.shares.size();
	}

	@Override
	public Object getItem(int position) {
		return this.shares.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused; every row builds a new cell.
		return new VocationalShareSimpleCell(this.mContext, null, this.shares.get(position),this.replyCallBack);
	}

}
