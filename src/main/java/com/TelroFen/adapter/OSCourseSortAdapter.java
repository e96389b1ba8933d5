/*
 * Lists course categories by name, each row with a coloured line that cycles through three colours
 * by position. A row's views are inflated once and cached in SortItemHolder for reuse.
 */
package com.TelroFen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jg.weixue.R;
import com.jg.weixue.model.Category;

import java.util.List;

public class OSCourseSortAdapter extends BaseAdapter {

	private Context context;
	private List<Category> categories;
	private LayoutInflater inflater;

	public OSCourseSortAdapter(Context context, List<Category> categories) {
		this.context = context;
		this.categories = categories;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The line colour is set on every bind, so a recycled row never keeps the colour of the
	 * position it showed before.
	 */
	public View getView(int position, View view, ViewGroup parent) {
		SortItemHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.activity_our_school_course_sort_adapter_list_item, parent, false);

			holder = new SortItemHolder();
			holder.lineView = view.findViewById(R.id.activity_course_sort_list_item_line);
			holder.nameText = (TextView) view.findViewById(R.id.activity_course_sort_list_item_name_txt);

			view.setTag(holder);
		} else {
			holder = (SortItemHolder) view.getTag();
		}

		final Category item = categories.get(position);

		holder.nameText.setText(item.getName());
		
		// Position 0 gives 1 (green), position 1 gives 2 (red) and position 2 gives 0 (purple),
		// and the pattern repeats every three rows; non-negative positions never reach the default
		// branch.
		int val = ((position + 1) % 3);
		switch(val){
			case 0:
				holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.course_sort_purple));
				break;
			case 1:
				holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.course_sort_green));
				break;
			case 2:
				holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.course_sort_red));
				break;
			default:
				break;
		}

		return view;
	}

	class SortItemHolder {
		View lineView;
		TextView nameText;
	}

}
