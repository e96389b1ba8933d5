/*
 * Backs the contact ListView with a user list that the caller sorts by initial, so users who share
 * a letter sit together. Each row shows the name and department. A letter header appears only on
 * the first row of its group: the row is mapped to its section, the char code of its letter, and
 * then back to the first position with that letter. updateListView keeps the list object passed
 * in, without copying it, and redraws.
 */
package com.Mivozo.AdressBook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jg.weixue.R;
import com.jg.weixue.model.UserInfo;

import java.util.List;

/**
 * 通讯录列表适配器：按首字母分组，每组第一行显示字母
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private List<UserInfo> list;
	private final Context mContext;

	public SortAdapter(Context mContext, List<UserInfo> list) {
		this.mContext = mContext;
		this.list = list;
	}

	/** 列表数据变化时调用 */
	public void updateListView(List<UserInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			// Rows are inflated only when no recycled view is given; reused rows get their
			// TextViews back from the ViewHolder tag instead of searching again.
			view = LayoutInflater.from(mContext).inflate(R.layout.adress_book_sort_item, null);
			holder = new ViewHolder();
			holder.tvLetter = (TextView) view.findViewById(R.id.catalog);
			holder.tvTitle = (TextView) view.findViewById(R.id.title);
			holder.tvDepartment = (TextView) view.findViewById(R.id.department);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		UserInfo user = list.get(position);
		// 该分组的第一项显示字母
		if (position == getPositionForSection(getSectionForPosition(position))) {
			holder.tvLetter.setVisibility(View.VISIBLE);
			holder.tvLetter.setText(user.getSortLetters());
		} else {
			holder.tvLetter.setVisibility(View.GONE);
		}
		holder.tvTitle.setText(user.getTrueName());
		holder.tvDepartment.setText(user.getDepartmentName());
		return view;
	}

	static class ViewHolder {
		TextView tvLetter;
		TextView tvTitle;
		TextView tvDepartment;
	}

	/** 第position项的分组字母 */
	@Override
	public int getSectionForPosition(int position) {
		// Section is the char code of the first sort letter, e.g. "B" gives 66, so getSortLetters
		// must not be empty.
		return list.get(position).getSortLetters().charAt(0);
	}

	/** 首字母为section的第一项的位置，没有则为-1 */
	@Override
	public int getPositionForSection(int section) {
		// Linear scan where the first match wins, so the result is the group start only while the
		// list stays grouped by letter.
		for (int i = 0; i < getCount(); i++) {
			char firstChar = list.get(i).getSortLetters().toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		// No section labels are provided; sections here are char codes, not indexes into an array.
		return null;
	}
}
