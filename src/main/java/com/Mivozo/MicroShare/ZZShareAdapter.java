/*
 * List adapter over shares that builds a MicroSimpleShareCell for each row, passing the
 * AddShareReplyCallBack given at construction to every cell. setmShares keeps the caller's list
 * reference, while addShares copies the first batch into a new list and appends later ones in
 * place; both notify the list view.
 */
package com.Mivozo.MicroShare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jg.weixue.model.Share;

import java.util.ArrayList;
import java.util.List;

public class ZZShareAdapter extends BaseAdapter {
	private List<Share> shares;		// 微学列表
	private Context mContext;		// 上下文对象，通常为Activity
	private AddShareReplyCallBack callBack;

	public ZZShareAdapter(Context context,AddShareReplyCallBack callback){
		this.mContext = context;
		this.callBack = callback;
	}
	
	public void setmShares(List<Share> shares){
		this.shares = shares;
		this.notifyDataSetChanged();
	}
	
	public void addShares(List<Share> new_Shares){
		if(shares == null)
			shares = new ArrayList<Share>(new_Shares);
		else
			shares.addAll(new_Shares);
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return shares == null ? 0 : shares.size();
	}

	@Override
	public Object getItem(int position) {
		return shares.get(position);
	}

	@Override
	public long getItemId(int position) {
		// A row's id is its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return new MicroSimpleShareCell(mContext,null, shares.get(position),callBack);
	}
}
