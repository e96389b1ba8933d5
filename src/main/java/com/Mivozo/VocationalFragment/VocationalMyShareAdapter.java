/*
 * Lists the user's own shares, building a fresh MyVocationalShareCell for every row and ignoring
 * convertView, since each cell binds its share only in its constructor.
 */
package com.Mivozo.VocationalFragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jg.weixue.model.Share;

import java.util.ArrayList;
import java.util.List;

public class VocationalMyShareAdapter extends BaseAdapter {
	
	private List<Share> shares;
	private Context mContext;
	
	public VocationalMyShareAdapter(Context context) {
		this.mContext = context;
	}
	
	public void setmShares(List<Share> shares) {
		// Keeps the caller's list itself rather than a copy, so a later addShares appends into
		// that same list.
		this.shares = shares;
		notifyDataSetChanged();
	}
	
	public void addShares(List<Share> shares) {
		if(this.shares == null) {
			// The first batch added to an empty adapter is copied into a new list.
			this.shares = new ArrayList<Share>(shares);
		} else {
			this.shares.addAll(shares);
		}
		
		notifyDataSetChanged();
	}
	public List<Share> getShareList(){
		return this.shares;
		
	}

	@Override
	public int getCount() {
		
		// Reports zero rows until a list is set.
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
		return new MyVocationalShareCell(this.mContext, null, this.shares.get(position));
	}

}
