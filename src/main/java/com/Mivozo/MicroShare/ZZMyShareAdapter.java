/*
 * List adapter over shares that builds a fresh MyShareCell for each row. setmShares stores the
 * caller's list itself and notifies; addShares copies the first batch into a new list, then
 * appends later batches to whatever list is held, including one passed to setmShares.
 */
package com.Mivozo.MicroShare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jg.weixue.model.Share;

import java.util.ArrayList;
import java.util.List;

public class ZZMyShareAdapter extends BaseAdapter {
	
	private List<Share> shares;		// 答疑列表
	private Context mContext;		// 上下文对象，通常为Activity

	public ZZMyShareAdapter(Context context){
		this.mContext = context;
	}
	
	// 重新加载Adapter
	public void setmShares(List<Share> shares){
		this.shares = shares;
		this.notifyDataSetChanged();
	}
	
	// 向列表中添加新的答疑
	public void addShares(List<Share> new_Shares){
		if(shares == null)
			shares = new ArrayList<Share>(new_Shares);
		else
			shares.addAll(new_Shares);
		this.notifyDataSetChanged();
	}
	
	// 得到答疑列表
	public List<Share> getShareList(){
		return this.shares;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows before data arrives.
		return shares == null ? 0 : shares.size();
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
		// convertView is ignored, so every call builds a new cell.
		return new MyShareCell(mContext,null, shares.get(position));
	}

}
